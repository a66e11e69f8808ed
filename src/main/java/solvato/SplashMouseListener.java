/*
 * Handles clicks on the splash screen. A click in the activation area opens the vendor page in the
 * desktop browser, while a click elsewhere closes the splash frame only when progressHidden is 1.
 */
package solvato;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Level;

final class SplashMouseListener extends MouseAdapter {
    private SplashScreen owner;

    SplashMouseListener(SplashScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void mouseClicked(MouseEvent e) {
        if (owner.activationArea.contains(e.getPoint())) {
            try {
                URL url = new URL("http://www.vendor.example/index.php?uma=1");
                DesktopUtil.openUrl(url);
            } catch (MalformedURLException e2) {
                // The URL is a fixed literal, so the checked exception is only logged as a
                // warning.
                owner.logger.log(Level.WARNING, "", e2);
            }
        } else if (owner.progressHidden == 1) {
            owner.disposeFrame();
        }
    }

}
