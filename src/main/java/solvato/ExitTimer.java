/*
 * Starts a Swing timer that exits the application 7200000 ms, two hours, after construction.
 */
package solvato;

import javax.swing.Timer;

public final class ExitTimer {
  public ExitTimer() {
    Timer expiry = new Timer(7200000, new ExitListener(this));
    expiry.start();
  }
}
