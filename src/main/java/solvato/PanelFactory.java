package solvato;

import javax.swing.UIManager;

public final class PanelFactory extends Localizer {

	private static PanelFactory instance;

	public static PanelFactory getInstance() {
		if (instance == null) {
			UIManager.getDefaults().getDefaultLocale();
			instance = new PanelFactory();
		}
		return instance;
	}

	public final ShortcutButton createPanel(String title) {
		ShortcutButton button = new ShortcutButton();
		this.setupButton(button, title);
		return button;
	}

	public final AntialiasedLabel createDialog(String title) {
		AntialiasedLabel label = new AntialiasedLabel();
		this.setupLabel(label, title);
		return label;
	}
}
