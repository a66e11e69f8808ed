/*
 * Swing action that defers its work to the event dispatch thread by queueing a FileTreeOpenTask
 * instead of acting in the caller's thread.
 */
package solvato;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.SwingUtilities;

final class FileTreeOpenAction extends AbstractAction {
	//ActionListener
	public final void actionPerformed(ActionEvent e) {
		SwingUtilities.invokeLater(new FileTreeOpenTask(this));
	}
	
	FileTreeOpenAction(ReloopController mainWindow) {		
	}
}
