package solvato;

import java.util.Vector;

import javax.swing.JComboBox;

/**
 * A combo box whose subclasses apply their look in {@link #initialize()}.
 */
public class ThemedComboBox extends JComboBox
{
	public ThemedComboBox()
	{
		super();
	}

	public ThemedComboBox(Vector items)
	{
		super(items);
	}

	public ThemedComboBox(Object[] items)
	{
		super(items);
	}

	/**
	 * Applies the look of the combo box; subclasses call it once they are built.
	 */
	public void initialize()
	{
	}
}
