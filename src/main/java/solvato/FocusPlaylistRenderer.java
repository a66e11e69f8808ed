/*
 * Renders each PlaylistItem as a check box with the playlist name and track count, checked
 * according to the item's selected flag and coloured like the list's selection. A selected row
 * gets the look-and-feel focus highlight border; other rows share a one-pixel empty border created
 * once in the static block.
 */
package solvato;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

public final class FocusPlaylistRenderer extends JCheckBox implements ListCellRenderer {

	private static Border focusBorder;

	public final Component getListCellRendererComponent(JList list, Object value, 
			int index, boolean isSelected, boolean hasFocus) {
		PlaylistItem item = (PlaylistItem)value;
		setText(" " + item.playlist.getName() + " (" + item.playlist.getTracks().size() + ")");
		setBackground(isSelected ? list.getSelectionBackground() : list.getBackground());
		setForeground(isSelected ? list.getSelectionForeground() : list.getForeground());
		setEnabled(list.isEnabled());
		setFont(list.getFont());
		setFocusPainted(false);
		setSelected(item.selected);
		// A check box shows no border unless border painting is switched on, so this is needed for
		// either border to appear.
		setBorderPainted(true);
		setBorder(isSelected ? UIManager.getBorder("List.focusCellHighlightBorder") : focusBorder);
		return this;
	}

	static  {
		focusBorder = new EmptyBorder(1, 1, 1, 1);
	}
}
