/*
 * Handles a Swing action by queuing a DeferredTransportForwardTask on the event thread rather than
 * advancing the song in place. invokeLater returns at once.
 */
package solvato;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.SwingUtilities;

final class DeferredTransportForwardAction extends AbstractAction {
	DeferredTransportForwardAction(final MainController mixer) { }
	@Override
	public final void actionPerformed(final ActionEvent event) {
		SwingUtilities.invokeLater(new DeferredTransportForwardTask(this));
	}
}
