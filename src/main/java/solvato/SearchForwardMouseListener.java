/*
 * On mouse release, steps the deck forward, passing true for the left button and false for any
 * other button. It then puts the play button into its play state.
 */
package solvato;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

final class SearchForwardMouseListener extends MouseAdapter
{
    private SearchForwardButton button;

    SearchForwardMouseListener(SearchForwardButton button)
    {
        this.button = button;
    }

    @Override
    public final void mouseReleased(MouseEvent evt)
    {
        if (SwingUtilities.isLeftMouseButton(evt))
        {
            button.ownerComponent.stepForward(true);
        }
        else
        {
            button.ownerComponent.stepForward(false);
        }
        button.owner.playPause.enterPlayState();
    }

}
