/*
 * Steps the resonance knob up or down by 5, using data2 as the direction. Channel 1 uses the left
 * section; any other channel uses the right.
 */
package solvato;

// This class steps the channel EQ knob up or down by 5 when step commands are received
final class FaderStepAction2 extends OverridableAction {
  FaderStepAction2(MainController mixer) {
  }
  @Override
  public final void actionPerformed(MidiStroke midiEvent, int channelNum) {
    int dataValue2 = midiEvent.getData2();
    MixerKnob knob;
    if (channelNum == 1) {
      knob = AppContext.getInstance().leftSection.getResonanceKnob();
    }
    else
    {
      knob = AppContext.getInstance().rightSection.getResonanceKnob();
    }
    int maxVal = knob.getMaximum();
    knob.getMinimum();
    // Above 64 steps up, clamped to the maximum: with a maximum of 100, a knob at 97 goes to 100
    // and one at 60 goes to 65. Below 64 steps down, and values of 5 or less go to 0. Exactly 64
    // matches neither branch, so 64 itself is written.
    if (dataValue2 > 64) {
      if (knob.getValue() >= maxVal - 5) {
        dataValue2 = maxVal;
      } else {
        dataValue2 = knob.getValue() + 5;
      }
    } else if (dataValue2 < 64) {
      if (knob.getValue() <= 5) {
        dataValue2 = 0;
      } else {
        dataValue2 = knob.getValue() - 5;
      }
    }
    knob.setValue(dataValue2);
  }
}
