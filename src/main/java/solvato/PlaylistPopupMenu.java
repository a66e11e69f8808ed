/*
 * Builds a playlist table's context menu from a menu definition and carries out the chosen item on
 * that table, its playlist panel or both decks. The constructor loads the items through
 * PanelFactory, disables and relabels two of them when feature 3 is unavailable, and hides the CD
 * item on some Mac systems. actionPerformed dispatches on the source component's name, then hides
 * the menu and repaints the library table whatever the choice.
 */
package solvato;

import com.l2fprod.util.OS;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.logging.Logger;

import javax.swing.JMenuItem;

/**
 * Context menu of a playlist table.
 */
public final class PlaylistPopupMenu extends PreferencePopupMenu implements ActionListener {

	/**
	 * Table the menu was opened for; each action works on it or on the panel and controls it
	 * returns.
	 */
	private BaseTrackTable playlistView = null;
	
	/**
	 * @param playlist
	 */
	public PlaylistPopupMenu(BaseTrackTable playlist) {
		super();
		Logger.getLogger(this.getClass().getName());

		this.playlistView = playlist;
		
		this.playlistView.getTableModel();
		PreferencePopupMenu popup = this;
		// Items are created with this menu as their listener, so their component names must match
		// the strings compared in actionPerformed.
		PanelFactory.getInstance().loadMenu("soundplayer/playlist/popupmenu[@id='table_menu']", popup, this);

		JMenuItem item = null;
			
		// hide Item if neccessary
		if (!AudioPlayer.isFeatureAvailable(3)) {
			PanelFactory.getInstance().setMenuItemEnabled(this, "pl_analyze", false);
			item = PanelFactory.getInstance().findMenuItem(this, "pl_analyze");
			// The null checks let the menu still build if the definition lacks the item.
			if (item != null) {
				item.setText(item.getText() + " (" + "Premium Edition" + ")");
			}
			
			// Take care about beatDetector
			PanelFactory.getInstance().setMenuItemEnabled(this, "pl_calc_bpm", false);
			item = PanelFactory.getInstance().findMenuItem(this, "pl_calc_bpm");
			if (item != null) {
				item.setText(item.getText() + " (" + "Premium Edition" + ")");
			}
		}
	
		// Enable or disable menu items according to operating system
		if (OS.isMacintosh() && SystemInfo2.isX86Family() == 0) {
			PanelFactory.getInstance().findMenuItem(popup, "pl_add_cd").setVisible(false);
		}
	}

	/**
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public final void actionPerformed(ActionEvent ev) {
		Component src = (Component)ev.getSource();
        // Items are told apart only by the component name set in the menu definition.
        String group = src.getName();  // Get the name of the component
		
		if (group.equals("pl_edit")) {
			Track[] items = this.playlistView.getSelectedItems();
			TagEditDialog tagDialog = TagEditDialog.open(items);
			tagDialog.setVisible(true);
		} else if (group.equals("pl_analyze")) {
			this.playlistView.analyzeReplayGain();
		} else if (group.equals("pl_calc_bpm")) {
			this.playlistView.calculateBpm();
		} else if (group.equals("pl_remove")) {
			this.playlistView.removeSelectedTracks(true, false);
		} else if (group.equals("pl_remove_all")) {
			this.playlistView.removeAllTracks(true, false);
		} else if (group.equals("pl_delete")) {
			this.playlistView.deleteSelectedFiles();
		} else if (group.equals("pl_add_files")) {
			this.playlistView.getPlaylistPanel().chooseFiles();
		} else if (group.equals("pl_add_dir")) {
			this.playlistView.getPlaylistPanel().addFiles();
		} else if (group.equals("pl_add_cd")) {
			this.playlistView.getPlaylistPanel().showDialog();
		} else if (group.equals("pl_load")) {
			this.playlistView.getPlaybackControls().loadSelectedTrack();
		} else if (group.equals("pl_save")) {
			this.playlistView.getPlaylistPanel().savePlaylist();
		} else if (group.equals("spread_randomly")) {
			PlaylistPanel player = this.playlistView.getPlaylistPanel();
			DualSoundPlayerPanel dualSoundPlayer = MainWindow.getInstance().getDualSoundPlayer();
	
			SoundPlayerPanel deck1 = dualSoundPlayer.firstPlayer;
			SoundPlayerPanel deck2 = dualSoundPlayer.secondPlayer;
			BaseTrackTable table1 = deck1.playlist.table;
			BaseTrackTable table2 = deck2.playlist.table;
			
			ArrayList items = player.table.getSelectedItemList();
			
			// Row counts are read before any track moves, so they show which deck was empty
			// beforehand.
			int start1 = table1.getTableModel().getRowCount();
			int start2 = table2.getTableModel().getRowCount();
			// deckIndex is 0 when this menu belongs to the first deck's table and 1 otherwise;
			// moved tracks always go to the other deck.
			int deckIndex = table1.equals(player.table) ? 0 : 1;
			
			// Shuffles the selected list in place, so which tracks move is random.
			Collections.shuffle(items);
			
			Iterator it = items.iterator();
			int i = 0;
			while (it.hasNext()) {
				Track track = (Track)it.next();
				
				// every second track goes to the other deck
				if (i++ % 2 == 0) {
					continue;
				}
				
				if (deckIndex == 0) {
					table1.removeTrack(track, false, false);
					table2.appendItem(track);
				} else {
					table2.removeTrack(track, false, false);
					table1.appendItem(track);
				}
			}
			
			table1.refreshTable();
			table2.refreshTable();
	
			// A deck that had no rows before the spread loads the first track it now holds.
			if (start1 == 0) {
				deck1.loadTrack(table1.getItemAt(0), new PropertyChangeListener[0]);
			}
			if (start2 == 0) {
				deck2.loadTrack(table2.getItemAt(0), new PropertyChangeListener[0]);
			}
		} else if (group.equals("spread_equally")) {
			PlaylistPanel player = this.playlistView.getPlaylistPanel();
			DualSoundPlayerPanel dualSoundPlayer = MainWindow.getInstance().getDualSoundPlayer();
	
			SoundPlayerPanel deck1 = dualSoundPlayer.firstPlayer;
			SoundPlayerPanel deck2 = dualSoundPlayer.secondPlayer;
			BaseTrackTable table1 = deck1.playlist.table;
			BaseTrackTable table2 = deck2.playlist.table;
			
			Track[] items = player.table.getSelectedItems();
			
			int start1 = table1.getTableModel().getRowCount();
			int start2 = table2.getTableModel().getRowCount();
			int deckIndex = table1.equals(player.table) ? 0 : 1;
			
			// Same split as spread_randomly but in selection order, with no shuffle.
			for (int i = 0; i < items.length; i++) {
				Track track = items[i];
				
				// every second track goes to the other deck
				if (i % 2 == 0) {
					continue;
				}
				
				if (deckIndex == 0) {
					table1.removeTrack(track, false, false);
					table2.appendItem(track);
				} else {
					table2.removeTrack(track, false, false);
					table1.appendItem(track);
				}
			}
			
			table1.refreshTable();
			table2.refreshTable();
	
			if (start1 == 0) {
				deck1.loadTrack(table1.getItemAt(0), new PropertyChangeListener[0]);
			}
			if (start2 == 0) {
				deck2.loadTrack(table2.getItemAt(0), new PropertyChangeListener[0]);
			}
		} else if (group.equals("pl_shuffle")) {
			PlaylistPanel player = this.playlistView.getPlaylistPanel();
			player.model.shuffle();
			player.table.refreshTable();
		} else if (group.equals("select_all")) {
			this.playlistView.selectAll();
		} else if (group.equals("show_location")) {
			// Runs on its own thread, so this handler returns without waiting for it.
			Thread trd = new Thread(new PlaylistFolderOpener(this.playlistView));
			trd.start();
	    }
		
		// hide context menu
		this.setVisible(false);

		FileArchiveTable archiveTable = LibraryPanel.getInstance().table;
		archiveTable.repaint();
	}
}
