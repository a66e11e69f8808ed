package solvato;

import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JTable;
import javax.swing.table.TableColumn;

/**
 * Helpers for JTable column widths and row selections.
 */
public class TableUtils {

    private static Logger logger = Logger.getLogger(TableUtils.class.getName());

    /**
     * Sets the column widths, minimum, maximum and preferred
     *
     * @param column JTable column
     * @param min -1 to omit min, otherwise width in pixels
     * @param max -1 to omit max, otherwise width in pixels
     * @param preferred -1 to omit preferred, otherwise width in pixels
     */
    public static void setColumnWidths(TableColumn column, final int min,
            final int max, final int preferred) {
        // Only -1 means "omit". Any other negative value is passed to the column as given.
        if (min != -1) {
            column.setMinWidth(min);
        }
        if (max != -1) {
            column.setMaxWidth(max);
        }
        if (preferred != -1) {
            column.setPreferredWidth(preferred);
        }
    }

    /**
     * Returns the selected row indices as a comma-separated string, or null for a null table.
     */
    public static String getSelectedRowsText(JTable table) {
        if (table == null) {
            return null;
        }
        // For selected rows {0, 2, 5} this returns "0,2,5". An empty selection returns an empty
        // string, not null.
        String selectedRows = "";
        final int[] rows = table.getSelectedRows();
        if (rows == null) {
            return selectedRows;
        }
        for (int row : rows) {
            selectedRows += String.valueOf(row) + ",";
        }
        // Drops the trailing comma left by the loop.
        if (selectedRows.endsWith(",")) {
            selectedRows = selectedRows.substring(0, selectedRows.length() - 1);
        }
        return selectedRows;
    }

    /**
     * Adds the rows listed in a comma-separated string to the table's selection.
     */
    public static void restoreSelection(JTable table, String rows) {
        if (table == null || rows == null) {
            return;
        }
        // StringTokenizer merges adjacent commas, so ",,3" selects only row 3.
        final StringTokenizer rowNumbers = new StringTokenizer(rows, ",");
        if (rowNumbers.countTokens() > 0) {
            while (rowNumbers.hasMoreTokens()) {
                final String text = rowNumbers.nextToken();
                Integer rowNumber = 0;
                try {
                    // A token like " 3" (leading space) throws, gets logged and is skipped. Each
                    // row is added to the current selection; the existing selection is not cleared
                    // first.
                    rowNumber = Integer.valueOf(text);
                    table.getSelectionModel().addSelectionInterval(rowNumber,
                            rowNumber);
                } catch (NumberFormatException ex) {
                    logger.log(Level.WARNING, "", ex);
                }
            }
        }
    }
}
