/*
 * Switches the main window's panel to the file explorer or the file archive, matching the item
 * chosen in the mode selector.
 */
package solvato;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class ModeItemListener implements ItemListener {
    ModeItemListener(FileExplorerPanel fileExplorerPanel)
    {
        super();
    }

    public final void itemStateChanged(ItemEvent e)
    {
        // Deselection events are ignored, so each change of item acts only once.
        if (e.getStateChange() == ItemEvent.SELECTED)
        {
            if (e.getItem().equals("EXPLORER"))
                MainWindow.getInstance().getMainPanel().showFileExplorer();
            else if (e.getItem().equals("FILEARCHIVE"))
                MainWindow.getInstance().getMainPanel().showFileArchive();
        }

    }
}
