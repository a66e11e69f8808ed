/*
 * On a press of the play button, plays the first track selected in the library table, or stops the
 * preview panel when nothing is selected.
 */
package solvato;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * tell the PreviewPlayer to play the first selected song
 */
final class PlayButtonMouseListener extends MouseAdapter
{
    private PreviewPlayerPanel panel;
    private PlayButton button;

    PlayButtonMouseListener(PlayButton button, PreviewPlayerPanel owner)
    {
        this.button = button;
        this.panel = owner;
    }

    @Override
    public final void mousePressed(MouseEvent e)
    {
        // Presses on an already selected button are ignored, because play would otherwise reload
        // the current song and restart it from position 0.
        if (!this.button.isSelected())
        {
            LibraryPanel mixer = panel.mixer;
            Track2[] selectedSongs = mixer.table.getSelectedTracks();

            if (selectedSongs != null && selectedSongs.length > 0)
            {
                panel.play(selectedSongs[0]);
            }
            else
            {
                panel.stop();
            }
        }
    }
}
