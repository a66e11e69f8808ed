/*
 * SwingX row filter that keeps a row when the pattern finds a match in any of its cells, searching
 * either all model columns or only the columns the table currently shows.
 */
package solvato;

import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import javax.swing.table.TableColumn;

import org.jdesktop.swingx.JXTable;
import org.jdesktop.swingx.decorator.PatternFilter;

public final class TablePatternFilter extends PatternFilter {
	private JXTable table;
	public boolean searchVisibleColumns = false;

	public TablePatternFilter() {
		Logger.getLogger(getClass().getName());
	}

	public TablePatternFilter(JXTable table) {
		Logger.getLogger(getClass().getName());
		this.table = table;
	}

	/**
	 * Returns false when there is no pattern or when the filter's own column is not testable. It
	 * then scans the columns and returns true at the first cell whose text contains a match; find
	 * accepts partial matches. Null cells are skipped.
	 */
	public final boolean test(int row) {
		int numColumns = 0;
		List visibleColumns = null;
		Object value = null;

		if (this.pattern == null)
    {
			return false;
    }
		if (!this.adapter.isTestable(getColumnIndex()))
    {
			return false;
    }
		if (!this.searchVisibleColumns) {
			numColumns = this.adapter.getColumnCount();
			for (int column = 0; column < numColumns; column++) {
				value = getInputValue(row, column);
				if ((value == null) || (!this.pattern.matcher(value.toString()).find())) {
					continue;
        }
				return true;
			}
		} else {
			// This branch runs only while searchVisibleColumns is true, so the argument is false
			// and JXTable returns only the visible columns.
			visibleColumns = this.table.getColumns(!this.searchVisibleColumns);
			for (Iterator iterator = visibleColumns.iterator(); iterator.hasNext();) {
				TableColumn column = (TableColumn) iterator.next();
				// The column's model index maps the visible column back to the model data, which
				// keeps reordered columns correct.
				value = getInputValue(row, column.getModelIndex());
				if ((value != null) && (this.pattern.matcher(value.toString()).find()))
        {
					return true;
        }
			}
		}
		return false;
	}
}
