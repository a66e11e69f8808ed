/*
 * On the event thread, moves player 1's playlist table forward one row with moveToNextRow(false);
 * the table must be a BaseTrackTable.
 */
package solvato;

final class PlayerOneUpdateTask
    implements Runnable
{
    private PlayerOneActionListener owner;

    PlayerOneUpdateTask(PlayerOneActionListener listener)
    {
        this.owner = listener;
    }

    public final void run()
    {
    	/* owner.owner is the herculesconsolemixer */
    	SoundPlayerPanel soundPlayerPanel;
    	PlaylistPanel playlist;

    	soundPlayerPanel = this.owner.owner.getSoundPlayerPanelByPlayerID(1);

    	playlist = soundPlayerPanel.playlist;

    	((BaseTrackTable)playlist.table).moveToNextRow(false);
    }
}
