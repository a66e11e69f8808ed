/*
 * Builds shortcut buttons and antialiased labels, passing each new component and its title to the
 * inherited localize method before returning it; getInstance creates the one shared factory on
 * first use.
 */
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

	public final ShortcutButton createButton(String title) {
		ShortcutButton button = new ShortcutButton();
		this.localize(button, title);
		return button;
	}

	public final AntialiasedLabel createLabel(String title) {
		AntialiasedLabel label = new AntialiasedLabel();
		this.localize(label, title);
		return label;
	}
}
