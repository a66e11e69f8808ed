/*
 * Each action event schedules a PlayerTwoUpdateTask on the Swing event thread, so the playlist
 * change runs there and not on the caller's thread.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

final class PlayerTwoActionListener
    implements ActionListener
{
    final HerculesConsoleMixer owner;

    PlayerTwoActionListener(HerculesConsoleMixer mixer)
    {
        this.owner = mixer;
    }

    public final void actionPerformed(ActionEvent actionevent)
    {
        SwingUtilities.invokeLater(new PlayerTwoUpdateTask(this));
    }
}
