/*
 * Mode 0 of the static HerculesConsoleMixer.threeButtonMode, read on every call, selects the
 * resonance toggle and mode 1 selects the low EQ kill. The left section is used for player id 1
 * and the right section for any other id; other modes leave everything untouched.
 */
package solvato;

/**
 * toggles the third toggle of a deck, the normal or the alternative one
 * depending on the control mode
 */
final class ToggleThirdControlAction extends OverridableAction
{

	private HerculesConsoleMixer owner;
	
	ToggleThirdControlAction(HerculesConsoleMixer mixer)
	{
		this.owner = mixer;
	}

	@Override
	public final void actionPerformed(MidiStroke stroke, int playerid)
	{

		int val;
		
		PlayerItemBase ledToggle;
		
		ledToggle = null;
		
		val = stroke.getData2();

		if (playerid == 1)
		{
			// player 1
			if (HerculesConsoleMixer.threeButtonMode == 0)
			{
				ledToggle = AppContext.getInstance().leftSection.getResonanceToggle();

				// A value at or below the mixer's jogwheelCenter returns before the toggle is
				// touched.
				if (val <= this.owner.jogwheelCenter) {
					return;
				}

				// Inverts the current state, so two qualifying strokes in a row restore it.
				ledToggle.setSelected(!ledToggle.isSelected());

			}
			else if (HerculesConsoleMixer.threeButtonMode == 1)
			{
				ledToggle = AppContext.getInstance().leftSection.getLowEqKill();

				if (val <= this.owner.jogwheelCenter) {
					return;
				}
				
				ledToggle.setSelected(!ledToggle.isSelected());

			}

		}
		else
		{
			// player 2
			if (HerculesConsoleMixer.threeButtonMode == 0)
			{
				ledToggle = AppContext.getInstance().rightSection.getResonanceToggle();

				if (val <= this.owner.jogwheelCenter) {
					return;
				}

				ledToggle.setSelected(!ledToggle.isSelected());

			}
			else if (HerculesConsoleMixer.threeButtonMode == 1)
			{
				ledToggle = AppContext.getInstance().rightSection.getLowEqKill();

				if (val <= this.owner.jogwheelCenter) {
					return;
				}
				
				ledToggle.setSelected(!ledToggle.isSelected());

			}
		}
	}
}
