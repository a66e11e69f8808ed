package solvato;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;

/**
 * Hands the Enter key of a component (a table) on to the default button of its window.
 */
final class EnterKeyAction extends AbstractAction {
	private static final long serialVersionUID = 1L;
	private JComponent component;

	EnterKeyAction(JComponent component, int keyCode) {
		this.component = component;
	}

	public final void actionPerformed(ActionEvent e) {
		JRootPane root = SwingUtilities.getRootPane(component);
		if (root != null && root.getDefaultButton() != null) {
			root.getDefaultButton().doClick();
		}
	}
}
