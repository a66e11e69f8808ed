/*
 * The stored focusedPlayerId is what ControlAction2 reads to choose a pan knob. Side 1 lights
 * playLed and darkens loopLed, and any other side does the reverse.
 */
package solvato;

/**
 * sets the focused player and switches the LEDs accordingly
 */
final class ModeSwitchAction extends OverridableAction
{

	private HerculesConsoleMixer owner;
	
	ModeSwitchAction(HerculesConsoleMixer mixer)
	{
		this.owner = mixer;
	}

	@Override
	public final void actionPerformed(MidiStroke stroke, int side)
	{
		this.owner.focusedPlayerId = side;

		if (this.owner.focusedPlayerId == 1)
		{
			this.owner.sendMidiOut(this.owner.playLed, true);
			this.owner.sendMidiOut(this.owner.loopLed, false);
		}
		else
		{
			this.owner.sendMidiOut(this.owner.playLed, false);
			
			this.owner.sendMidiOut(this.owner.loopLed, true);
		}
	}
}
