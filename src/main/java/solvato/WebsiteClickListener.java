/*
 * Opens the product web page when a click lands inside the owner's bounds.
 */
package solvato;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.net.MalformedURLException;
import java.net.URL;

final class WebsiteClickListener extends MouseAdapter {
	private ToolSwitchPanel owner;

	WebsiteClickListener(ToolSwitchPanel owner) {
		super();
		
		this.owner = owner;
	}

	@Override
	public final void mouseClicked(MouseEvent event) {
		// getPoint is in the clicked component's coordinates, so bounds must use the same space;
		// clicks outside it do nothing.
		if(owner.bounds.contains(event.getPoint())) {
			// open website
			try {
				URL url = new URL("http://www.djsoft.example/index.php?c=uma=3");
				DesktopUtil.openUrl(url);
			} catch (MalformedURLException e) {
				/* should never happen */
			}
		}
	}
}
