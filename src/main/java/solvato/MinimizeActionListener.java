/*
 * On macOS, when the skinned Minimize button fires and the screen size equals the skin size, this
 * calls MainWindow.hideDock(true); on other systems it does nothing.
 */
package solvato;

import com.l2fprod.util.OS;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MinimizeActionListener implements ActionListener {
  private MainWindow window;

  MinimizeActionListener(MainWindow window) {
    this.window = window;
  }

  public final void actionPerformed(ActionEvent e) {
    if (OS.isMacintosh()) {
      if (this.window.isScreenMatchingSkin()) {
        MainWindow.hideDock(true);
      }
    }
  }
}
