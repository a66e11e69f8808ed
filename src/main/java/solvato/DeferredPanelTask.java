/*
 * Clicks the cue button of the deck's panel, found through the owner's mapper; doClick(0) uses no
 * press delay.
 */
package solvato;

final class DeferredPanelTask implements Runnable
{
    private DeferredPanelAction owner;
    private int deck;

    DeferredPanelTask(DeferredPanelAction owner, int deck)
    {
	this.owner = owner;
	this.deck = deck;
    }

    public final void run()
    {
	SoundPlayerPanel panel = this.owner.mapper.getSoundPlayerPanelByPlayerID(this.deck);
	panel.cueButton.doClick(0);
    }
}
