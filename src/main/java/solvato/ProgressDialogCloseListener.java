package solvato;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * A WindowListener that reacts to window close events.
 */
final class ProgressDialogCloseListener
	extends WindowAdapter
{
	private ProgressDialog4 owner;
	
	
	ProgressDialogCloseListener(ProgressDialog4 dlg) {
		owner = dlg;
	}
	
	/**
	 * Invoked when the user attempts to close the window; cancels
	 * the owner dialog.
	 */
	public final void windowClosing(WindowEvent we) {
		// Closing from the title bar counts as a cancel, so cancelled becomes true.
		owner.cancel();
	}
}
