/*
 * Toggle button that switches the player device's resonance on or off and passes the resonance
 * knob's current scaled amount along. Its button mode follows the selection, 1 when selected and 2
 * otherwise. Holding the right mouse button keeps it selected until release.
 */
package solvato;

import java.awt.event.ItemEvent;

/**
 *
 * This is a button that switches the resonance effect on and off
 *
 */
public final class ResonanceToggle extends PlayerItemBase {
    private EffectsSection binding;


    public ResonanceToggle(final SoundPlayerPanel inChannel, final EffectsSection inBinding) {
        super(inChannel, "mixer,b_resonance_on_off", "");

        binding = inBinding;

        // Holding the right button keeps the toggle selected
        addMouseListener(new RightButtonListener(this));

        // For player id 2 the key is "p2_resonance_on".
        skinKey = "p" + inChannel.settings.getPlayerId() + "_resonance_on";

        loadSkin("mixer,togglebutton", "resonance_on_off");
    }

    public final void itemStateChanged(final ItemEvent inEvent) {
        // The knob's scaled amount is passed on every switch, so the effect uses the current knob
        // setting.
        device.setResonanceOn(inEvent.getStateChange() == ItemEvent.SELECTED, binding.getResonanceKnob().getScaledValue());

        if (isSelected()) {
            setButtonMode(1);
        } else {
            setButtonMode(2);
        }
    }


    /**
     * Turns the device effect off before clearing the selection.
     */
    public final void resetState() {
        device.setResonanceOn(false, binding.getResonanceKnob().getScaledValue());
        setSelected(false);
    }
}
