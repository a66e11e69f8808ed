/*
 * Listener on TimedCellEditor's idle timer; when the timer fires, it ends the current edit through
 * stopCellEditing.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EditorTimeoutListener implements ActionListener {

	EditorTimeoutListener(TimedCellEditor editor) {
		this.editor = editor;
	}

	public final void actionPerformed(ActionEvent arg0) {
		editor.stopCellEditing();
	}
	
	
	private TimedCellEditor editor;
}
