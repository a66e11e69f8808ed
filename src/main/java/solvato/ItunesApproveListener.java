package solvato;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Vector;

/**
 * When the user approved the iTunes playlists to import, imports them as groups below the root group,
 * showing the import monitor.
 */
final class ItunesApproveListener implements PropertyChangeListener {
	private LibraryPanel panel;
	private PlaylistChooserDialog chooser;

	ItunesApproveListener(LibraryPanel panel, PlaylistChooserDialog chooser) {
		this.panel = panel;
		this.chooser = chooser;
	}

	public final void propertyChange(PropertyChangeEvent event) {
		Vector items = chooser.getSelectedItems();
		if (items == null || items.isEmpty() || chooser.importer == null) {
			return;
		}
		ItunesPlaylistImporter importer = new ItunesPlaylistImporter(chooser.importer, items,
				panel.groupManager.store.getRootGroup());
		ItunesImportMonitor monitor = new ItunesImportMonitor(items, importer);
		monitor.setVisible(true);
		importer.execute();
	}
}
