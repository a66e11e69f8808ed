package solvato;

import javax.swing.event.ChangeEvent;

/**
 * This is the Knob that applies the pan of the player associated with it.
 */
public final class PanKnob extends MixerKnob {
    public PanKnob(final Player inChannel) {
        super(inChannel);

        loadSkin("mixer,knob", "pan");
        // The range set by AbstractKnob, 0..200, is kept here.
        reset2();
    }

    @Override
    public final void reset2() {
        // Center
        setValue(getRangeSize() / 2);
    }

    @Override
    public final String getToolTipText() {
        // This allows us to show on the ToolTip the text %UP / %Down aligned
        int BaseTemp = getValue() / 2;
        // Integer halving splits 0..200 into two percentages summing to 100. A value of 61 shows
        // 30 % / 70 %.
        String ret = String.valueOf(BaseTemp + " % / " + (100 - BaseTemp) + " %");
        String label = getLabel();

        if (label != null) {
            ret += " (" + label + ")";
        }

        return ret;
    }

    @Override
    public final void stateChanged(final ChangeEvent inEvent) {
        // A value of 0..200 sends a pan of 0..10000, with the centre 100 sending 5000.
        channel.setPan(getValue() * 50);
    }

    @Override
    public final int getScaledValue() {
        return getValue() * 50;
    }

    public final void refresh() {
        setValue(preferences.getMixerPan(channel.getPlayerId()));
    }

    @Override
    public final void reset() {
        preferences.setMixerPan(channel.getPlayerId(), getValue());
    }
}
