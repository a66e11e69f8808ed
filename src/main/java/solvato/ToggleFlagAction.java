/*
 * Asks the main window to quit and clears the toggle's selection when the request returns false.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ToggleFlagAction implements ActionListener {
	private TagRadioButton button;

	ToggleFlagAction(ToolSwitchPanel toolSwitchPanel, TagRadioButton button) {
		// initialize
		this.button = button;
	}

	public final void actionPerformed(ActionEvent event) {
		// Disabled while requestQuit runs so it cannot fire again meanwhile; if requestQuit
		// throws, the button stays disabled.
		button.setEnabled(false);
		boolean result = MainWindow.getInstance().requestQuit(false);
		if(!result) {
			button.setSelected(false);
		}
		button.setEnabled(true);
	}
}
