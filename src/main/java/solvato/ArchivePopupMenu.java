/*
 * Context menu for the library's file table that maps each item, looked up by component name
 * through Localizer, to an action on the LibraryPanel, its FileArchiveTable or the two players'
 * playlists. One shared instance is built from the first controller passed in, and its constructor
 * applies the rules that do not depend on the selection. Before showing the menu, callers run
 * updateForGroup, updateForHistoryGroup or disableAll to set which items are enabled from the
 * selected rows and the row count. actionPerformed dispatches on the clicked item's name and then
 * hides the menu.
 */
package solvato;

import com.l2fprod.util.OS;
import com.solvato.preferences.SystemPreferences;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.logging.Logger;

import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

/**
 * A popup menu for a file archive table.
 */
@SuppressWarnings("serial")
public class ArchivePopupMenu extends PreferencePopupMenu implements ActionListener {

	static {
		Logger.getLogger(ArchivePopupMenu.class.getName());
	}

	/**
	 * Creates the shared menu lazily; the controller passed on later calls is ignored, so every
	 * caller gets the menu bound to the first LibraryPanel.
	 */
	public static ArchivePopupMenu getInstance(LibraryPanel controller) {
		if (instance == null) {
			instance = new ArchivePopupMenu(controller);
		}
		return instance;
	}
	
	
	/**
	 * Loads the items under the given menu key with this menu as their action listener. The update
	 * methods find these items again by name, so their names must match the loaded menu.
	 */
	private ArchivePopupMenu(LibraryPanel controller) {
		this.controller = controller;
		table = controller.table;	

		Localizer.getInstance().loadMenu("filearchive,table,popupmenu", this, this);
		addMenuExpandItem();		
		
		// features that are not available get an edition hint
		if (!AudioPlayer.isFeatureAvailable(3)) {
			setItemEnabled("analyze", false);
			JMenuItem item = Localizer.getInstance().findMenuItem(this, "analyze");
			if (item != null) {
				item.setText(item.getText() + " (" + "SolvaTo Professional" + ")");
			}
			item = Localizer.getInstance().findMenuItem(this, "calc_bpm");
			if (item != null) {
				item.setText(item.getText() + " (" + "SolvaTo Professional" + ")");
			}
			setItemEnabled("calc_bpm", false);
		}
		
		// On Macintosh, when SystemInfo2.isX86Family() returns 0, CD import and file deletion are
		// hidden; findMenuItem is dereferenced directly, so both items must exist.
		if (OS.isMacintosh() && SystemInfo2.isX86Family() == 0) {
			JMenuItem item = Localizer.getInstance().findMenuItem(this, "add_cd");
			item.setVisible(false);
				
			item = Localizer.getInstance().findMenuItem(this, "delete");
			item.setVisible(false);
		}
			
		// Only updatePlaylistItems shows the waitlist item, and it runs only in isUM25 mode, so
		// outside that mode the item stays hidden.
		if (!SystemPreferences.getInstance().isUM25()) {
			Localizer.getInstance().findMenuItem(this, "add_to_waitlist").setVisible(false);
		}	
	}
	

	/**
	 * Each branch matches a distinct name, so at most one action runs, and the popup is hidden
	 * afterwards.
	 */
	public void actionPerformed(ActionEvent e) {
		Component menuItem = (Component) e.getSource();
		String name = menuItem.getName();
					
		// This pair is a separate if statement, so the chain below is still tested for these names
		// but matches none of them.
		if (name.equals("add_to_playlist1"))
			controller.addSelectedToPlaylist(1);
		else if (name.equals("add_to_playlist2"))
			controller.addSelectedToPlaylist(2);
		
		if (name.equals("load_into_player1"))
			loadIntoPlayer(1);
		else if (name.equals("load_into_player2"))
			loadIntoPlayer(2);
		else if (name.equals("spread_randomly")) {
			// Shuffles the selected tracks and deals them alternately, even positions to player 1
			// and odd positions to player 2; with 5 tracks, player 1 gets 3 and player 2 gets 2.
			final SoundPlayerPanel player1 = MainWindow.getInstance().getDualSoundPlayer().firstPlayer;
			final SoundPlayerPanel player2 = MainWindow.getInstance().getDualSoundPlayer().secondPlayer;
			final ArrayList<Track2> tracks = table.getSelectedTrackList();
			
			// Row counts are taken before adding, so a playlist that was empty beforehand can have
			// its first new entry loaded into its player afterwards.
			final int rc1 = player1.playlist.table.getTableModel().getRowCount();
			final int rc2 = player2.playlist.table.getTableModel().getRowCount();
			
			Collections.shuffle(tracks);
			final int num = tracks.size();
			for (int i = 0; i < num; i++) {
				if (i % 2 == 0) {
					player1.playlist.table.addEntry(tracks.get(i));
				} else {
					player2.playlist.table.addEntry(tracks.get(i));
				}
			}
			
			// update playlists
			player1.playlist.table.refreshTable();
			player2.playlist.table.refreshTable();
			
			// load first track automatically
			if (rc1 == 0) {
				// The playlist was empty before, so row 0 is the first track dealt to this player.
				player1.loadTrack(player1.playlist.table.getItemAt(0), new PropertyChangeListener[0]);
			}
			if (rc2 == 0) {
				player2.loadTrack(player2.playlist.table.getItemAt(0), new PropertyChangeListener[0]);
			}
		}
		else if (name.equals("spread_equally")) {
			// Deals the tracks in the same way without shuffling, keeping the selection order:
			// tracks 0, 2 and 4 go to player 1, and 1 and 3 go to player 2.
			final SoundPlayerPanel player1 = MainWindow.getInstance().getDualSoundPlayer().firstPlayer;
			final SoundPlayerPanel player2 = MainWindow.getInstance().getDualSoundPlayer().secondPlayer;
			final Track2[] tracks = table.getSelectedTracks();
			
			final PlaylistTable table1 = player1.playlist.table;
			final PlaylistTable table2 = player2.playlist.table;
			
			final int rc1 = player1.playlist.table.getTableModel().getRowCount();
			final int rc2 = player2.playlist.table.getTableModel().getRowCount();
			
			for (int i = 0; i < tracks.length; i++) {
				if (i % 2 == 0) {
					table1.addEntry(tracks[i]);
				} else {
					table2.addEntry(tracks[i]);
				}
			}
			
			// update playlists
			player1.playlist.table.refreshTable();
			player2.playlist.table.refreshTable();
			
			// load first track automatically
			if (rc1 == 0) {
				player1.loadTrack(table1.getItemAt(0), new PropertyChangeListener[0]);

			}
			if (rc2 == 0) {
				player2.loadTrack(table2.getItemAt(0), new PropertyChangeListener[0]);
			}
		}
		else if (name.equals("add_files")) {
			controller.importFiles();
		}
		else if (name.equals("add_dir")) {
			SwingUtilities.invokeLater(new Thread(new AddFilesRunnable(controller)));
		}
		else if (name.equals("add_cd")) {
			LibraryPanel.showCdOpenDialog();
		}
		else if (name.equals("remove")) {
			table.removeSelectedFromGroup();
		}
		else if (name.equals("remove_all")) {			
			// Puts the group's name in place of $1 in the confirmation text; nothing is cleared
			// unless the dialog returns 0.
			final FolderNode currentSelection = controller.tree.getSelectedGroup();
			final String title = controller.messages.getString("general,dialogs,fa_remove_all_files_confirmation,title");
			final String message = controller.messages.getString("general,dialogs,fa_remove_all_files_confirmation,message");

			final int answer = MessageDialogs.showConfirmDialog(MainWindow.getInstance(), 
					message.replace("$1", currentSelection.getName2()),
					title, 
					0);
			if (answer == 0) {
				// The group with id "2" is cleared through MixingHistory.clearHistory instead of
				// the group manager; the table is refreshed either way.
				if (currentSelection.getId().equals("2")) {
					MixingHistory.getInstance().clearHistory();
				}
				else {
					controller.groupManager.clearGroup(currentSelection);
				}
				controller.refresh(false, false, new Runnable[0]);
			}
		}
		else if (name.equals("delete")) {
			table.deleteSelectedFiles();
		}
		else if (name.equals("edit_id3tags")) {
			controller.showProperties();
		}
		else if (name.equals("read_id3tags")) {
			controller.readSelectedTags();
		}
		else if (name.equals("analyze")) {
			controller.analyzeReplayGain();
		}
		else if (name.equals("calc_bpm")) {
			// If getSelectedItems returns null, nothing is started.
			final ArrayList items = controller.getSelectedItems();
			if (items != null) {
				final ListSaveWorker worker = new ListSaveWorker(items);
				worker.execute();
			}
		}
		else if (name.equals("select_all")) {
			controller.table.selectAll();
		}
		else if (name.equals("show_location")) {
			(new Thread(new OpenSelectedFolderAction(controller))).start();
		}

		setVisible(false);
	}
	
	
	private void loadIntoPlayer(int playerId) {
		controller.loadSelectedIntoPlayer(playerId);
	}
	
	
	private void setItemEnabled(String name, boolean enabled) {
		Localizer.getInstance().setMenuItemEnabled(this, name, enabled);	
	}
	
	
	/**
	 * Called only in isUM25 mode. When the third middle console panel shows the waitlist card,
	 * only add_to_waitlist is visible and the playlist and spread items are hidden. Otherwise the
	 * reverse holds, and the playlist items are enabled only when rows are selected. The waitlist
	 * item's enabled state is never changed here.
	 */
	private void updatePlaylistItems(boolean isDisabled) {
		// is waitlist placed in third middle console panel?
		if (SystemPreferences.getInstance().getMiddleConsolePanel3Card().equals("card.waitlist")) {
			// show only add to waitlist
			JMenuItem item;
			
			item = Localizer.getInstance().findMenuItem(this, "add_to_waitlist");
			item.setVisible(true);
			
			item = Localizer.getInstance().findMenuItem(this, "add_to_playlist1");
			item.setVisible(false);
			item = Localizer.getInstance().findMenuItem(this, "add_to_playlist2");
			item.setVisible(false);

			item = Localizer.getInstance().findMenuItem(this, "spread");
			item.setVisible(false);
		}
		else {
			Localizer.getInstance().findMenuItem(this, "spread").setVisible(true);
						
			JMenuItem item;
			
			// add to playlist 1
			item = Localizer.getInstance().findMenuItem(this, "add_to_playlist1");
			item.setVisible(true);
			item.setEnabled(!isDisabled);
			
			// add to playlist 2
			item = Localizer.getInstance().findMenuItem(this, "add_to_playlist2");
			item.setVisible(true);
			item.setEnabled(!isDisabled);

			item = Localizer.getInstance().findMenuItem(this, "add_to_waitlist");
			item.setVisible(false);
		}
	}
	
	
	
	/**
	 * For an ordinary group, adding files and folders is always allowed. Selection-based items
	 * need at least one selected row, and select_all and remove_all need a non-empty table.
	 */
	public final void updateForGroup() {
		// table has to have at least one selected row 
		final boolean isDisabled = table.getSelectedRowCount() <= 0;
		final boolean isTableEmpty = table.getRowCount() <= 0;
		
		if (SystemPreferences.getInstance().isUM25()) {
			// update dynamic playlist items
			updatePlaylistItems(isDisabled);
		}
		else {
			// add to playlist
			setItemEnabled("add_to_playlist1", !isDisabled);
			setItemEnabled("add_to_playlist2", !isDisabled);
		}
		
		// add_files
		setItemEnabled("add_files", true);

		// add_dir
		setItemEnabled("add_dir", true);
		
		// load_into_player
		setItemEnabled("load_into_player1", !isDisabled);
		setItemEnabled("load_into_player2", !isDisabled);
		
		// select all
		setItemEnabled("select_all", !isTableEmpty);

		// remove all
		setItemEnabled("remove_all", !isTableEmpty);
		
		// Repeats the constructor's platform rule so add_cd stays hidden there; elsewhere it is
		// enabled.
		if (OS.isMacintosh() && SystemInfo2.isX86Family() == 0) {
			JMenuItem item = Localizer.getInstance().findMenuItem(this, "add_cd");
			item.setVisible(false);
		}
		else {
			// add_cd
			setItemEnabled("add_cd", true);
		}
				
		// remove
		setItemEnabled("remove", !isDisabled);

		// delete
		setItemEnabled("delete", !isDisabled);
		
		// read_id3
		setItemEnabled("read_id3tags", !isDisabled);
		
		// edit_tags
		setItemEnabled("edit_id3tags", !isDisabled);
		
		// calc_bpm
		setItemEnabled("calc_bpm", AudioPlayer.isFeatureAvailable(3) && !isDisabled);

		// analyze 
		updateAnalyze(!isDisabled);
		
		// equally spread
		setItemEnabled("spread", !isDisabled);
		setItemEnabled("spread_randomly", !isDisabled);
		setItemEnabled("spread_equally", !isDisabled);
		
		// show location
		try {
			// show_location is enabled only when the first selected track's file has a parent
			// directory; a null track or any exception disables it.
			final Track2 firstTrack = table.getFirstSelectedTrack();
			if (firstTrack != null && firstTrack.getFile().getParentFile() != null) {
				setItemEnabled("show_location", true);
			}
			else {
				setItemEnabled("show_location", false);
			}
		}
		catch (Exception e) {
			setItemEnabled("show_location", false);
		}
	}
	
	
	/**
	 * For the history group, nothing can be added, removed or deleted. Playback, playlist, tag
	 * reading and analyze items follow the selection, edit_id3tags allows only a single selected
	 * row, and show_location is hidden.
	 */
	public final void updateForHistoryGroup() {
		// table has to have at least one selected row
		final boolean isDisabled = table.getSelectedRowCount() <= 0;
		final boolean isTableEmpty = table.getRowCount() <= 0;
		
		if (SystemPreferences.getInstance().isUM25()) {
			// update dynamic playlist items
			updatePlaylistItems(isDisabled);
		}
		else {
			// add to playlist
			setItemEnabled("add_to_playlist1", !isDisabled);
			setItemEnabled("add_to_playlist2", !isDisabled);
			setItemEnabled("spread_randomly", !isDisabled);
			setItemEnabled("add_uniformly", !isDisabled);
		}
		
		// add_files
		setItemEnabled("add_files", false);

		// add_dir
		setItemEnabled("add_dir", false);
		
		// add_cd
		setItemEnabled("add_cd", false);

		// remove
		setItemEnabled("remove", false);

		// remove all
		setItemEnabled("remove_all", false);
		
		// delete
		setItemEnabled("delete", false);

		// analyze 
		updateAnalyze(true);
		
		// equally spread
		setItemEnabled("spread", !isDisabled);
		setItemEnabled("spread_randomly", !isDisabled);
		setItemEnabled("spread_equally", !isDisabled);
		
		// read_id3
		setItemEnabled("read_id3tags", !isDisabled);
		
		// edit ID3 tags is disabled in multi selection
		if (table.getSelectedRowCount() > 1)
			setItemEnabled("edit_id3tags", false);
		else
			setItemEnabled("edit_id3tags", !isDisabled);
		
		// load_into_player
		setItemEnabled("load_into_player1", !isDisabled);
		setItemEnabled("load_into_player2", !isDisabled);
		
		// select all
		setItemEnabled("select_all", !isTableEmpty);					

		// calc_bpm
		setItemEnabled("calc_bpm", AudioPlayer.isFeatureAvailable(3) && !isDisabled);
		
		// show_location
		Localizer.getInstance().findMenuItem(this, "show_location").setVisible(false);
	}
	
	
	/**
	 * Disables every item; in isUM25 mode, updatePlaylistItems(true) still sets which playlist
	 * items are visible.
	 */
	public final void disableAll() {
		if (SystemPreferences.getInstance().isUM25()) {
			// update dynamic playlist items
			updatePlaylistItems(true);
		}
		else {
			// add to playlist
			setItemEnabled("add_to_playlist1", false);
			setItemEnabled("add_to_playlist2", false);
		}
		
		// add_files
		setItemEnabled("add_files", false);

		// add_dir
		setItemEnabled("add_dir", false);
		
		// add_cd
		setItemEnabled("add_cd", false);

		// remove
		setItemEnabled("remove", false);

		// remove all
		setItemEnabled("remove_all", false);
		
		// delete
		setItemEnabled("delete", false);

		// analyze 
		updateAnalyze(false);
		
		// equally spread
		setItemEnabled("spread", false);
		setItemEnabled("spread_randomly", false);
		setItemEnabled("spread_equally", false);
		
		// read_id3
		setItemEnabled("read_id3tags", false);

		// edit ID3 tags
		setItemEnabled("edit_id3tags", false);
		
		// load_into_player
		setItemEnabled("load_into_player1", false);
		setItemEnabled("load_into_player2", false);
		
		// select all
		setItemEnabled("select_all", false);					

		// calc_bpm
		setItemEnabled("calc_bpm", AudioPlayer.isFeatureAvailable(3) && false);
		
		// show_location
		setItemEnabled("show_location", false);			
	}
	
	
	/**
	 * Passing true enables analyze only when feature 3 is available and at least one row is
	 * selected; passing false disables it. updateForGroup passes whether rows are selected, and
	 * updateForHistoryGroup always passes true.
	 */
	private void updateAnalyze(boolean isDisabled) {
		if (AudioPlayer.isFeatureAvailable(3) && isDisabled) {
			if (table.getSelectedRowCount() > 0)
				setItemEnabled("analyze", true);
			else
				setItemEnabled("analyze", false);
		}
		else
			setItemEnabled("analyze", false);
	}
	
	public static ArchivePopupMenu instance;
	/**
	 * Taken from controller.table at construction; it supplies the selection counts and runs the
	 * table actions.
	 */
	private FileArchiveTable table;
	private LibraryPanel controller;  
}
