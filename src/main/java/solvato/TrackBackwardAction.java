package solvato;

/**
 * Goes back to the previous track of the deck when the button is pressed.
 */
final class TrackBackwardAction extends OverridableAction
{
	private ConsoleActionMapper mapper;

	/**
	 * @param mapper the console action mapper
	 */
	TrackBackwardAction(ConsoleActionMapper mapper)
	{
		this.mapper = mapper;
	}

	/**
	 * Clicks the track backward button of the deck above the center value.
	 *
	 * @param stroke the midi stroke
	 * @param deck the deck number
	 */
	@Override
	public final void actionPerformed(MidiStroke stroke, int deck)
	{
		if (stroke.getData2() > mapper.jogwheelCenter)
		{
			SoundPlayerPanel panel = mapper.getSoundPlayerPanelByPlayerID(deck);
			panel.trackBackwardButton.doClick(0);
		}
	}
}
