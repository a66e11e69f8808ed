/*
 * When the demo card's loading task reports task_done, it shows card1 and sets the dialog height
 * to the demo background image height plus 47 pixels, keeping the current width.
 */
package solvato;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class DemoTaskListener2 implements PropertyChangeListener {
	private ActivationDialog2 dialog;

	DemoTaskListener2(ActivationDialog2 dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void propertyChange(PropertyChangeEvent event) {
		if (event.getPropertyName().equals("task_done")) {
			dialog.cardLayout.show(dialog.cardPanel, "card1");
			// resize hack
			try {
				/* adjust dialog height to the background image */
				BackgroundPanelUI bui = (BackgroundPanelUI) dialog.demoPanel.getUI();
				// If the demo panel's UI is not a BackgroundPanelUI, the cast throws and the size
				// stays unchanged. A 370-pixel image, for example, gives a 417-pixel dialog.
				int height = bui.background.getIconHeight();
				dialog.resizeDialog(dialog.dialog.getWidth(), height + 47);
			} catch (Exception e1) {
				// does not work on JPanel
			}
		}

	}
}
