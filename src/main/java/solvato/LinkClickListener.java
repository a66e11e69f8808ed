package solvato;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Level;

import org.jdesktop.jdic.desktop.Desktop;
import org.jdesktop.jdic.desktop.DesktopException;

/**
 * A mouse link click listener that checks for a mouse click on the middle
 * console in a dual player panel. If this is within the bounds of a clickable
 * field it opens the default web browser with the website.
 */
final class LinkClickListener extends MouseAdapter {

    /**
     * The middle console panel that contains the bounds for the clickable field.
     */
    private MiddleConsolePanel middleConsole;

    /**
     * Constructs the link click listener with the middle console panel 
     * for where the click is tested whether it is inside the bounds.
     */
    LinkClickListener(MiddleConsolePanel aMiddleConsolePanel) {
        this.middleConsole = aMiddleConsolePanel;
    }

    /**
     * Checks whether the click is inside a clickable link and if this is the case
     * then it open a web browser with the destination address of the clickable link.
     */
    public final void mouseClicked(MouseEvent aMouseClickedEvent) {
        // Only clicks inside the link bounds open the browser; clicks elsewhere on the console are
        // ignored.
        if (middleConsole.bounds.contains(aMouseClickedEvent.getPoint())) {
			try {
				// A failure to launch the browser or to build the address is only logged as a
				// warning, so a click never throws on the event thread.
				Desktop.browse(new URL("http://www.dj-software.example/index.php?uma=2"));
			} catch (DesktopException e) {
				middleConsole.logger.log(Level.WARNING, "", e);
			} catch (MalformedURLException e) {
				middleConsole.logger.log(Level.WARNING, "", e);
			}
        }
    }
}
