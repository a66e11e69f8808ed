/*
 * Handles a right-button release on the play button. The event is consumed, then startPlayback
 * runs if the engine is not playing and playWithoutWait runs otherwise.
 */
package solvato;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

final class PlayMouseListener2 extends MouseAdapter
{
    private PlayButton3 button;

    PlayMouseListener2(PlayButton3 button)
    {
        this.button = button;
    }

    @Override
    public final void mouseReleased(MouseEvent evt)
    {
        if (SwingUtilities.isRightMouseButton(evt))
        {
            evt.consume();
            if (!button.getPlayerWindow().settings.isEnginePlaying())
            {
                button.startPlayback();
            }
            else
            {
                button.playWithoutWait();
            }
        }
    }
}
