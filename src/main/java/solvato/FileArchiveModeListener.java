package solvato;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Itemlistener which is used set the console mode to filearchive.
 */
final class FileArchiveModeListener implements ItemListener {

    FileArchiveModeListener(ConsoleModePanel consoleModePanel) {
    }

    /**
     * Sets the console mode on file archive.
     * 
     * @param event user action.
     */
    public final void itemStateChanged(ItemEvent event) {
        // Runs on both select and deselect events; 1 is the file archive value that
        // ConsoleModePanel reads back.
        HerculesConsoleController.setConsoleMode(1);
    }
}
