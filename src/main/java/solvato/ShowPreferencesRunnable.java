/*
 * Shows the SetupDialog singleton; showPreferences runs it through invokeLater.
 */
package solvato;

final class ShowPreferencesRunnable implements Runnable {
  ShowPreferencesRunnable(MainWindow window) {
  }

  public final void run() {
    SetupDialog.getInstance().setVisible(true);
  }
}
