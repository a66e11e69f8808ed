/*
 * Restarts the editor's idle timer on each key release, so typing postpones the timeout that stops
 * the edit.
 */
package solvato;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class EditorKeyListener extends KeyAdapter {
	
	@Override
	public final void keyReleased(KeyEvent arg0) {
		editor.idleTimer.restart();
	}

	
	EditorKeyListener(TimedCellEditor editor) {
		this.editor = editor;
	}
	
	
	private TimedCellEditor editor;
}
