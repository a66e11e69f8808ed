/*
 * Monitor volume knob on a 0 to 100 scale that starts at 0. Every change is sent to the player as
 * value × 100. The tooltip shows decibels and the shortcut label. reset and refresh store and load
 * the value in preferences under the player's id.
 */
package solvato;

import javax.swing.event.ChangeEvent;

/**
 * This is the Knob that applies the monitor (headphone) volume of the player
 * associated with it.
 */
public final class MonitorKnob extends MixerKnob {
    public MonitorKnob(final Player inChannel) {
        super(inChannel);

        setMinimum(0);
        setMaximum(100);
        setValue(0);
        // Display mode 0 is set before loadSkin because applyLayout hands the mode to the knob UI.
        setMode(0);

        loadSkin("mixer,knob", "mon");
    }

    @Override
    public final void reset2() {
        // 0 down for a normal reset
        setValue(0);
    }

    @Override
    public final String getToolTipText() {
        // A value of 50 is formatted as formatDecibels(0.5).
        String tooltip = DecibelDisplayListener.formatDecibels((double) getValue() / 100);
        String label = getLabel();

        if (label != null) {
            tooltip += " (" + label + ")";
        }

        return tooltip;
    }

    @Override
    public final void stateChanged(final ChangeEvent inEvent) {
        // A value of 50 sets a monitor volume of 5000.
        channel.setVolumeMonitor(getValue() * 100);
    }

    @Override
    public final int getScaledValue() {
        return getValue() * 100;
    }

    public final void refresh() {
        setValue(preferences.getMixerMonitorVolume(channel.getPlayerId()));
    }

    @Override
    public final void reset() {
        preferences.setMixerMonitorVolume(channel.getPlayerId(), getValue());
    }
}
