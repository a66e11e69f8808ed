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
        if (e.getStateChange() == ItemEvent.SELECTED)
        {
            if (e.getItem().equals("EXPLORER"))
                AppContext2.getInstance().getMainPanel().showExplorer();
            else if (e.getItem().equals("FILEARCHIVE"))
                AppContext2.getInstance().getMainPanel().showFileArchive();
        }

    }
}
