/*
 * Turns a jogwheel MIDI message into a fixed-size volume nudge for one player: data above
 * jogwheelCenter queues an increase by amount on the event thread, anything else a decrease.
 */
package solvato;

import javax.swing.SwingUtilities;

final class VolumeAdjuster extends OverridableAction
{
	final double amount;
	final ConsoleActionMapper mixer;
	VolumeAdjuster(ConsoleActionMapper mixer, double amount)
	{
		this.mixer = mixer;
		this.amount = amount;
	}
	
	@Override
	public final void actionPerformed(MidiStroke midiStroke, int playerID)
	{
		int jogwheelValue = midiStroke.getData2();
		
		if (jogwheelValue > mixer.jogwheelCenter)
		{
			SwingUtilities.invokeLater(new VolumeUpTask(this, playerID));
		}
		else
		{
			SwingUtilities.invokeLater(new VolumeDownTask(this, playerID));
		}
	}
}
