package solvato;

/**
 * LED toggle button showing the play state of a deck.
 */
public final class PlayLedButton extends IconButton {

	public PlayLedButton(SoundPlayerPanel deck) {

		super(deck.settings);
		loadSkin("dualsoundplayer,soundplayer,togglebutton", "play_led");
		setOff();
	}

	public final void setOff() {

		setEnabled(true);
		setSelected(false);
	}

	/**
	 * Selected but disabled: the LED is lit but cannot be clicked.
	 */
	public final void setBusy() {

		setEnabled(false);
		setSelected(true);
	}

	public final void setOn() {

		setEnabled(true);
		setSelected(true);
	}
}
