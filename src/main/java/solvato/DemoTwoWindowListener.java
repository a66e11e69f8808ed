package solvato;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Closes the demo reminder when its window is closed.
 */
final class DemoTwoWindowListener extends WindowAdapter {
	private DemoTwoDialog dialog;

	DemoTwoWindowListener(DemoTwoDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void windowClosing(WindowEvent we) {
		dialog.close();
	}
}
