/*
 * Handles the import button: it closes the dialog, saving the don't-show-again choice, then has
 * the library panel import the folder typed in the field, scanning subfolders as the dialog's flag
 * says.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

final class ImportActionListener2 implements ActionListener {

  private ImportMusicDialog dialog;

  ImportActionListener2(ImportMusicDialog importMusicDialog) {
    this.dialog = importMusicDialog;
  }

  @Override
  public final void actionPerformed(ActionEvent e) {
    ImportMusicDialog cd = dialog;
    cd.saveAndClose();
    File file = new File(cd.folderField.getText());
    LibraryPanel.getInstance().importFolder(file, cd.scanSubfolders);
  }
}
