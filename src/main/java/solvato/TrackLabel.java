package solvato;

/**
 * Track number label taking its font from the lcd's track style.
 */
final class TrackLabel extends AntialiasedLabel {
	private LcdScreen lcd;

	TrackLabel(LcdScreen lcd, String text) {
		super(text);
		this.lcd = lcd;
	}

	public final void updateUI() {
		super.updateUI();
		// the super constructor calls this before the lcd is set
		if (lcd != null && lcd.trackStyle != null) {
			setFont(lcd.trackStyle.font);
		}
	}
}
