/*
 * Stand-in for com.software4java.javax.swing.jadaptivemenu.JAMPopupMenu (JAdaptiveMenu is not served
 * by any registry): a plain JPopupMenu that always shows all its items.
 */
package com.software4java.javax.swing.jadaptivemenu;

import javax.swing.JPopupMenu;

/**
 * A popup menu. The adaptive ("intelli") mode, which hides rarely used items, is only recorded: this
 * stand-in always shows every item.
 */
public class JAMPopupMenu extends JPopupMenu {

	private boolean intelliMenuModeEnabled;

	public JAMPopupMenu() {
		super();
	}

	public void setIntelliMenuModeEnabled(boolean enabled) {
		this.intelliMenuModeEnabled = enabled;
	}

	/**
	 * Adds the item that shows the hidden items; as every item is shown, there is none to add.
	 */
	public void addMenuExpandItem() {
	}
}
