package solvato;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Itemlistener which is used set the console mode to playlist.
 */
final class PlaylistModeListener implements ItemListener {

    PlaylistModeListener(ConsoleModePanel consoleModePanel) {
    }

    /**
     * Sets the console mode on playlist.
     * 
     * @param event user action.
     */
    public final void itemStateChanged(ItemEvent event) {
        // Runs on both select and deselect events; 2 is the playlist value that ConsoleModePanel
        // reads back.
        HerculesConsoleController.setConsoleMode(2);
    }
}
