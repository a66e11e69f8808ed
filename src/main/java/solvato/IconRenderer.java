package solvato;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.ImageIcon;
import javax.swing.JList;

/**
 * Renders the image icons of a combo box (light controllers, MIDI devices): the image, and the
 * icon's description as its tooltip.
 */
public final class IconRenderer extends DefaultListCellRenderer {

	public IconRenderer() {
		super();
	}

	@Override
	public final Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
			boolean cellHasFocus) {
		super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
		if (value instanceof ImageIcon) {
			ImageIcon icon = (ImageIcon) value;
			setIcon(icon);
			setText(icon.getImage() == null ? String.valueOf(value) : "");
			setToolTipText(icon.getDescription());
		}
		return this;
	}
}
