package solvato;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.SwingUtilities;

/**
*  Hides the panel when called.  This is to be used as an action
*/
final class HidePanelAction extends AbstractAction {
    HidePanelAction(HerculesConsoleController mixer) {
    }
    
    /**
     * The panel change is deferred to the Swing event thread, and this call returns before it
     * runs.
     */
    public final void actionPerformed(ActionEvent e) {
        Runnable r = new HidePanelTask(this);
        SwingUtilities.invokeLater(r);
    }
}
