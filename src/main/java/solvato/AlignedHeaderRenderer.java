/*
 * Header renderer that takes the wrapped renderer's component and changes only its horizontal
 * alignment. The wrapped renderer must return a JLabel, or the cast throws ClassCastException.
 */
package solvato;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import org.jdesktop.swingx.table.ColumnHeaderRenderer;

final class AlignedHeaderRenderer extends ColumnHeaderRenderer {
	private TableCellRenderer renderer;

	AlignedHeaderRenderer(PlaylistTable table, TableCellRenderer wrapped) {
		this.renderer = wrapped;
	}

	public final Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean cellFocus, int row, int column) {
		JLabel label = (JLabel) renderer.getTableCellRendererComponent(table, value, isSelected, cellFocus,
				row, column);

		// Alignment follows the model index, so columns keep it after the user reorders them.
		// Model columns 2 and 3 (artist and title in TrackTableModel) get SwingConstants.LEFT (2);
		// all others get CENTER (0).
		int modelIdx = table.convertColumnIndexToModel(column);

		if ((modelIdx == 2) || (modelIdx == 3)) {
			label.setHorizontalAlignment(2);
		} else {
			label.setHorizontalAlignment(0);
		}
		return label;
	}
}
