package solvato;

import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/**
 * A popup menu listener controlling the menu of a LCD.
 *
 */
final class BpmPopupMenuListener implements PopupMenuListener{
	
	/**
	 * Create a new listener controlling this bpm menu.
	 * @param menu The menu
	 */
	 BpmPopupMenuListener(BpmPopupMenu menu) {
	}
	/**
	 * Dummy event. Does nothing.
	 */
	public final void popupMenuCanceled(PopupMenuEvent event) {
	}

	/**
	 * Dummy event. Does nothing.
	 */
	public final void popupMenuWillBecomeVisible(PopupMenuEvent event) {
	}

	/**
	 * Dummy event. Does nothing.
	 */
	public final void popupMenuWillBecomeInvisible(PopupMenuEvent event) {
	}
}
