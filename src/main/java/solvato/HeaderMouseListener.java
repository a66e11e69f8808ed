package solvato;

import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import org.jdesktop.swingx.decorator.SortOrder;
import org.jdesktop.swingx.table.TableColumnExt;

/**
 * A click on the header of the index column sorts the file archive table by it.
 */
final class HeaderMouseListener extends MouseAdapter {
	private FileArchiveTable table;

	HeaderMouseListener(FileArchiveTable table) {
		super();
		this.table = table;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		Point p = e.getPoint();
		int c = table.columnAtPoint(p);
		if (c == 1) {
			TableColumnExt col = table.getColumnExt(1);
			col.setSortable(true);
			table.setSortOrder(c, SortOrder.ASCENDING);
			col.setSortable(false);
		}
	}
}
