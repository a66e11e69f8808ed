/*
 * Turns sample player slot 6 on or off by running sampleplayer.slot6_on or slot6_off from the
 * ShortcutManager component's action map with a null event.
 */
package solvato;

final class SamplerSlot6Action extends OverridableAction
{

	private HerculesConsoleMixer owner;
	
	SamplerSlot6Action(HerculesConsoleMixer mixer)
	{
		this.owner = mixer;
	}

	@Override
	public final void actionPerformed(MidiStroke stroke, int i)
	{
		int val = stroke.getData2();

		// A value equal to jogwheelCenter counts as off.
		if (val > this.owner.jogwheelCenter)
		{
			ShortcutManager.getInstance().component.
					getActionMap().get("sampleplayer.slot6_on").actionPerformed(null);
		}
		else
		{
			ShortcutManager.getInstance().component.
					getActionMap().get("sampleplayer.slot6_off").actionPerformed(null);
		}
	}
}
