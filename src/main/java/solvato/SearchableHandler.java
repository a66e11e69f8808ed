/*
 * Disables shortcut actions when a searchable event with ID 2999 arrives and re-enables them on ID
 * 3000.
 */
package solvato;

import com.jidesoft.swing.event.SearchableEvent;
import com.jidesoft.swing.event.SearchableListener;

public final class SearchableHandler implements SearchableListener {

	public final void searchableEventFired(SearchableEvent arg0) {
		if(arg0.getID() == 2999) {
			ShortcutManager.getInstance().disableActions();
		} else if(arg0.getID() == 3000) {
			ShortcutManager.getInstance().enableActions();
		}
	}
}
