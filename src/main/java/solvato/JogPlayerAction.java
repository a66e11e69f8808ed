/*
 * Hands data2 to the pitch slider of the player selected in the device preferences, deferring the
 * update to the Swing event thread.
 */
package solvato;

import com.solvato.midi.americanAudio.radius1000.MidiPreferences_AmericanAudio_Radius1000;

import javax.swing.SwingUtilities;

final class JogPlayerAction extends OverridableAction {
	final ActionMapper mixer;
	
	JogPlayerAction(ActionMapper mixer) {
		this.mixer = mixer;
	}

	@Override
	public final void actionPerformed(MidiStroke e, int player) {
		int dataValue2 = e.getData2();
		
		e.getData1();
		e.getData2();
		// The player argument is not used. The target comes from the preferences singleton and is
		// read when the message arrives, not when the update runs.
		int playerID = MidiPreferences_AmericanAudio_Radius1000.getInstance().getPlayerID();
		SwingUtilities.invokeLater(new JogPlayerRunnable(this, playerID, dataValue2));
	}
}
