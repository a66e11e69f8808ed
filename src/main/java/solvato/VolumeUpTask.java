/*
 * Runs on the event thread, raising the given player's progress bar by passing the adjuster's
 * amount to nudgeByAmount.
 */
package solvato;

final class VolumeUpTask implements Runnable
{
	private int playerID;
	private VolumeAdjuster adjuster;
	VolumeUpTask(VolumeAdjuster adjuster, int playerID)
	{
		this.adjuster = adjuster;
		this.playerID = playerID;
	}

	public final void run()
	{
		SoundPlayerPanel panel = adjuster.mixer.getSoundPlayerPanelByPlayerID(playerID);
		panel.progressBar.nudgeByAmount(adjuster.amount);
	}
}
