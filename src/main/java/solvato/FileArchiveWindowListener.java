/*
 * Closing the undocked file archive frame moves the panel back into the main card panel and marks
 * it docked, which shows it. It then saves window states, disposes the frame and clears it so the
 * next undock builds a new frame.
 */
package solvato;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class FileArchiveWindowListener extends WindowAdapter {
  private MainPanel mainPanel;

  FileArchiveWindowListener(MainPanel fileArchiveListener) {
    this.mainPanel = fileArchiveListener;
  }

  public final void windowClosing(WindowEvent e) {
    this.mainPanel.cardPanel.add(this.mainPanel.fileArchivePanel, "filearchive");
    this.mainPanel.setFileArchiveDocked(true);
    WindowStateStore.getInstance().saveAll();
    this.mainPanel.undockedFrame.dispose();
    this.mainPanel.undockedFrame = null;
  }
}
