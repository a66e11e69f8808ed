/*
 * Seeks the preview player forward through its search bar whenever the next button fires. The
 * right-button multi-fire command moves five percent units, and anything else moves one.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Moves forward in the current song.
 */
final class NextButtonListener implements ActionListener
{

    private PreviewPlayerPanel panel;

    NextButtonListener(PreviewPlayerPanel owner)
    {
        this.panel = owner;
    }

    public final void actionPerformed(ActionEvent e)
    {
        // mouse right button		
        if (e.getActionCommand().equals("multifire_right_button"))
        {
            // For example, at bar value 40 the player seeks to 45 percent.
            panel.searchBar.seekBy(5);
        }
        else
        {
            panel.searchBar.seekBy(1);
        }

    }

}
