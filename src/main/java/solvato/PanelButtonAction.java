/*
 * Above jogwheelCenter, clicks the deck's pitch mode button directly on the calling thread, unlike
 * the Deferred actions that queue their clicks.
 */
package solvato;

final class PanelButtonAction extends OverridableAction
{
    private ConsoleActionMapper mapper;

    PanelButtonAction(ConsoleActionMapper mapper)
    {
	this.mapper = mapper;
    }

    @Override
    final public void actionPerformed(MidiStroke stroke, int deckID)
    {
	int value = stroke.getData2();
	if(value > this.mapper.jogwheelCenter)
	{
	    SoundPlayerPanel panel = this.mapper.getSoundPlayerPanelByPlayerID(deckID);
	    panel.pitchModeButton.doClick(0);
	}
    }
}
