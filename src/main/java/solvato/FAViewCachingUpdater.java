package solvato;

import com.solvato.preferences.SystemPreferences;

/**
 * Sets the view caching of the file archive table back to the user's setting.
 */
final class FAViewCachingUpdater implements Runnable {
	private LibraryPanel panel;

	FAViewCachingUpdater(LibraryPanel panel) {
		this.panel = panel;
	}

	public final void run() {
		((PlaylistTableModel2) panel.table.getModel()).setViewCaching(
				SystemPreferences.getInstance().isUseFAViewCaching());
	}
}
