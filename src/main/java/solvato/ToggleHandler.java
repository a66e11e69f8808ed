/*
 * Toggles a player's pitch mode from a jogwheel MIDI message: above jogwheelCenter queues a bend
 * start once until reset, and at or below always queues a panel reset.
 */
package solvato;

import javax.swing.SwingUtilities;

final class ToggleHandler extends OverridableAction
{
	final ConsoleActionMapper mixer;
	
	ToggleHandler(ConsoleActionMapper mixer)
	{
		this.mixer = mixer;
	}
	
	@Override
	public final void actionPerformed(MidiStroke midiStroke, int playerID)
	{
		int jogwheelValue = midiStroke.getData2();
		
		if (jogwheelValue > mixer.jogwheelCenter)
		{
			if (!mixer.pitchModeFlags[playerID-1])
			{
				SwingUtilities.invokeLater(new ToggleOnTask(this, playerID));
				// Set at once, before the queued task runs, so repeated high values queue only one
				// start.
				mixer.pitchModeFlags[playerID-1] = true;
			}
		}
		else
		{
			SwingUtilities.invokeLater(new PanelResetTask(this, playerID));
			mixer.pitchModeFlags[playerID-1] = false;
		}
	}
}
