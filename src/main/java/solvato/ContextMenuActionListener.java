/*
 * Sends the popup menu's action commands to clipboard and selection operations on one
 * ContextMenuTextField; a command it does not recognise does nothing.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ContextMenuActionListener implements ActionListener
{
	private ContextMenuTextField textField;
	ContextMenuActionListener(ContextMenuTextField textField)
	{
		this.textField = textField;
	}

	public final void actionPerformed(ActionEvent e)
	{
		String actionCommand = e.getActionCommand();

		if (actionCommand.equals("undo"))
		{
			// undo has no effect
		}
		else if (actionCommand.equals("copy"))
		{
			textField.copy();
		}
		else if (actionCommand.equals("cut"))
		{
			textField.cut();
		}
		else if (actionCommand.equals("delete"))
		{
			// Replacing the selection with an empty string deletes it without touching the
			// clipboard.
			textField.replaceSelection("");
		}
		else if (actionCommand.equals("insert"))
		{
			// The "insert" command maps to paste, which inserts the clipboard contents.
			textField.paste();
		}
		else if (actionCommand.equals("select_all"))
		{
			textField.selectAll();
		}
	}
}
