/*
 * On mouse release, steps the deck backward, passing true for the left button and false for any
 * other. It then puts the play button into its play state and refreshes playback.
 */
package solvato;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

final class SearchBackwardMouseListener extends MouseAdapter
{
    private SearchBackwardButton button;

    SearchBackwardMouseListener(SearchBackwardButton button)
    {
        this.button = button;
    }

    @Override
    public final void mouseReleased(MouseEvent evt)
    {
        if (SwingUtilities.isLeftMouseButton(evt))
        {
            button.ownerComponent.stepBackward(true);
        }
        else
        {
            button.ownerComponent.stepBackward(false);
        }
        button.owner.playPause.enterPlayState();
        button.owner.updatePlayback(true);
    }

}
