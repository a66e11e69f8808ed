/*
 * The timer action for the full-screen confirmation. When it fires, the window leaves full screen,
 * and the dialog in the shared one-element array is disposed if one has been stored there.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;

final class SwitchDialogTimeoutListener implements ActionListener {
  private JDialog[] dialogs;
  private MainWindow window;

  SwitchDialogTimeoutListener(MainWindow window, JDialog[] dialogs) {
    this.window = window;
    this.dialogs = dialogs;
  }

  public final void actionPerformed(ActionEvent e) {
    this.window.setFullscreen(false);

    if (this.dialogs[0] != null) {
      this.dialogs[0].dispose();
    }

  }
}
