/*
 * Gain knob on a 0 to 200 scale that starts at reset2's midpoint. Every change is sent to the
 * player as value × 50. The tooltip shows decibels and the bound shortcut keys. reset stores the
 * value in preferences under the player's id, and refresh reads it back.
 */
package solvato;

import javax.swing.event.ChangeEvent;

/**
 * This is the Knob that applies the gain to the player associated with it.
 */
public final class GainKnob extends MixerKnob {
    public GainKnob(final Player inChannel) {
        super(inChannel);

        setMinimum(0);
        setMaximum(200);

        loadSkin("mixer,knob", "gain");

        reset2();

        // Ready for key-binding changes
        upShortcutKey = "p" + inChannel.getPlayerId() + "_" + "gain_up";
        downShortcutKey = "p" + inChannel.getPlayerId() + "_" + "gain_down";
    }

    @Override
    public final void reset2() {
        setValue(getRangeSize() / 2);
    }

    @Override
    public final void stateChanged(final ChangeEvent inEvent) {
        // A value of 100 sends a gain of 5000.
        channel.setGain(getValue() * 50);
    }

    @Override
    public final String getToolTipText() {
        // A value of 100 is formatted as formatDecibels(1.0).
        String tooltip = DecibelDisplayListener.formatDecibels((double) getValue() / 100);
        String label = getLabel();

        if (label != null) {
            tooltip += " (" + label + ")";
        }

        return tooltip;
    }

    @Override
    public final int getScaledValue() {
        return getValue() * 50;
    }

    public final void refresh() {
        setValue(preferences.getMixerGain(channel.getPlayerId()));
    }

    @Override
    public final void reset() {
        preferences.setMixerGain(channel.getPlayerId(), getValue());
    }
}
