package solvato;

import com.solvato.main.view.MacIntegration;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listens to the about menu item in the Apple menu.
 */
public final class AboutListener implements ActionListener
{

  /**
   * The integration is not kept; this listener holds no state of its own.
   */
  public AboutListener(MacIntegration integration)
  {
  }

  /**
   * ${@inheritDoc}
   *
   */
  public final void actionPerformed(ActionEvent e)
  {
    // Passes true to the splash screen singleton's hideProgressBar.
    SplashScreen.getInstance().hideProgressBar(true);
  }

}
