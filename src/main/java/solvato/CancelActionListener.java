/*
 * Closes the import dialog through saveAndClose, which stores the don't-show-again choice before
 * disposing.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelActionListener implements ActionListener {

  private ImportMusicDialog dialog;

  CancelActionListener(ImportMusicDialog importMusicDialog) {
    this.dialog = importMusicDialog;
  }

  @Override
  public final void actionPerformed(ActionEvent e) {
    dialog.saveAndClose();
  }
}
