package solvato;

import javax.swing.JDialog;

/**
 * Abstract base class for dialogs.
 */
public abstract class BaseDialog extends JDialog {
	
	/**
	 * Uses JDialog's no-argument constructor, so the dialog is modeless and has no explicit owner.
	 */
	public BaseDialog() {
	}
}
