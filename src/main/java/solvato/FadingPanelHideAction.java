package solvato;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.SwingUtilities;

/**
 * Hide the fading panel
 */

final class FadingPanelHideAction extends AbstractAction
{
    /**
     * Constructor; the mapper is not kept.
     *
     * @param mapper the console action mapper
     */
    FadingPanelHideAction(ConsoleActionMapper mapper)
    {
    }
    /**
     * Queues the task on the event dispatch thread.
     *
     * @param e the action event
     */
    public final void actionPerformed(ActionEvent e)
    {
        // The action is passed but not kept by the task; hiding happens later on the event
        // dispatch thread.
        SwingUtilities.invokeLater(new FadingPanelHideTask(this));
    }
}
