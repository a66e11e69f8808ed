/*
 * Popup menu listener whose callbacks all do nothing; the constructor accepts the menu but keeps
 * no reference to it.
 */
package solvato;

import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

final class AgcPopupListener
	implements PopupMenuListener {

	AgcPopupListener(AgcPopupMenu mainmenu) {
	}

	public final void popupMenuCanceled(PopupMenuEvent e) {}
	public final void popupMenuWillBecomeVisible(PopupMenuEvent e) {}
	public final void popupMenuWillBecomeInvisible(PopupMenuEvent e) {}
}
