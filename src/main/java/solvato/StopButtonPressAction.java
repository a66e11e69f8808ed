package solvato;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.SwingUtilities;

/**
 * Button press on the stop button.
 */

final class StopButtonPressAction extends AbstractAction
{
    final ConsoleActionMapper mapper;
    /**
     * Constructor sets the values for this action.
     *
     * @param mapper the console action mapper
     */
    StopButtonPressAction(ConsoleActionMapper mapper)
    {
        super();
        this.mapper = mapper;
    }
    /**
     * Queues the task on the event dispatch thread.
     *
     * @param e the action event
     */
    public final void actionPerformed(ActionEvent e)
    {
        // The event is dropped; the task reads the mapper's current panel when it runs, not when
        // this fires.
        SwingUtilities.invokeLater(new StopButtonPressTask(this));
    }
}
