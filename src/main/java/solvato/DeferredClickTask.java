/*
 * Queued on the Swing event thread by DeferredClickAction. It finds the deck's panel through the
 * owner's mapper and clicks its playPause button.
 */
package solvato;

final class DeferredClickTask implements Runnable
{
    private DeferredClickAction owner;
    private int deck;

    DeferredClickTask(DeferredClickAction owner, int deck)
    {
	this.owner = owner;
	this.deck = deck;
    }

    public final void run()
    {
	SoundPlayerPanel panel = this.owner.mapper.getSoundPlayerPanelByPlayerID(this.deck);
	PlayButton3 button = panel.playPause;
	button.doClick(0);
    }
}
