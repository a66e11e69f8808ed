/*
 * Swing action that defers its work to the event thread by queueing a ShowPanelTask. The
 * controller argument is ignored.
 */
package solvato;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.SwingUtilities;

/**
*  Shows the panel when called.
*/
final class ShowPanelAction extends AbstractAction {
    ShowPanelAction(HerculesConsoleController mixer) {
    }
    
    public final void actionPerformed(ActionEvent e) {
        Runnable r = new ShowPanelTask(this);
        SwingUtilities.invokeLater(r);
    }
}
