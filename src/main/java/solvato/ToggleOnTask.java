/*
 * Runs on the event thread and starts the pitch bend-up button of the panel for the given player
 * ID.
 */
package solvato;

final class ToggleOnTask implements Runnable
{
	private int playerID;
	private ToggleHandler toggler;
	ToggleOnTask(ToggleHandler toggler, int playerID)
	{
		this.toggler = toggler;
		this.playerID = playerID;
	}
	
	public final void run()
	{
		SoundPlayerPanel panel = toggler.mixer.getSoundPlayerPanelByPlayerID(playerID);
		panel.pitchBendUpButton.startBend();
	}
}
