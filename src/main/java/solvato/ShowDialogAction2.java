/*
 * Swing action that schedules ShowDialogRunnable on the event thread, so the fading panel cycles
 * its mode; the mapper is not kept.
 */
package solvato;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.SwingUtilities;

final class ShowDialogAction2 extends AbstractAction {
	ShowDialogAction2(ActionMapper mixer) {
	}
	public final void actionPerformed(ActionEvent e) {
		SwingUtilities.invokeLater(new ShowDialogRunnable(this));
	}
}
