package solvato;

import java.util.Enumeration;

import javax.swing.JTable;
import javax.swing.table.TableColumn;

/**
 * Helpers for the column widths of the tables.
 */
public final class ColumnSizer {

	private ColumnSizer() {
	}

	/**
	 * Sets the minimum, maximum and preferred width of a column; a negative maximum leaves it unlimited.
	 */
	public static void setWidths(TableColumn column, int min, int max, int preferred) {
		if (column == null) {
			return;
		}
		column.setMinWidth(min);
		if (max >= 0) {
			column.setMaxWidth(max);
		}
		column.setPreferredWidth(preferred);
	}

	/**
	 * Returns the widths of the table's columns, comma separated, in view order.
	 */
	public static String saveColumnWidths(JTable table) {
		StringBuilder widths = new StringBuilder();
		Enumeration<TableColumn> columns = table.getColumnModel().getColumns();
		while (columns.hasMoreElements()) {
			if (widths.length() > 0) {
				widths.append(",");
			}
			widths.append(columns.nextElement().getWidth());
		}
		return widths.toString();
	}

	/**
	 * Applies widths saved by {@link #saveColumnWidths(JTable)} as preferred widths.
	 */
	public static void restoreColumnWidths(JTable table, String widths) {
		if (widths == null || widths.length() == 0) {
			return;
		}
		String[] values = widths.split(",");
		int count = Math.min(values.length, table.getColumnModel().getColumnCount());
		for (int i = 0; i < count; i++) {
			table.getColumnModel().getColumn(i).setPreferredWidth(Integer.parseInt(values[i]));
		}
	}

	/**
	 * Makes the rows of the table the given number of pixels higher than its font.
	 */
	public static void applyPadding(JTable table, int padding) {
		table.setRowHeight(table.getFontMetrics(table.getFont()).getHeight() + padding);
	}
}
