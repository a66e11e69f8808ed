/*
 * Starts an import when Import is pressed. If the typed path exists it becomes the selected file.
 * If the selected file exists, every setting is saved to preferences, an ImportFileArchiveTask is
 * configured for letter remapping, path remapping or none, and it runs under a progress dialog.
 * Otherwise a message names the missing path.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

final class ImportActionListener implements ActionListener
{
	private FileArchiveImportPanel panel;

	ImportActionListener(FileArchiveImportPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		FileArchiveImportPanel panel1 = panel;

		File f = new File(panel1.fileField.getText());
		// A typed path wins only if it exists. Otherwise an earlier browsed selection stays in
		// effect.
		if (f.exists()) panel1.setFile(f);

		if (panel1.selectedFile != null && panel1.selectedFile.exists()) {
			// Settings are saved before the task starts, so the next dialog opens with these
			// values even if the import fails.
			SystemPreferences.getInstance().fa_setLastFAImporterFile(panel1.selectedFile.getAbsolutePath());
			SystemPreferences.getInstance().fa_setImporterDeviceLetterFrom((String)panel1.fromDeviceLetterBox.getSelectedItem());
			SystemPreferences.getInstance().fa_setImporterDeviceLetterTo((String)panel1.toDeviceLetterBox.getSelectedItem());
			SystemPreferences.getInstance().fa_setRenameDeviceLettersOnImport(panel1.deviceLetterCheckBox.isSelected());

			SystemPreferences.getInstance().fa_setImporterFilePathFrom(panel1.fromPathField.getText());
			SystemPreferences.getInstance().fa_setImporterFilePathTo(panel1.toPathField.getText());
			SystemPreferences.getInstance().fa_setRenameFilePathOnImport(panel1.filePathCheckBox.isSelected());

			ImportFileArchiveTask task = new ImportFileArchiveTask(panel.selectedFile);

			if (panel1.deviceLetterCheckBox.isSelected()) {
				task.renameDevices = true;
				String oldDevice = (String)panel1.fromDeviceLetterBox.getSelectedItem();
				// Normalizes a letter to a drive root. For example "D" becomes D:\ and "D:" also
				// becomes D:\ through the next line.
				if (oldDevice.length() == 1) oldDevice += ":\\";
				if (oldDevice.endsWith(":")) oldDevice += "\\";
				if (oldDevice.equals("")) oldDevice = null;
				task.oldDevice = oldDevice;

				String newDevice = (String)panel1.toDeviceLetterBox.getSelectedItem();
				if (newDevice.length() == 1) newDevice += ":\\";
				if (newDevice.endsWith(":")) newDevice += "\\";
				if (newDevice.equals("")) newDevice = null;
				task.newDevice = newDevice;
			} else if (panel1.filePathCheckBox.isSelected()) {
				task.renameDevices = true;
				task.oldDevice = panel1.fromPathField.getText().trim();
				task.newDevice = panel1.toPathField.getText().trim();
			} else {
				task.renameDevices = false;
			}

			// The listener is attached before the progress dialog runs the task, so the
			// "task_done" event is not missed.
			task.addPropertyChangeListener(new ImportTaskListener(panel, task));

			String title = Localizer.getInstance().getString("filearchive/dialogs/dialog[@id='filearchive_importer']/title");
			String message = Localizer.getInstance().getString("filearchive/dialogs/dialog[@id='filearchive_importer']/message");
			ProgressDialog5 progressDialog = new ProgressDialog5(task, panel.dialog, title, message);
			progressDialog.showAndRun();
		} else {
			String message = Localizer.getInstance().getString("filearchive/dialogs/dialog[@id='filearchive_importer']/jlabel[@id='file_not_exists']/text");
			// Falls back to the raw typed text when no file was ever selected.
			String missingPath = panel.selectedFile != null ? panel.selectedFile.getAbsolutePath() : panel.fileField.getText();
			message = message.replace("{1}", missingPath);
			MessageDialogs.showQuestion(panel.dialog, message);
		}
	}
}
