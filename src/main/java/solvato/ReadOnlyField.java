package solvato;

import javax.swing.JTextField;

/**
 * A text field that shows a value the user cannot edit.
 */
public class ReadOnlyField extends JTextField
{
	public ReadOnlyField()
	{
		super();
		setEditable(false);
	}
}
