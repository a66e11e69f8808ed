/*
 * Renders each PlaylistItem in a list as a check box labelled with the playlist name and its track
 * count, checked once the item's done flag is set. Two bundled images replace the check box look,
 * one for checked and one for unchecked. The same component is reconfigured and returned for every
 * cell.
 */
package solvato;

import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.border.EmptyBorder;

public final class CheckIconPlaylistRenderer extends JCheckBox implements ListCellRenderer {

	public CheckIconPlaylistRenderer() {
		
		// The value 4 is SwingConstants.RIGHT, which places the text to the right of the icon.
		setHorizontalTextPosition(4);
		ImageIcon checkmark = new ImageIcon(getClass().getResource("/res/pics/stuff/check_ok.png"));
		ImageIcon checkmark_inactive = new ImageIcon(getClass().getResource("/res/pics/stuff/check_ok_inactive.png"));
		setSelectedIcon(checkmark);
		setIcon(checkmark_inactive);
	}
	public final Component getListCellRendererComponent(JList list, Object value, 
			int index, boolean isSelected, boolean hasFocus) {
		PlaylistItem item = (PlaylistItem)value;
		// A playlist named Rock with 12 tracks is shown as " Rock (12)".
		setText(" " + item.playlist.getName() + " (" + item.playlist.getTracks().size() + ")");
		setSelected(item.done);
		setForeground(isSelected ? list.getSelectionForeground() : list.getForeground());
		setEnabled(list.isEnabled());
		setFont(list.getFont());
		return this;
	}

	static  {
		new EmptyBorder(1, 1, 1, 1);
	}
}
