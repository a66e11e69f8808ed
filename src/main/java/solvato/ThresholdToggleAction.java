/*
 * Flips the monitor button of the left section for deck 1 or the right section for deck 2 whenever
 * the value is strictly above jogwheelCenter.
 */
package solvato;

/**
 * Toggles the deck's monitor button when the controller value is
 * above the mapper's threshold.
 */
final class ThresholdToggleAction extends OverridableAction
{
    private ConsoleActionMapper mapper;

    ThresholdToggleAction(ConsoleActionMapper mapper)
    {
	this.mapper = mapper;
    }

    @Override
    final public void actionPerformed(MidiStroke stroke, int deckID)
    {
	int value = stroke.getData2();
	if(value > this.mapper.jogwheelCenter)
	{
	    MonitorToggleButton button;
	    if(deckID == 1)
	    {
		AppContext context = AppContext.getInstance();
		button = context.leftSection.getMonitorButton();
		// The new state is the inverse of the current one, so two qualifying strokes restore the
		// original state.
		button.setSelected(!button.isSelected());
	    }
	    else if(deckID == 2)
	    {
		AppContext context = AppContext.getInstance();
		button = context.rightSection.getMonitorButton();
		button.setSelected(!button.isSelected());
	    }

	}
    }
}
