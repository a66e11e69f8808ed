/*
 * Terminates the whole JVM with exit status 0 when its timer fires.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ExitListener implements ActionListener {
	ExitListener(ExitTimer exitTimer) {}
	
	public final void actionPerformed(ActionEvent evt) {
		System.exit(0);
	}
}
