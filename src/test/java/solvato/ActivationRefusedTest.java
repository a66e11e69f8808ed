package solvato;

import static org.junit.Assert.assertTrue;

import java.io.File;

import javax.swing.SwingUtilities;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Activation with a purchase id and a licence file: the engine refuses the
 * licence, so the dialog shows its error page with the "not activated" message.
 */
public class ActivationRefusedTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void refusedLicenceShowsTheErrorPage() throws Exception {
		File licence = folder.newFile("licence.uky");
		final ActivationDialog dialog = new ActivationDialog(null, licence.getAbsolutePath());
		try {
			UiWait.waitFor(() -> dialog.licenceField != null && !dialog.licenceField.getText().isEmpty());
			SwingUtilities.invokeAndWait(() -> dialog.purchaseIdField.setText("12345"));
			UiWait.click(dialog.okButton);
			UiWait.waitFor(() -> dialog.messagePane != null && dialog.messagePane.getText().replaceAll("\\s+", " ").contains("could not be activated"));
			assertTrue(dialog.unusedPanel instanceof ActivationErrorPanel);
			assertTrue(dialog.unusedPanel.isVisible());
		} finally {
			dialog.dispose();
		}
	}
}
