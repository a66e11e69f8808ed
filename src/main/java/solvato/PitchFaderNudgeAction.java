/*
 * Moves a resonance knob in steps of 5 for each MIDI stroke, using the left section for device 1
 * and the right section for any other device. The upper clamp is the knob's maximum and the lower
 * clamp is 0.
 */
package solvato;

final class PitchFaderNudgeAction extends OverridableAction {
   
   PitchFaderNudgeAction(ReloopController this$0) { }
   
   @Override
   public final void actionPerformed(MidiStroke key, int deviceId) {
        AppContext ac;
        int d = key.getData2();
        MixerKnob pitch = (deviceId == 1) ? (ac = AppContext.getInstance()).leftSection.getResonanceKnob() : (ac = AppContext.getInstance()).rightSection.getResonanceKnob();
        int max = pitch.getMaximum();
        pitch.getMinimum();

        // Values above 64 nudge up, below 64 nudge down; exactly 64 is applied as-is
        if (d > 64) {
            // Within 5 of the top it snaps to the maximum; with max 127, a value of 124 becomes
            // 127 rather than 129, and 100 becomes 105.
            if (pitch.getValue() >= max - 5) {
                d = max;
            } else {
                d = pitch.getValue() + 5;
            }
        } else if (d < 64) {
            // The lower clamp is 0, not getMinimum(); value 3 becomes 0, value 40 becomes 35.
            if (pitch.getValue() <= 5) {
                d = 0;
            } else {
                d = pitch.getValue() - 5;
            }
        } 

        pitch.setValue(d);
   }
}
