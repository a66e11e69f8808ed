package solvato;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JEditorPane;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The demo dialog's free key card: the request is allowed only with a valid
 * email address and the consent box ticked; its server is a hidden string, so
 * the request fails here and the card says so, with "activate" disabled.
 */
public class FreeKeyRegistrationTest {

	@Test
	public void freeKeyRequestNeedsEmailAndConsentAndFailsWithoutServer() throws Exception {
		MainWindow.getInstance();
		final ActivationDialog2 dialog = ActivationDialog2.getInstance(null);
		try {
			UiWait.waitFor(() -> dialog.demoPanel != null && dialog.demoPanel.getComponentCount() >= 4);
			UiWait.click(dialog.demoPanel.getComponent(3));
			UiWait.waitFor(() -> dialog.requestKeyButton != null);

			SwingUtilities.invokeAndWait(() -> typeEmail(dialog, "dj@example"));
			assertFalse(dialog.requestKeyButton.isEnabled());
			SwingUtilities.invokeAndWait(() -> typeEmail(dialog, "dj@example.org"));
			assertTrue(dialog.requestKeyButton.isEnabled());
			UiWait.click(dialog.newsletterCheckBox);
			assertFalse(dialog.requestKeyButton.isEnabled());
			UiWait.click(dialog.newsletterCheckBox);
			assertTrue(dialog.requestKeyButton.isEnabled());

			UiWait.click(dialog.requestKeyButton);
			UiWait.waitFor(() -> failureShown(dialog));
		} finally {
			dialog.close();
		}
	}

	private static void typeEmail(ActivationDialog2 dialog, String email) {
		dialog.emailField.setText(email);
		KeyEvent typed = new KeyEvent(dialog.emailField, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, KeyEvent.VK_G, 'g');
		for (KeyListener listener : dialog.emailField.getKeyListeners()) {
			listener.keyReleased(typed);
		}
	}

	private static boolean failureShown(ActivationDialog2 dialog) {
		if (dialog.connectingPanel == null) {
			return false;
		}
		for (java.awt.Component c : dialog.connectingPanel.getComponents()) {
			if (c instanceof JScrollPane) {
				JEditorPane text = (JEditorPane) ((JScrollPane) c).getViewport().getView();
				return text.getText().replaceAll("\\s+", " ").contains("could not be sent");
			}
		}
		return false;
	}
}
