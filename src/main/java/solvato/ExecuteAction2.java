/*
 * Swing action that, when performed, looks up the LibraryPanel instance and calls reset on its
 * toolbar.
 */
package solvato;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public final class ExecuteAction2 extends AbstractAction {
	/**
	 * Creates new ExecuteAction2.
	 */
	public ExecuteAction2(PlayerKeyBindings bindings) {
	}

	public final void actionPerformed(ActionEvent ae) {
		LibraryPanel librPanel = LibraryPanel.getInstance();
		librPanel.toolbar.reset();
	}
}
