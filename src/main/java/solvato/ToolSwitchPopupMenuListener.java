package solvato;

import javax.swing.AbstractButton;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/**
 * Deselects the button that opened the file archive menu of the tool switch panel when the menu closes.
 */
final class ToolSwitchPopupMenuListener implements PopupMenuListener {
	private ToolSwitchPopupMenu menu;

	ToolSwitchPopupMenuListener(ToolSwitchPopupMenu menu) {
		this.menu = menu;
	}

	public final void popupMenuWillBecomeVisible(PopupMenuEvent event) {
		// nothing to do
	}

	public final void popupMenuWillBecomeInvisible(PopupMenuEvent event) {
		if (menu.getInvoker() instanceof AbstractButton) {
			((AbstractButton) menu.getInvoker()).setSelected(false);
		}
	}

	public final void popupMenuCanceled(PopupMenuEvent event) {
		if (menu.getInvoker() instanceof AbstractButton) {
			((AbstractButton) menu.getInvoker()).setSelected(false);
		}
	}
}
