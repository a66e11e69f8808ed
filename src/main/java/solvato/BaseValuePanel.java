package solvato;

import javax.swing.JPanel;

/**
 * A panel that provides an index.
 * 
 */
public abstract class BaseValuePanel extends JPanel {
	/**
	 * Gets the index of this panel.
	 * 
	 * @return The index of this panel.
	 */
	public abstract int getIndex();
}
