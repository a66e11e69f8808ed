package solvato;

/**
 * Bpm label that takes its font from the lcd's bpm style.
 */
final class BpmLabel extends AntialiasedLabel {

	private LcdScreen lcd;

	BpmLabel(LcdScreen lcd) {
		this.lcd = lcd;
	}

	public final void updateUI() {
		super.updateUI();
		// the super constructor calls this before the lcd is set
		if (lcd != null && lcd.bpmStyle != null) {
			setFont(lcd.bpmStyle.font);
		}
	}
}
