package solvato;

import com.solvato.preferences.SystemPreferences;

import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Listens to the main window. Closing the window does what the user chose in the
 * {@link FrameClosingDialog}: quit (after confirmation), minimize to the tray or switch
 * to mini mode; the dialog is asked until the choice is remembered.
 */
final class MainWindowListener extends WindowAdapter implements ComponentListener {

  private MainWindow window;

  MainWindowListener(MainWindow window) {
    this.window = window;
  }

  @Override
  public final void windowClosing(WindowEvent e) {
    SystemPreferences preferences = SystemPreferences.getInstance();
    if (preferences.isAskOnFrameClosing()) {
      new FrameClosingDialog(this.window).setVisible(true);
    } else if (preferences.isTrayOnFrameClosing()) {
      this.window.startDockHelper();
    } else if (preferences.isMinimodeOnFrameClosing()) {
      MainWindow.showStartupDialog();
    } else {
      this.window.requestQuit(false);
    }
  }

  public final void componentResized(ComponentEvent e) {
    // the size is fixed by the skin
  }

  public final void componentMoved(ComponentEvent e) {
    // nothing to do
  }

  public final void componentShown(ComponentEvent e) {
    // nothing to do
  }

  public final void componentHidden(ComponentEvent e) {
    // nothing to do
  }
}
