/*
 * Resonance amount knob that starts at 0. Every change is sent to the player as value × 50. The
 * tooltip shows half the value as a percentage.
 */
package solvato;

import javax.swing.event.ChangeEvent;

public class ResonanceKnob extends MixerKnob {

    // Constructor
    public ResonanceKnob(final Player inChannel) {
        super(inChannel);

        // Display mode 0 and the skin are applied only when AudioPlayer reports feature 1
        // available.
        if (AudioPlayer.isFeatureAvailable(1)) {
            setMode(0);
            loadSkin("mixer,knob", "resonance");
        }

        // No resonance initially
        setValue(0);
    }


    @Override
    public final void reset2() {
        setValue(0);
    }


    @Override
    public void stateChanged(final ChangeEvent inEvent) {
        channel.setResonanceAmount(getValue() * 50);
    }


    @Override
    public final int getScaledValue() {
        // Uses the same × 50 scale as stateChanged; ResonanceToggle passes this value when it
        // switches the effect.
        return getValue() * 50;
    }


    public final void refresh() {
    }


    @Override
    public String getToolTipText() {
        // A value of 150 shows as "75 %".
        String tooltip = (String.valueOf(getValue() / 2 + " %"));
        String label = getLabel();

        if (label != null) {
            tooltip += " (" + label + ")";
        }

        return tooltip;
    }


    @Override
    public final void reset() {
    }
}
