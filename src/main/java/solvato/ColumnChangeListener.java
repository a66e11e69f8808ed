/*
 * Keeps a SearchableTable's search columns in step with its column model: only column additions
 * and removals call updateSearchColumns, while moves, margin changes and selection changes are
 * ignored.
 */
package solvato;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;

/**
 * This class listens to the column change in the specific table.
 *
 */
final class ColumnChangeListener implements TableColumnModelListener
{
	/**
	 * The table whose search columns are rebuilt; set once at construction and used by every
	 * event.
	 */
	private SearchableTable table;
	
	ColumnChangeListener(SearchableTable t)
	{
		this.table = t;
	}

	/* (non-Javadoc)
	 * @see javax.swing.event.TableColumnModelListener#columnAdded(javax.swing.event.TableColumnModelEvent)
	 */
	public final void columnAdded(TableColumnModelEvent e)
	{
		// Refreshes after a column joins the model so the new column can be searched.
		table.updateSearchColumns();
	}

	/* (non-Javadoc)
	 * @see javax.swing.event.TableColumnModelListener#columnRemoved(javax.swing.event.TableColumnModelEvent)
	 */
	public final void columnRemoved(TableColumnModelEvent e)
	{
		// Same refresh after a removal, so the removed column drops out of the search columns.
		table.updateSearchColumns();
	}

	/* (non-Javadoc)
	 * @see javax.swing.event.TableColumnModelListener#columnMoved(javax.swing.event.TableColumnModelEvent)
	 */
	public final void columnMoved(TableColumnModelEvent e)
	{
	}

	/* (non-Javadoc)
	 * @see javax.swing.event.TableColumnModelListener#columnMarginChanged(javax.swing.event.ChangeEvent)
	 */
	public final void columnMarginChanged(ChangeEvent e)
	{
	}

	/* (non-Javadoc)
	 * @see javax.swing.event.TableColumnModelListener#columnSelectionChanged(javax.swing.event.ListSelectionEvent)
	 */
	public final void columnSelectionChanged(ListSelectionEvent e)
	{
	}

}
