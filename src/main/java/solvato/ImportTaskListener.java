/*
 * Waits for the import task's "task_done" event, then closes the import dialog and reads the
 * task's boolean result. When the result is false, an error confirmation is shown.
 */
package solvato;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.concurrent.ExecutionException;
import java.util.logging.Level;

final class ImportTaskListener implements PropertyChangeListener
{
	private ImportFileArchiveTask task;

	private FileArchiveImportPanel dialog;

	ImportTaskListener(FileArchiveImportPanel dialog, ImportFileArchiveTask task) {
		this.dialog = dialog;
		this.task = task;
	}

	@Override
	public final void propertyChange(PropertyChangeEvent e) {
		if (e.getPropertyName().equals("task_done")) {
			FileArchiveImportPanel panel = dialog;
			// The import dialog is disposed before the result is read, so any error message is
			// shown without it.
			panel.dialog.dispose();

			boolean fileImported = false;

			try {
				// If get fails, the exception is logged and fileImported stays false, so the error
				// dialog below still appears.
				fileImported = task.get();
			} catch (InterruptedException ex) {
				dialog.logger.log(Level.WARNING, "", ex);
			} catch (ExecutionException ex) {
				dialog.logger.log(Level.WARNING, "", ex);
			}

			if (!fileImported) {
				String title = Localizer.getInstance().getString("filearchive/dialogs/jdialog[@id='filearchive_importer_error']/title");
				String message = Localizer.getInstance().getString("filearchive/dialogs/jdialog[@id='filearchive_importer_error']/message");
				FileArchiveImportPanel panel1 = dialog;
				MessageDialogs.showConfirmOption(panel1.dialog, message, title);
			}
		}
	}
}
