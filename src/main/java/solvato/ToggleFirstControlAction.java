/*
 * Flips a toggle in a deck section when the stroke's data2 exceeds the mixer's jogwheelCenter; id
 * 1 targets the left section and any other id the right. The static
 * HerculesConsoleMixer.threeButtonMode, read on each call, chooses the cutoff toggle at 0 or the
 * high EQ kill at 1. Any other mode changes nothing.
 */
package solvato;

final class ToggleFirstControlAction extends OverridableAction
{

	private HerculesConsoleMixer owner;
	
	ToggleFirstControlAction(HerculesConsoleMixer mixer)
	{
		this.owner = mixer;
	}

	@Override
	public final void actionPerformed(MidiStroke stroke, int i)
	{
		int theByte;
		
		PlayerItemBase ledToggle;
		
		ledToggle = null;

		theByte = stroke.getData2();

		if (i == 1)
		{
			if (HerculesConsoleMixer.threeButtonMode == 0)
			{
				ledToggle = AppContext.getInstance().leftSection.getCutoffToggle();

				// Values at or below jogwheelCenter return here, so the toggle flips once for each
				// value above it.
				if (theByte <= this.owner.jogwheelCenter) {
					return;
				}
				
				// Inverts the current state, so two qualifying strokes in a row restore it.
				ledToggle.setSelected(!ledToggle.isSelected());

			}
			else if (HerculesConsoleMixer.threeButtonMode == 1)
			{
				
				ledToggle = AppContext.getInstance().leftSection.getHighEqKill();

				if (theByte <= this.owner.jogwheelCenter) {
					return;
				}
				
				ledToggle.setSelected(!ledToggle.isSelected());

			}
		} else
		{
			if (HerculesConsoleMixer.threeButtonMode == 0)
			{
				
				ledToggle = AppContext.getInstance().rightSection.getCutoffToggle();

				if (theByte <= this.owner.jogwheelCenter) {
					return;
				}
				
				ledToggle.setSelected(!ledToggle.isSelected());

			}
			else if (HerculesConsoleMixer.threeButtonMode == 1)
			{
				
				ledToggle = AppContext.getInstance().rightSection.getHighEqKill();

				if (theByte <= this.owner.jogwheelCenter) {
					return;
				}
				
				ledToggle.setSelected(!ledToggle.isSelected());

			}

		}
	}
}
