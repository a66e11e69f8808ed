package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;

/**
 * Turns a beat indicator of the middle console off again once its beat has passed.
 */
final class BeatBlinkListener implements ActionListener {
	private MiddleConsolePanel console;

	private JLabel beatLabel;

	BeatBlinkListener(MiddleConsolePanel console, JLabel beatLabel) {
		this.console = console;
		this.beatLabel = beatLabel;
	}

	public final void actionPerformed(ActionEvent e) {
		beatLabel.setEnabled(false);
		console.repaint();
	}
}
