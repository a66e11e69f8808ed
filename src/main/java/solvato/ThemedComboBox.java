package solvato;

import java.util.Vector;

import javax.swing.JComboBox;

/**
 * A combo box that sets itself up through {@link #initialize()}, which subclasses override to apply their look.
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
	 * Applies the look of the combo box.
	 */
	public void initialize()
	{
		setFont(SkinManager.getInstance().labelFont);
	}
}
