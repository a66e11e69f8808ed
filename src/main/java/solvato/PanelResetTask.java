/*
 * Stops the bend on the deck's pitch-bend-up button, finding the panel through the owner's mixer.
 */
package solvato;

final class PanelResetTask implements Runnable
{
    private int deck;
    private ToggleHandler owner;

    PanelResetTask(ToggleHandler owner, int deck)
    {
	this.owner = owner;
	this.deck = deck;
    }

    public final void run()
    {
	SoundPlayerPanel panel = this.owner.mixer.getSoundPlayerPanelByPlayerID(this.deck);
	panel.pitchBendUpButton.stopBend();
    }
}
