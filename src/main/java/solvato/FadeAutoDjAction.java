package solvato;

/**
 * Turns the auto DJ (automix) of the fading panel on or off.
 */
final class FadeAutoDjAction extends OverridableAction
{
	private ConsoleActionMapper mapper;

	/**
	 * @param mapper the console action mapper
	 */
	FadeAutoDjAction(ConsoleActionMapper mapper)
	{
		this.mapper = mapper;
	}

	/**
	 * Toggles the automix button above the center value.
	 *
	 * @param stroke the midi stroke
	 * @param deck the deck number
	 */
	@Override
	public final void actionPerformed(MidiStroke stroke, int deck)
	{
		if (stroke.getData2() > mapper.jogwheelCenter)
		{
			AutoMixButton toggle = FadingPanel.getInstance().getToggle();
			toggle.setSelected(!toggle.isSelected());
		}
	}
}
