/*
 * Reads tags for a list of tracks on a background thread while a progress dialog shows the current
 * folder, file and count. Each track gets its tags loaded, is written back through the library
 * manager and is refreshed in the library table. process relays the label and progress updates to
 * the event thread. The loop stops early when the dialog or the worker is cancelled, and task_done
 * is fired at the end either way.
 */
package solvato;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.logging.Logger;

import javax.swing.SwingUtilities;

import org.jdesktop.swingworker.SwingWorker;

public final class ID3TagWorker extends SwingWorker {
	/*
	 * Worker to read the ID3tags in background
	 * 
	 */
	
	private Logger log = Logger.getLogger(this.getClass().getName());
	private ArrayList tracks;
  private ImportDialog2 progressDialog;
  private int trackCount;

  public ID3TagWorker(ArrayList tracks) {
    this.tracks = tracks;
    // A null list leaves trackCount at 0, which sizes the dialog.
    if (tracks != null) this.trackCount = tracks.size();
    this.progressDialog = new ImportDialog2(MainWindow.getInstance(), this.trackCount);
  }

  protected final Object doInBackground() {
    log.info("Reading "+this.trackCount+" ID3-Tags...");
    Stopwatch ts = new Stopwatch(true);
    ts.start();
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        progressDialog.setVisible(true);
      }
    });
    LibraryManager libraryManager = LibraryManager.getInstance();
    int i = 1;
    for (Iterator iter = this.tracks.iterator(); iter.hasNext();) {
    	Track2 track = (Track2) iter.next();
      // Cancellation is checked before each track, so a track already started is finished.
      if (progressDialog.cancelled || this.isCancelled()) break;
      process(0, track);
      Id3Service.getInstance().loadTags(track);
      libraryManager.updateFile(track);
      LibraryPanel.getInstance().table.updateTrack(track);
      // i counts finished tracks from 1; after the third track the dialog receives 3.
      process(1, i);
      i++;
    }
    firePropertyChange("task_done", false, true);
    return true;
  }

  /**
   * Called directly from the background thread, it reposts itself to the event thread. args[0]
   * picks the mode. Mode 0 fills the folder and file labels from the Track2 in args[1]. Any other
   * mode passes the Integer in args[1] to updateProgress. Each label's text is copied into its
   * tooltip.
   */
  protected final void process(final Object... args) {
    if (!SwingUtilities.isEventDispatchThread()) {
      SwingUtilities.invokeLater(new Runnable() {
        public void run() {
          // Passing args on as the varargs array reposts the same arguments unchanged.
          process(args);
        }
      });
      return;
    }
    int mode = ((Integer) args[0]).intValue();
    if (mode == 0) {
      Track2 track = (Track2) args[1];
      File parentDir = track.getFile().getParentFile();
      // the folder line is only updated for real directories
      if (parentDir.isDirectory()) {
        this.progressDialog.directoryLabel.setText(this.progressDialog.directoryText.concat(" ").concat(parentDir.getAbsolutePath()));
        this.progressDialog.directoryLabel.setToolTipText(this.progressDialog.directoryLabel.getText());
      }
      this.progressDialog.fileLabel.setText(this.progressDialog.fileText.concat(" ").concat(track.getFile().getName()));
      this.progressDialog.fileLabel.setToolTipText(this.progressDialog.fileLabel.getText());
    } else {
      this.progressDialog.updateProgress(((Integer) args[1]).intValue());
    }
  }
}
