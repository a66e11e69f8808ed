/*
 * An equalizer knob for one band of a player channel. The band number 0, 1 or 2 picks the skin,
 * the shortcut keys and the channel setter. The knob runs from 0 to 200 with 100 as the neutral
 * rest, and each change passes the value times 50 to the channel. refresh reads the band's stored
 * value from preferences into the knob, and reset writes the knob's value back, so these two move
 * data in opposite directions.
 */
package solvato;

import javax.swing.event.ChangeEvent;

public final class EqKnob extends MixerKnob {
	/**
	 * Fixed at construction; any value other than 0, 1 or 2 gets no skin or shortcut keys and
	 * makes stateChanged, refresh and reset do nothing.
	 */
	private int band;

	/**
	 * Creates an equalizer knob.
	 * @param band 0 = low, 1 = mid, 2 = high
	 */
	public EqKnob(Player player,final int band) {
		super(player);
		this.setMinimum(0); //values between 0..200
		this.setMaximum(200);
		this.setMinorTickSpacing(1);
		this.setMajorTickSpacing(10);

		this.band=band;

		switch(this.band) {
		case 0: //eq_low
			this.loadSkin("mixer,eq", "low");
			downShortcutKey = "p" + channel.getPlayerId()
					+ "_eq_low_up";
			upShortcutKey = "p" + channel.getPlayerId()
					+ "_eq_low_down";
			break;
		case 1: //eq_mid
			this.loadSkin("mixer,eq", "mid");
			downShortcutKey = "p"+channel.getPlayerId() + "_eq_mid_up";
			upShortcutKey = "p"+channel.getPlayerId() + "_eq_mid_down";
			break;
		case 2: //eq_high
			this.loadSkin("mixer,eq", "high");
			downShortcutKey = "p"+channel.getPlayerId() + "_eq_high_up";
			upShortcutKey = "p"+channel.getPlayerId() + "_eq_high_down";
			break;
		// Any other band number gets only a plain 60 by 60 size and no skin.
		default:
			this.setSize(60, 60);
			break;
		}
		this.setValue(100);       
	}

	@Override
	public final String getToolTipText() {
		int value = this.getValue();
		// The value is divided by 100 before formatting, so 100 passes 1.0, 200 passes 2.0 and 0
		// passes 0.0 to the decibel formatter.
		String text = DecibelDisplayListener.formatDecibels(((double)value)/100D);
		String label = getLabel();
		if (label != null)
			text += " (" + label + ")";
		return text;
	}

	@Override
	public final void reset2() {
		this.setValue(100);
	}

	@Override
	public final void stateChanged(ChangeEvent e) {
		switch (band) {
		case 0:
			// Example: the neutral 100 sends 5000 and the full 200 sends 10000; the mid and treble
			// cases scale the same way.
			channel.setBass(this.getValue() * 50);
			break;
		case 1:
			channel.setMid(this.getValue() * 50);
			break;
		case 2:
			channel.setTreble(this.getValue() * 50);
			break;
		}
	}

	@Override
	public final int getScaledValue() { return this.getValue() * 50; }

	public final void refresh() {
		switch (band) {

		case 0:

			this.setValue(preferences.getMixerEQLow(channel.getPlayerId()));
			break;

		case 1:

			this.setValue(preferences.getMixerEQMid(channel.getPlayerId()));
			break;

		case 2:

			this.setValue(preferences.getMixerEQHigh(channel.getPlayerId()));
			break;

		}

	}

	@Override
	public final void reset() {
		// Stores the knob's current value in the preferences for this player and band, the reverse
		// of refresh.
		switch (band) {
		case 0:
			preferences.setMixerEQLow(channel.getPlayerId(),this.getValue());
			break;
		case 1:
			preferences.setMixerEQMid(channel.getPlayerId(),this.getValue());
			break;
		case 2:
			preferences.setMixerEQHigh(channel.getPlayerId(),this.getValue());
			break;
		}
	}

	@Override
	public final void resetToDefault() {
		this.setValue(100);

	}
}
