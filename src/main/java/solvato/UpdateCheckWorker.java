/*
 * A background task that creates an UpdateDialog and runs its update check with true;
 * MainWindow.checkForUpdates starts it behind a progress dialog. A failure while creating the
 * dialog is logged through the window's logger.
 */
package solvato;

import java.util.logging.Level;

import org.jdesktop.swingworker.SwingWorker;

final class UpdateCheckWorker extends SwingWorker {
  private MainWindow window;

  UpdateCheckWorker(MainWindow window) {
    this.window = window;
  }

  protected final Object doInBackground() {
    UpdateDialog updateDialog = null;

    try {
      updateDialog = new UpdateDialog();
    } catch (Exception e) {
      this.window.logger.log(Level.WARNING, "", e);
    }

    updateDialog.checkForUpdates(true);

    return null;
  }
}
