package solvato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.event.ActionListener;

import javax.swing.JDialog;

import org.junit.Test;

/**
 * The three buttons of the invalid-licence dialog the start shows: each one
 * gives the start its choice (1 demo, 2 activate, -1 close) and closes the
 * dialog.
 */
public class InvalidLicenceChoicesTest {

	@Test
	public void eachButtonGivesItsChoiceAndClosesTheDialog() {
		int[] result = {0};
		RepeatButton demo = new RepeatButton("demo");
		assertChoice(demo, new DemoEditionAction(null, result, demo), result, 1);
		RepeatButton activate = new RepeatButton("activate");
		assertChoice(activate, new ActivateAction3(null, result, activate), result, 2);
		RepeatButton close = new RepeatButton("close");
		assertChoice(close, new CloseAction3(null, result, close), result, -1);
	}

	private static void assertChoice(RepeatButton button, ActionListener action, int[] result, int expected) {
		JDialog dialog = new JDialog();
		dialog.add(button);
		dialog.pack();
		button.addActionListener(action);
		button.doClick();
		assertEquals(expected, result[0]);
		assertFalse(dialog.isDisplayable());
	}
}
