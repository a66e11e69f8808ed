/*
 * Moves keyboard focus between the playlist tables of the two players held by the
 * DualSoundPlayerPanel singleton. It also prints each stroke's deck ID to standard output.
 */
package solvato;

import javax.swing.JTable;

final class FocusToggleAction extends OverridableAction {
	FocusToggleAction(final MainController mixer) { }
	@Override
	public final void actionPerformed(final MidiStroke event, final int deckID) {
		final int velocity = event.getData2();
		System.out.println("playerID = " + deckID);
		final DualSoundPlayerPanel manager1 = DualSoundPlayerPanel.getInstance();
		final SoundPlayerPanel firstPlayer = manager1.firstPlayer;
        final PlaylistPanel firstPanel = firstPlayer.playlist; 
        final JTable firstTable = firstPanel.table;
        final DualSoundPlayerPanel manager2 = DualSoundPlayerPanel.getInstance();
        final SoundPlayerPanel secondPlayer = manager2.secondPlayer;
        final PlaylistPanel secondPanel = secondPlayer.playlist;
        final JTable secondTable = secondPanel.table;
        // The second table gets focus only when the first one has it. In every other case,
        // including when neither table has focus, the first table gets it, so repeated strokes
        // alternate between the two.
        if (firstTable.hasFocus()) {
        	secondTable.requestFocus();
        }
        else {
        	firstTable.requestFocus();
        }
	}
}
