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
    File file = FileChooser2.getInstance().chooseFile(frame);
    if (file != null) {
      FileChooser2 fc = FileChooser2.getInstance();
      cd.scanSubfolders = fc.scanSubfolders.isSelected();
      cd.folderField.setText(file.getAbsolutePath());
    }
  }
}
