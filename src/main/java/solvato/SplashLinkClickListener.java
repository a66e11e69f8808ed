/*
 * Opens the vendor web page in the desktop browser when a click lands inside the owner's link
 * area; clicks elsewhere are ignored.
 */
package solvato;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Level;

final class SplashLinkClickListener extends MouseAdapter {

	private Application owner;

	SplashLinkClickListener(Application owner) {
		this.owner = owner;
	}

	@Override
	public final void mouseClicked(MouseEvent e) {
		if (owner.linkArea.contains(e.getPoint())) {
			try {
				URL url = new URL("http://www.vendor.example?uma=7");
				DesktopUtil.openUrl(url);
			} catch (MalformedURLException e2) {
			    owner.logger.log(Level.WARNING, "", e2);
			}
		}
	}

}
