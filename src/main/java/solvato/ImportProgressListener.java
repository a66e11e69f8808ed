package solvato;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Shows the progress and the log lines of a {@link FileArchiveImporter} on its page; when it is done,
 * reloads the library.
 */
final class ImportProgressListener implements PropertyChangeListener {
	private DBImporterPage page;
	private FileArchiveImporter importer;

	ImportProgressListener(DBImporterPage page, FileArchiveImporter importer) {
		this.page = page;
		this.importer = importer;
	}

	public final void propertyChange(PropertyChangeEvent event) {
		String name = event.getPropertyName();
		if ("progress".equals(name)) {
			page.progressBar.setIndeterminate(false);
			page.progressBar.setValue(((Integer) event.getNewValue()).intValue());
		} else if ("log".equals(name)) {
			page.logArea.append(event.getNewValue() + "\n");
		} else if (EventUtil.isStateDone(event)) {
			page.progressBar.setIndeterminate(false);
			page.progressBar.setValue(100);
			page.wizard.importButton.setEnabled(true);
			LibraryPanel panel = LibraryPanel.getInstance();
			panel.tree.reloadModel();
			panel.refresh(false, false);
		}
	}
}
