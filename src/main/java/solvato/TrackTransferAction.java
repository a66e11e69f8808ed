/*
 * Handles a note-on from a console deck by moving that deck's selected track into the other
 * player's playlist, just after the track that player is playing, and loading it when the target
 * list was empty.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import java.beans.PropertyChangeListener;

/**
 * Moves the selected track of a player's playlist to the playlist of the
 * other player.
 */
final class TrackTransferAction extends OverridableAction {

    private ConsoleActionMapper controller;

    TrackTransferAction(ConsoleActionMapper consoleActionMapper) {
        controller = consoleActionMapper;
    }

    /**
     * Moves the selected track on a note on message.
     * 
     * @param midiStroke
     * @param deviceID the id for the appropriate deck
     */
    @Override
    public final void actionPerformed(MidiStroke midiStroke, int deviceID) {
        // Other commands are ignored, so a button's release does not move a second track.
        if (midiStroke.getCommand() == KeyMapBase.statusNoteOn) {
            SoundPlayerPanel deck = controller.getSoundPlayerPanelByPlayerID(deviceID);
            PlaylistPanel playlistPane = deck.playlist;
            BaseTrackTable table = playlistPane.table;

            deck = DualSoundPlayerPanel.getInstance().getOtherPlayer(deck);
            playlistPane = deck.playlist;
            BaseTrackTable table2 = playlistPane.table;
            Track trackItem;
            if ((trackItem = table.getSelectedItem()) != null) {
                // The row count and both selections are read before the move. A tableSize of 0
                // therefore means the target playlist was empty beforehand, and the old rows can
                // be reselected after the refresh.
                int tableSize = table2.getRowCount();
                int sourcePos = table.getSelectedRow();
                int targetPos = table2.getSelectedRow();
                table.removeTrack(trackItem, true, false);
                // The track goes right after the playing entry: at index 4 when index 3 is
                // playing.
                table2.insertItem(trackItem, table2.getPlayingIndex() + 1);
                // Load the track into an empty target player
                if (tableSize == 0) {
                    // With the stop-only preference on, the track is loaded only when the target
                    // player is not playing; otherwise it is loaded at once.
                    if (SystemPreferences.getInstance().sp_isLoadTracksOnlyIfPlayerIsStopped()) {
                        SoundPlayerPanel deck2 = table2.getPlaybackControls();
                        if (!deck2.settings.isPlaying()) {
                            table2.getPlaybackControls().loadTrack(trackItem, new PropertyChangeListener[0]);
                        }
                    } else {
                        table2.getPlaybackControls().loadTrack(trackItem, new PropertyChangeListener[0]);
                    }
                }
                table.refreshTable();
                table2.refreshTable();
                // Reselects the previous row numbers in both tables after the refresh.
                table.selectRow(sourcePos);
                table2.selectRow(targetPos);
            }
        }
    }
}
