package solvato;

import javax.swing.JTextField;

/**
 * A text field; its users make it read-only where they show a value that can't be edited.
 */
public class ReadOnlyField extends JTextField
{
	public ReadOnlyField()
	{
		super();
	}
}
