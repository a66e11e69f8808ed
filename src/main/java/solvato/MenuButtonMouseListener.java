package solvato;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/**
 * Listens to the menu button of the tool switch panel: a click with Ctrl and Shift held down
 * opens the debug console.
 */
final class MenuButtonMouseListener extends MouseAdapter {

	MenuButtonMouseListener(ToolSwitchPanel owner) {
		super();
	}

	@Override
	public final void mouseClicked(MouseEvent event) {
		if(event.isControlDown() && event.isShiftDown()) {
			SwingUtilities.invokeLater(new ShowDialogTask(this));
		}
	}
}
