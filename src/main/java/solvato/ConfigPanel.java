/*
 * Abstract base for non-opaque settings panels; subclasses supply the init, apply, cancel,
 * read-state and save-state steps.
 */
package solvato;

import javax.swing.JPanel;

/**
 * The Class ConfigPanel.
 */
public abstract class ConfigPanel extends JPanel {

	/**
	 * Instantiates a new ConfigPanel.
	 */
	public ConfigPanel() {
		this.setOpaque(false);
	}

	public abstract void init();

	public abstract void apply();

	public abstract void cancel();

	public abstract void readState();

	public abstract void saveState();
}
