/*
 * Moves player 1's playlist selection one row up, reaching the mixer through the listener that
 * queued the task.
 */
package solvato;

/**
 * <b>ScratchTimerTask</b> type.
 * 
 */
final class ScratchTimerTask
  implements Runnable
{
  private ScratchTimerListener listener;
  
  ScratchTimerTask(ScratchTimerListener listener)
  {
    this.listener = listener;
  }
  
  public final void run()
  {
    SoundPlayerPanel player1 = listener.mixer.getSoundPlayerPanelByPlayerID(1);
    // The cast below assumes the table is a BaseTrackTable; any other type throws
    // ClassCastException.
    PlaylistPanel playlist1 = player1.playlist;
    ((BaseTrackTable) playlist1.table).moveToPreviousRow(false);
  }
}
