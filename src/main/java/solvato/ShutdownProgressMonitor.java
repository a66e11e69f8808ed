/*
 * A progress monitor for shutdown whose range is always 0 to 100, whatever min and max are passed
 * in.
 */
package solvato;

import java.awt.Component;

import javax.swing.ProgressMonitor;

final class ShutdownProgressMonitor extends ProgressMonitor {
  ShutdownProgressMonitor(MainWindow window, Component parent, Object message, String note, int min, int max) {
    super(parent, message, note, 0, 100);
  }

  public final boolean isCanceled() {
    return super.isCanceled();
  }
}
