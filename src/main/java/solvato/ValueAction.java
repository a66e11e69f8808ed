/*
 * Applies a stroke's second data byte to a section's gain knob through the knob's mode handling.
 */
package solvato;

/**
 * <b>ValueAction</b> type.
 * 
 */
final class ValueAction 
  extends OverridableAction 
{
  
  ValueAction(BcdMixerController mixer) 
  {  
  }
  
  @Override
  public final void actionPerformed(MidiStroke stroke, int playerID)
  {
    int data1 = stroke.getData2();
    MixerKnob knob = null;
    // Only IDs 1 and 2 select a knob; any other ID leaves knob null, so the stroke is dropped.
    if (playerID == 1) {
      knob = AppContext.getInstance().leftSection.getGainKnob();
    } else if (playerID == 2) {
      knob = AppContext.getInstance().rightSection.getGainKnob();
    }
    if (knob != null) {
      knob.applyKnobMode(data1);
    }
  }
}
