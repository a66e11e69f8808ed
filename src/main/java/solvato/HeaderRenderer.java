package solvato;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import org.jdesktop.swingx.table.ColumnHeaderRenderer;

/**
 * Header renderer of the file archive table: centres the labels of the wrapped renderer.
 */
final class HeaderRenderer extends ColumnHeaderRenderer {
	private TableCellRenderer renderer;

	HeaderRenderer(FileArchiveTable table, TableCellRenderer wrapped) {
		this.renderer = wrapped;
	}

	public final Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean cellFocus, int row, int column) {
		Component c = renderer.getTableCellRendererComponent(table, value, isSelected, cellFocus,
				row, column);
		if (c instanceof JLabel) {
			((JLabel) c).setHorizontalAlignment(JLabel.CENTER);
		}
		return c;
	}
}
