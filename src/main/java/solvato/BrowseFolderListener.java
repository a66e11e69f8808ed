/*
 * Lets the user pick a folder for the import dialog; when a file comes back, it copies the
 * chooser's recursive checkbox into the dialog's scanSubfolders flag and puts the absolute path in
 * its folder field.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JFrame;

final class BrowseFolderListener implements ActionListener {

  private ImportMusicDialog dialog;

  BrowseFolderListener(ImportMusicDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void actionPerformed(ActionEvent e) {
    ImportMusicDialog cd = dialog;
    JFrame frame = new JFrame();
    File file = RecursiveFileChooser.getInstance().chooseFile(frame);
    // A null result means nothing was chosen, so the dialog keeps its previous folder and flag.
    if (file != null) {
      RecursiveFileChooser fc = RecursiveFileChooser.getInstance();
      cd.scanSubfolders = fc.recursiveBox.isSelected();
      cd.folderField.setText(file.getAbsolutePath());
    }
  }
}
