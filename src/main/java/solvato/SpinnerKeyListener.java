/*
 * After each key release, parses the editor text with the default locale's number format and sets
 * the spinner to the result as a Double, so the value follows typing without pressing Enter.
 */
package solvato;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.NumberFormat;
import java.text.ParseException;

import javax.swing.JFormattedTextField;

final class SpinnerKeyListener extends KeyAdapter
{
	private AntialiasedSpinner spinner;
	private JFormattedTextField textField;
	SpinnerKeyListener(AntialiasedSpinner aS, JFormattedTextField textField)
	{
		this.spinner = aS;
		this.textField = textField;
	}

	@Override
	public final void keyReleased(KeyEvent e)
	{
		String text = textField.getText();

		// convert whatever is in the field to a double and set the spinner value
		try
		{
			int caretPosition = textField.getCaretPosition();
			
			NumberFormat nf = NumberFormat.getNumberInstance();
			// Parsing reads a leading number, so "12abc" yields 12; text with no leading number
			// throws ParseException and leaves the spinner unchanged.
			Number n = nf.parse(text);
			double d = n.doubleValue();
			
			spinner.setValue(d);

			// restore caret position
			try
			{
				textField.setCaretPosition(caretPosition);
			}
			catch (Exception ignored)
			{
			}
		}
		catch (ParseException pe)
		{
		}
	}

}
