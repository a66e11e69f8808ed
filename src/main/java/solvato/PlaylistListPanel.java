/*
 * Fills the chooser dialog once loading starts. It checks that the configured iTunes location
 * exists and that ITunesLibraryManager can load it, and shows an error message if either check
 * fails. On success, it wraps each playlist in a PlaylistItem, shows the items in a JList that
 * toggles them on click or space, and enables the import button; otherwise import stays disabled.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import java.awt.Component;
import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JList;

/**
 * Loads the iTunes library and lists its playlists.
 */
final class PlaylistListPanel extends LoadingPanel {
	
	@Override
	protected final void loadContent() {
		boolean proceed = false;
		
		dialog.importer = ITunesLibraryManager.getInstance();
		
		// 1. check that iTunes is installed
		File iTunesLocation = SystemPreferences.getInstance().fa_getITunesLocation();
		if (!iTunesLocation.exists()) {
			MessageDialogs.showMessageDialog((Component) dialog,
					(Object) dialog.resources.getString("general/dialogs/jdialog[@id='itunes_chooser']/message[@id='no_itunes_found']"),
							dialog.resources.getString("general/message[@id='error']"), 
							0);
		}
		else {
			// 2. check that we can import
			proceed = dialog.importer.loadLibrary(iTunesLocation);
			if (!proceed) {
				MessageDialogs.showMessageDialog((Component) dialog,
						(Object) dialog.resources.getString("general/dialogs/jdialog[@id='itunes_chooser']/message[@id='unknown_library_format']"),
						dialog.resources.getString("general/message[@id='error']"), 
						64);
			}
			else {
				proceed = true;				
			}
		}
		
		if (proceed) {
			// build playlists
			final ArrayList<Playlist> playlists = dialog.importer.getPlaylists();
			// PlaylistItems keep the importer's playlist order; this same vector becomes the list
			// data, so flag changes made by the dialog show directly in the list.
			dialog.items = new Vector<PlaylistItem>(playlists.size());
			
			PlaylistItem currentItem;
			for (final Iterator<Playlist> i = playlists.iterator(); i.hasNext(); ) {
				currentItem = new PlaylistItem(i.next());
				dialog.items.add(currentItem);
			}
			
			// display playlists in a jlist
			final JList list = new JList<PlaylistItem>();
			list.addMouseListener(new ToggleOnClickListener(dialog, list));
			list.addKeyListener(new ToggleOnSpaceListener(dialog, list));
			list.setListData(dialog.items);
			list.setCellRenderer(new FocusPlaylistRenderer());
			dialog.playlistList = list;			
			dialog.playlistList.setAlignmentX(LEFT_ALIGNMENT);
			add(new DropScrollPane(dialog.playlistList));
			dialog.importButton.setEnabled(true);
		}
		else {
			dialog.importButton.setEnabled(false);
		}	
	}
	
	
	
	PlaylistListPanel(PlaylistChooserDialog dialog) {
		this.dialog = dialog;
	}
	
	
	private PlaylistChooserDialog dialog;
}
