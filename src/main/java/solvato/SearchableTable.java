package solvato;

import com.jidesoft.swing.SearchableUtils;
import com.jidesoft.swing.TableSearchable;

import java.awt.event.MouseEvent;
import java.util.List;
import java.util.prefs.PreferenceChangeEvent;
import java.util.prefs.PreferenceChangeListener;

import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

import org.jdesktop.swingx.JXTable;
import org.jdesktop.swingx.table.TableColumnExt;

/**
 * JTable with searching support.
 *
 */
public class SearchableTable extends JXTable implements PreferenceChangeListener
{
	private boolean searchEnabled = true;
	private TableSearchable searchable;
	private String searchText = null;

	public static boolean focusOnSelect = true;

	public SearchableTable()
	{
        super();
        setColumnControlVisible(true);
		if (searchEnabled)
		{
			installSearchable();
		}
	}
	
	private void installSearchable()
	{
		// search
		if (searchable == null)
		{
			getColumnModel().addColumnModelListener(new ColumnChangeListener(this));
		}
		
		searchable = new TableSearchable(this);
		searchable.setCaseSensitive(false);
		searchable.setWildcardEnabled(true);
		searchable.addSearchableListener(new SearchableHandler());
		updateSearchColumns();
	}
	
	protected final void updateSearchColumns()
	{
		List<TableColumn> columns = getColumns();
		int searchColumns[] = new int[columns.size()];
		int i = 0;
		for (TableColumn column : columns)
		{
			searchColumns[i++] = convertColumnIndexToView(((TableColumnExt)column).getModelIndex());
		}
		searchable.setSearchColumnIndices(searchColumns);
	}

	public SearchableTable(TableModel aModel)
	{
        super(aModel);
		if (searchEnabled)
		{
			installSearchable();
		}
	}
	
	/**
	 * Refreshes the data in the view.
	 */
	public final void refreshData()
	{
		getTypedModel().fireTableDataChanged();
	}
	
	/**
	 * Gets the column at specified index inside a model.
	 * @param idx
	 * @return
	 */
	public final TableColumnExt getColumnExt(int idx)
	{
		for (TableColumn tc : getColumns(true))
		{
			if (tc.getModelIndex() == idx)
			{
				return (TableColumnExt)tc;
			}
		}
		return null;
	}
	
	/**
	 * Packs the column at specified view index (JXTable looks it up through getColumnExt, which takes a model index here).
	 */
	public void packColumn(int column, int margin, int max)
	{
		getColumnFactory().packColumn(this, (TableColumnExt)getColumnModel().getColumn(column), margin, max);
	}
	
	/**
	 * Returns the next row index from specified current row position. <br>
	 * @param currentRow
	 * @param restart Specifies whether to go to the start of the table once we reach the end.
	 * @param returnLast Specifies whether to stay on the last row if trying to move past the last row.
	 * @return Index of the next row or -1 if there isn't any. If returnLast argument is true, this method will return the last row index.
	 */
	public final int getNextRowIndex(int currentRow, boolean restart, boolean returnLast)
	{
		if (!returnLast)
		{
			if (currentRow == -1)
			{
				if (!restart)
				{
					return -1;
				}
			}
		}
		currentRow++;
		int rowCount = getRowCount();
		if (currentRow > rowCount - 1)
		{
			if (restart)
			{
				currentRow = 0;
			}
			else
			{
				if (returnLast)
				{
					currentRow = rowCount - 1;
				}
				else
				{
					currentRow = -1;
				}
			}
		}

		return currentRow;
	}
	
	/**
	 * Returns the previous row index from specified current row position. <br>
	 * @param currentRow
	 * @param loop Specifies whether to return to the end of the table once we reach the start of it.
	 * @return Index of the previous row; at the start of the table the last row if loop argument is true, else the first row.
	 */
	public final int getPreviousRowIndex(int currentRow, boolean loop)
	{
		currentRow--;
		if (currentRow < 0)
		{
			if (loop)
			{
				currentRow = getRowCount() - 1;
			}
			else
			{
				currentRow = 0;
			}
		}

		return currentRow;
	}
	
	/**
	 * Returns the index of the selected column, in model coordinates. 
	 */
    public final int getSelectedModelColumn()
    {
        return convertColumnIndexToModel(getSelectedColumn());
    }

    /**
     * Returns the index of the selected row, in model coordinates.
     */
    public final int getSelectedModelRow()
    {
        return convertRowIndexToModel(getSelectedRow());
    }

	@Override
	public int convertRowIndexToModel(int row)
	{
		try
		{
			return super.convertRowIndexToModel(row);
		}
		catch (Exception e)
		{
			return -1;
		}
	}

	protected AbstractTableModel getTypedModel()
	{
		return (AbstractTableModel) getModel();
	}
	
	@Override
	public String getToolTipText(MouseEvent e)
	{
	    return null;
	}
	
	public final void selectFirstRow()
	{
	    selectRow(0);
	}
	
	/**
	 * Selects the specified row.
	 * @param rowIndex
	 */
	public void selectRow(int rowIndex)
	{
	    if (rowIndex < getRowCount())
	    {
	        int i = getSelectedColumn();
	        changeSelection(rowIndex, i, true, false);
	        if (SearchableTable.focusOnSelect)
	        {
	            requestFocus(true);
	        }
	    }
	}
	
	public final void selectLastRow()
	{
	    selectRow(getRowCount() - 1);
	}

	public final void selectNextRow()
	{
		moveToNextRow(true);
	}

	/**
	 * Moves the selection to the next row.
	 * @param restartOnEnd When reaching the end of the table, restart the selection at the start of it
	 */
	public final void moveToNextRow(boolean restartOnEnd)
	{
		int row = getSelectedRow() + 1;
		if (row >= getRowCount())
		{
			if (!restartOnEnd)
			{
				row = getRowCount() - 1;
			}
			else
			{
				row = 0;
			}
		}
		else if (row < 0)
		{
			if (restartOnEnd)
			{
				row = getRowCount() - 1;
			}
			else
			{
				row = 0;
			}
		}
		clearSelection();
		selectRow(row);
	}
	
	public final void selectPreviousRow()
	{
		moveToPreviousRow(true);
	}
	
	/**
	 * Moves the selection to the previous row.
	 * @param restartOnEnd When reaching the start of the table, restart the selection at the end of it
	 */
	public final void moveToPreviousRow(boolean restartOnEnd)
	{
		int row = getSelectedRow() - 1;
		if (row >= getRowCount())
		{
			if (!restartOnEnd)
			{
				row = getRowCount() - 1;
			}
			else
			{
				row = 0;
			}
		}
		else if (row < 0)
		{
			if (restartOnEnd)
			{
				row = getRowCount() - 1;
			}
			else
			{
				row = 0;
			}
		}
		clearSelection();
		selectRow(row);
	}

	public final void setRowSelected(int rowIndex, boolean isSelected)
	{
		ListSelectionModel selectionModel = getSelectionModel();
		if (rowIndex < getRowCount())
		{
			if (isSelected)
			{
				changeSelection(rowIndex, getSelectedColumn(), true, false);
			}
			else
			{
				selectionModel.removeSelectionInterval(rowIndex, rowIndex);
			}
			if (SearchableTable.focusOnSelect)
			{
				requestFocus(true);
			}
		}
	}
	
	public final void repaintView(boolean complete)
	{
	    repaint();
	}

	public final void setSearchEnabled(boolean searchEnabled)
	{
		this.searchEnabled = searchEnabled;
		if (this.searchEnabled)
		{
			installSearchable();
			setAutoStartEditOnKeyStroke(false);
		}
		else
		{
			if (searchable != null)
			{
				SearchableUtils.uninstallSearchable(searchable);
			}
			setAutoStartEditOnKeyStroke(true);
		}
	}

	/**
	 * Subclasses react to the preferences they display.
	 */
	public void preferenceChange(PreferenceChangeEvent evt)
	{
	}

}
