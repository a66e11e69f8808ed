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

        actionKey = "p" + inChannel.settings.getState() + "_resonance_on";

        loadSkin("mixer,togglebutton", "resonance_on_off");
    }

    public final void itemStateChanged(final ItemEvent inEvent) {
        audioEngine.setResonanceOn(inEvent.getStateChange() == ItemEvent.SELECTED, binding.getPlayerPanel().getChannelIndex());

        if (isSelected()) {
            setDisplayState(1);
        } else {
            setDisplayState(2);
        }
    }


    public final void reset3() {
        audioEngine.setResonanceOn(false, binding.getPlayerPanel().getChannelIndex());
        setSelected(false);
    }
}
