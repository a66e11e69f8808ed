/*
 * Opens the activation dialog when the user clicks a link whose href is exactly "activate" in the
 * connecting card's HTML message. Hover events and other links are ignored.
 */
package solvato;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

final class ActivationLinkListener implements HyperlinkListener {
	private ConnectingPanel panel;

	ActivationLinkListener(ConnectingPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void hyperlinkUpdate(HyperlinkEvent e) {
		if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
			String description = e.getDescription();
			if (description.equals("activate")) {
				/* show activation dialog */
				ActivationDialog.getInstance(SplashScreen.getInstance().getFrame()).setVisible(true);
			}
		}
	}
}
