/*
 * Suspends ShortcutManager's actions while the cell editor's field has focus and restarts the
 * editor's idle timer; losing focus re-enables the actions.
 */
package solvato;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

final class EditorFocusListener implements FocusListener {

	/*
	 * Interface FocusListener
	 */ 
	@Override
	public final void focusGained(FocusEvent arg0) {
		ShortcutManager.getInstance().disableActions();
		editor.idleTimer.restart();
	}

	
	@Override
	public final void focusLost(FocusEvent arg0) {
		ShortcutManager.getInstance().enableActions();
	}

	
	EditorFocusListener(TimedCellEditor editor) {
		this.editor = editor;
	}
	
	
	private TimedCellEditor editor;
}
