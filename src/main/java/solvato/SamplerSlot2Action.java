/*
 * Turns sample player slot 2 on or off by running sampleplayer.slot2_on or slot2_off from the
 * ShortcutManager component's action map with a null event.
 */
package solvato;

final class SamplerSlot2Action extends OverridableAction
{

	private HerculesConsoleMixer owner;
	
	SamplerSlot2Action(HerculesConsoleMixer mixer)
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
					getActionMap().get("sampleplayer.slot2_on").actionPerformed(null);
		}
		else
		{
			ShortcutManager.getInstance().component.
					getActionMap().get("sampleplayer.slot2_off").actionPerformed(null);
		}
	}
}
