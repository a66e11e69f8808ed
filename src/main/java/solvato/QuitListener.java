package solvato;

import com.solvato.main.view.MacIntegration;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listens to the quit menu item in the Apple menu.
 */
public final class QuitListener implements ActionListener
{
  private MainWindow mainWindow;

  public QuitListener(MacIntegration integration, MainWindow mainWindow)
  {
    this.mainWindow = mainWindow;
  }
  
  /**
   * ${@inheritDoc}
   *
   */
  public final void actionPerformed(ActionEvent e)
  {
    // Quitting is handed to the main window with false; this listener never exits by itself.
    mainWindow.requestQuit(false);      
  }

}
