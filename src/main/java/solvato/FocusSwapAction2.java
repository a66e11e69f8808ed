/*
 * Moves keyboard focus between the two players' playlist tables, whatever the stroke value. If the
 * first table has focus the second requests it; otherwise the first does, so repeated strokes
 * alternate.
 */
package solvato;

import javax.swing.JTable;

final class FocusSwapAction2 extends OverridableAction
{
    FocusSwapAction2(ConsoleActionMapper mapper) { }

    @Override
    final public void actionPerformed(MidiStroke e, int deckID)
    {
	e.getData2();
        PlaylistPanel playlist = DualSoundPlayerPanel.getInstance().firstPlayer.playlist;
        JTable fileTable1 = playlist.table;

        PlaylistPanel playlist2 = DualSoundPlayerPanel.getInstance().secondPlayer.playlist;
        JTable fileTable2 = playlist2.table;

        if ( fileTable1.hasFocus() ) { fileTable2.requestFocus(); }
        else { fileTable1.requestFocus(); }
    }
}
