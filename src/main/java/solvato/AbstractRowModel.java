package solvato;

import java.util.Observer;

import javax.swing.table.AbstractTableModel;

abstract public class AbstractRowModel extends AbstractTableModel implements Observer {
	abstract public int getRowCount();
}
