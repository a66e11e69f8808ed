/*
 * Syncs BPM on the main window's first player for deck 1 or second player for deck 2. Other deck
 * IDs do nothing.
 */
package solvato;

final class ReloadPlayerAction extends OverridableAction
{
    private ConsoleActionMapper mapper;

    ReloadPlayerAction(ConsoleActionMapper mapper)
    {
	this.mapper = mapper;
    }

    @Override
    final public void actionPerformed(MidiStroke stroke, int deckID)
    {
	int value = stroke.getData2();
	// Uses >=, so a value equal to jogwheelCenter also triggers, unlike the strict > tests
	// elsewhere.
	if(value >= this.mapper.jogwheelCenter)
	{
	    SoundPlayerPanel panel;
	    if(deckID == 1)
	    {
		panel = MainWindow.getInstance().getDualSoundPlayer().firstPlayer;
		panel.syncBpm();
	    }
	    else if(deckID == 2)
	    {
		panel = MainWindow.getInstance().getDualSoundPlayer().secondPlayer;
		panel.syncBpm();
	    }

	}
    }
}
