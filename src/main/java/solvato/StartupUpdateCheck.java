/*
 * A thread body that runs an update check with false at startup.
 */
package solvato;

final class StartupUpdateCheck implements Runnable {
  StartupUpdateCheck(MainWindow window) {
  }

  public final void run() {
    UpdateDialog updateDialog;
    (updateDialog = new UpdateDialog()).checkForUpdates(false);
  }
}
