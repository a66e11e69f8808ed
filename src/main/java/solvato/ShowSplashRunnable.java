/*
 * A Runnable that shows the SetupDialog singleton.
 */
package solvato;

final class ShowSplashRunnable implements Runnable {
  ShowSplashRunnable(MainWindow window) {
  }

  public final void run() {
    SetupDialog.getInstance().setVisible(true);
  }
}
