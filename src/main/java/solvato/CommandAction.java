/*
 * A Swing action that carries a display name and a numeric command code; performing it only logs
 * the event.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.util.logging.Logger;

import javax.swing.AbstractAction;

public class CommandAction extends AbstractAction {

    private Logger logger = Logger.getLogger(getClass().getName());
    public String command;
    /**
     * Stays -1 when the action is built with the no-argument constructor.
     */
    public int commandCode = -1;

    public CommandAction() {
    }

    public CommandAction(String name, int commandCode) {
        super(name);
        this.commandCode = commandCode;
        this.command = name;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        logger.info(e.toString());
    }
}
