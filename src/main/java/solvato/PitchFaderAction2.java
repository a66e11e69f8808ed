/*
 * Sets the pitch slider of the selected player from a fader message.
 */
package solvato;

import javax.sound.midi.ShortMessage;

final class PitchFaderAction2 extends OverridableAction {
    private MidiDeckController controller;
    
    PitchFaderAction2(MidiDeckController controller){
        this.controller = controller;
    }
    
    @Override
    public final void actionPerformed(MidiStroke stroke, int playerid) {
        // data2 gives the whole part and data1 adds thousandths, and the result is scaled from
        // 0..127 to 0..10000. For example, data2 127 gives 10000 and data2 64 gives about 5039.
        double  value = ((ShortMessage) (stroke.message)).getData2()
                + ((ShortMessage) stroke.message).getData1() / 1000.0;
        double scaledValue = value * 10000.0 / 127.0;
        SoundPlayerPanel p = controller.getSoundPlayer();
        p.pitchSlider.setPitchFromSliderPosition((int) scaledValue);
    }
   
}
