/*
 * Runs on the event thread, lowering the given player's progress bar by passing the negated
 * adjuster amount to nudgeByAmount.
 */
package solvato;

final class VolumeDownTask implements Runnable
{
	private int playerID;
	private VolumeAdjuster adjuster;
	VolumeDownTask(VolumeAdjuster adjuster, int playerID)
	{
		this.playerID = playerID;
		this.adjuster = adjuster;
	}

	public final void run()
	{
		SoundPlayerPanel panel = adjuster.mixer.getSoundPlayerPanelByPlayerID(playerID);
		panel.progressBar.nudgeByAmount(-adjuster.amount);
	}
}
