package solvato;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/**
 * Opens the links of the registration instructions in the browser.
 */
final class RegistrationLinkListener implements HyperlinkListener {
	private RegistrationPanel panel;

	RegistrationLinkListener(RegistrationPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void hyperlinkUpdate(HyperlinkEvent e) {
		if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
			DesktopUtil.openUrl(e.getURL());
		}
	}
}
