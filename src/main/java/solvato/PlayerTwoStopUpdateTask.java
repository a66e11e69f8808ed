/*
 * On the event thread, reaches the mixer through the listener and moves player 2's playlist table
 * forward one row; the table must be a BaseTrackTable.
 */
package solvato;

final class PlayerTwoStopUpdateTask
    implements Runnable
{
    private PlayerTwoStopActionListener owner;

    PlayerTwoStopUpdateTask(PlayerTwoStopActionListener listener)
    {
        this.owner = listener;
    }

    public final void run()
    {
    	SoundPlayerPanel soundPlayerPanel;
    	PlaylistPanel playlist;

     soundPlayerPanel = this.owner.owner.getSoundPlayerPanelByPlayerID(2);
    	
    	playlist = soundPlayerPanel.playlist;
    	
    	((BaseTrackTable)playlist.table).moveToNextRow(false);
    }
}
