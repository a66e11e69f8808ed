package solvato;

import com.solvato.preferences.SystemPreferences;

import java.io.IOException;
import java.util.logging.Level;

import org.jdesktop.jdic.fileutil.FileUtil;
import org.jdesktop.swingworker.SwingWorker;

/**
 * Deletes the files selected in the file archive table from the hard disk (or moves them to the trash)
 * and removes them from the archive, each after a confirmation.
 */
final class DeleteFilesTask extends SwingWorker {
	private FileArchiveTable table;

	DeleteFilesTask(FileArchiveTable table) {
		this.table = table;
	}

	protected final Object doInBackground() {
		FileUtil fileUtil = new FileUtil();
		Track2[] tracks = table.getSelectedTracks();
		for (Track2 track : tracks) {
			String title = table.localizer.getString("general/dialogs/delete_file_confirmation/title");
			String text = table.localizer.getString("general/dialogs/delete_file_confirmation/message");
			text = text.replace("$1", track.getPath());
			if (MessageDialogs.showFrameOption(text, title, 0) != 0) {
				continue;
			}
			boolean done = false;
			try {
				if (SystemPreferences.getInstance().isDeleteFilesToTrash()) {
					done = fileUtil.recycle(track.getFile());
				} else {
					done = track.getFile().delete();
				}
			} catch (IOException ex) {
				table.logger.log(Level.WARNING, "", ex);
			}
			if (!done) {
				table.logger.info("Delete file " + track.getPath() + " -> ERROR.");
				title = table.localizer.getString("general/dialogs/delete_file_error/title");
				text = table.localizer.getString("general/dialogs/delete_file_error/message");
				MessageDialogs.showFrameMessage(text.replace("$1", track.getPath()), title, 0);
				continue;
			}
			table.logger.info("Delete file " + track.getPath() + " -> OK.");
			LibraryManager.getInstance().store.deleteFile(track);
			if (LibraryManager.isLoadedInDeck(track)) {
				DualSoundPlayerPanel.getInstance().firstPlayer.playlist.model.removeItem(track);
				DualSoundPlayerPanel.getInstance().secondPlayer.playlist.model.removeItem(track);
			}
		}
		return Boolean.TRUE;
	}

	@Override
	protected final void done() {
		DualSoundPlayerPanel.getInstance().firstPlayer.playlist.table.refreshTable();
		DualSoundPlayerPanel.getInstance().secondPlayer.playlist.table.refreshTable();
		table.controller.refresh(false, false);
	}
}
