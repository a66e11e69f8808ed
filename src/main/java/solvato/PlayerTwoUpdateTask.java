/*
 * On the event thread, reaches the mixer through the listener and moves player 2's playlist table
 * back one row with moveToPreviousRow(false).
 */
package solvato;

final class PlayerTwoUpdateTask
    implements Runnable
{
    private PlayerTwoActionListener owner;

    PlayerTwoUpdateTask(PlayerTwoActionListener listener)
    {
        this.owner = listener;
    }

    public final void run()
    {
    	SoundPlayerPanel soundPlayerPanel;
    	PlaylistPanel playlist;

    	soundPlayerPanel = this.owner.owner.getSoundPlayerPanelByPlayerID(2);

    	playlist = soundPlayerPanel.playlist;

        ((BaseTrackTable)playlist.table).moveToPreviousRow(false);
    }
}
