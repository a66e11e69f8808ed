/*
 * Sends a stroke's data2 value to the pan knob of the left section when the mixer's
 * focusedPlayerId is 1, otherwise of the right section.
 */
package solvato;

final class ControlAction2 extends OverridableAction
{
	private HerculesConsoleMixer owner;
	
	ControlAction2(HerculesConsoleMixer mixer)
	{
		this.owner = mixer;
	}
	

	@Override
	public final void actionPerformed(MidiStroke stroke, int i)
	{
		int val = stroke.getData2();

		MixerKnob knob;
		if (this.owner.focusedPlayerId == 1)
		{
			knob = AppContext.getInstance().leftSection.getPanKnob();
		}
		else
		{
			knob = AppContext.getInstance().rightSection.getPanKnob();
		}
		knob.applyKnobMode(val);

	}
}
