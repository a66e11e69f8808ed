/*
 * Adds a track to the deck's playlist table, loads it into the deck's panel, then refreshes the
 * table.
 */
package solvato;

import java.beans.PropertyChangeListener;

final class ListenerAttachTask implements Runnable
{
    private int deck;
    private Track2 track;
    private ConsoleActionMapper mapper;

    ListenerAttachTask(ConsoleActionMapper mapper, int deck, Track2 track)
    {
	this.mapper = mapper;
	this.deck = deck;
	this.track = track;
    }

    public final void run()
    {
	SoundPlayerPanel panel = this.mapper.getSoundPlayerPanelByPlayerID(this.deck);
	PlaylistPanel playlist = panel.playlist;
	BaseTrackTable table = playlist.table;
	table.addEntry(this.track);
	// An empty array, so loadTrack is given no extra listeners.
	PropertyChangeListener[] listeners = new PropertyChangeListener[0];
	panel.loadTrack(Track.fromEntry(this.track), listeners);
	// Refresh runs last so the table shows the entry added above.
	table.refreshTable();
    }
}
