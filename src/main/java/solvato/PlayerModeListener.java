package solvato;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Itemlistener which is used set the console mode to players only.
 */
final class PlayerModeListener implements ItemListener {

    PlayerModeListener(ConsoleModePanel consoleModePanel) {
    }

    /**
     * Sets the console mode on player.
     * 
     * @param event user action.
     */
    public final void itemStateChanged(ItemEvent event) {
        // Runs on both select and deselect events; 0 is the player value that ConsoleModePanel
        // reads back.
        HerculesConsoleController.setConsoleMode(0);
    }
}
