/*
 * Seeks the preview player backward through its search bar whenever the previous button fires. The
 * right-button multi-fire command moves five percent units back, and anything else moves one.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Moves back in the current song.
 */
final class PreviousButtonListener implements ActionListener
{

    private PreviewPlayerPanel panel;

    PreviousButtonListener(PreviewPlayerPanel owner)
    {
        this.panel = owner;
    }

    public final void actionPerformed(ActionEvent e)
    {
        // mouse right button		
        if (e.getActionCommand().equals("multifire_right_button"))
        {
            // For example, at bar value 40 the player seeks to 35 percent.
            panel.searchBar.seekBy(-5);
        }
        else
        {
            panel.searchBar.seekBy(-1);
        }

    }
}
