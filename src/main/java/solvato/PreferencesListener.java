/*
 * Turns each action event into a call that shows the main window's preferences, without reading
 * the event's details.
 */
package solvato;

import com.solvato.main.view.MacIntegration;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listens to the Preferences item in the Apple menu.
 */
public final class PreferencesListener implements ActionListener
{

  private MainWindow mainWindow;

  public PreferencesListener(MacIntegration integration, MainWindow mainWindow)
  {
    this.mainWindow = mainWindow;
  }
  
  /**
   * ${@inheritDoc}
   *
   */
  public final void actionPerformed(ActionEvent e)
  {
    // Every event leads here, whatever its source or command string.
    mainWindow.showPreferences();
  }

}
