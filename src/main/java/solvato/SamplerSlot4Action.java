/*
 * Runs sampleplayer.slot4_on or slot4_off from the ShortcutManager component's action map, passing
 * a null event.
 */
package solvato;

/**
 * switches sample player slot 4 on or off
 */
final class SamplerSlot4Action extends OverridableAction
{

	private HerculesConsoleMixer owner;
	
	SamplerSlot4Action(HerculesConsoleMixer mixer)
	{
		this.owner = mixer;
	}

	@Override
	public final void actionPerformed(MidiStroke stroke, int i)
	{
		int val = stroke.getData2();

		// Only values above the mixer's jogwheelCenter pick on; a value equal to it picks off.
		if (val > this.owner.jogwheelCenter)
		{
			ShortcutManager.getInstance().component.
					getActionMap().get("sampleplayer.slot4_on").actionPerformed(null);
		}
		else
		{
			ShortcutManager.getInstance().component.
					getActionMap().get("sampleplayer.slot4_off").actionPerformed(null);
		}
	}
}
