package solvato;

/**
 * Skips to the next track of the deck when the button is pressed.
 */
final class TrackForwardAction extends OverridableAction
{
	private ConsoleActionMapper mapper;

	/**
	 * @param mapper the console action mapper
	 */
	TrackForwardAction(ConsoleActionMapper mapper)
	{
		this.mapper = mapper;
	}

	/**
	 * Clicks the track forward button of the deck above the center value.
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
			panel.trackForwardButton.doClick(0);
		}
	}
}
