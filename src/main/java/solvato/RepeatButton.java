package solvato;

import javax.swing.Icon;
import javax.swing.JButton;

/**
 * The plain push button the program's dialogs and text buttons build on.
 */
public class RepeatButton extends JButton
{
	public RepeatButton()
	{
		super();
	}

	public RepeatButton(String text)
	{
		super(text);
	}

	public RepeatButton(Icon icon)
	{
		super(icon);
	}
}
