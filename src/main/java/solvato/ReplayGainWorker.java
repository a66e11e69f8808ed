/*
 * Computes replay gain for a list of tracks in the background, shows progress in an import dialog
 * and runs the caller's callbacks when finished. For each track it analyses the file, unless
 * already analysed tracks are skipped, and adds a reference offset. It stores the result on the
 * track, optionally writes it to the file tags and updates the library store. In demo mode, a
 * static counter shared by all instances ends the work after 21 tracks with a notice.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.logging.Logger;

import javax.swing.SwingUtilities;

import org.jdesktop.swingworker.SwingWorker;

public final class ReplayGainWorker extends SwingWorker {
	
	private Logger log = Logger.getLogger(this.getClass().getName());
	private ArrayList tracks;
	private ImportDialog2 progressDialog;
	private int trackCount = 0;
	private SystemPreferences prefs;
  private Runnable[] callbacks;
  /**
   * Static, so it counts tracks across all workers in the JVM; nothing in this class resets it.
   */
  private static int processedCount = 0;
  
	public ReplayGainWorker(ArrayList tracks, Runnable... c) {
    callbacks = c;
		prefs = SystemPreferences.getInstance();
		this.tracks = tracks;
		if (tracks != null) this.trackCount = tracks.size();
		this.progressDialog = new ImportDialog2(MainWindow.getInstance(), this.trackCount);
	}
	
	protected final Object doInBackground() {
		log.info("Calculating Replay Gain for "+this.trackCount+" files...");
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				progressDialog.setVisible(true);
			}
		});
		// Example: a reference volume of 92 gives an offset of 3, which is added to each analysed
		// value.
		double referenceVolume = prefs.getRGReferenceVolume() - 89;
		boolean skipExistingTracks = prefs.isRGSkipAnalysedTracks();
		boolean limitTracks = AudioPlayer.isProfessionalDemo();
		int i = 1;
		for (Iterator iter = this.tracks.iterator(); iter.hasNext();) {
			// Checked before each track. The counter exceeds 20 only after 21 tracks, so the 22nd
			// iteration shows the notice and stops.
			if (limitTracks && processedCount > 20) {
				String title = Localizer.getInstance().getString("general/dialogs/jdialog[@id='volume_normalisation_limitation']/title");
				String message = Localizer.getInstance().getString("general/dialogs/jdialog[@id='volume_normalisation_limitation']/message");
				MessageDialogs.showWideOption(MainWindow.getInstance(), 360, message, title);
	      // Fills the progress display up to trackCount before ending.
	      process(1, trackCount);
	      firePropertyChange("task_done", false, true);
				return "done";
			}
			Track2 track = (Track2) iter.next();
			process(0, track);
			double oldGain = track.getReplayGain();
			// A track is analysed when skipping is off, when its stored gain equals 999.0, or when
			// the list holds at most one track.
			if (!skipExistingTracks || (oldGain == 999.0) || (tracks.size() <= 1)) {
				double calculatedVolume = ModelFactory.getInstance().analyzeFile(track.getPath(), this.progressDialog.dirProgressBar, this.progressDialog.cancelFlag);
        double newGain = calculatedVolume + referenceVolume;
        // Cancellation is checked after the analysis, so a cancelled track's gain is not stored
        // and no further progress is sent.
        if (this.progressDialog.cancelFlag.get(0) == 1 || this.progressDialog.cancelled || this.isCancelled())  {
          break;
        }
				track.setReplayGain(newGain);
				
				if (prefs.isSaveMetaInformationToFile()) {
					Id3Service.getInstance().saveTags(track, true);
				}
				
				LibraryManager libraryManager = LibraryManager.getInstance();
				libraryManager.store.updateReplayGain(track);
			}
			// Skipped tracks still advance the progress and the demo counter.
			process(1, i);
			i++;
      processedCount++;
		}
		firePropertyChange("task_done", false, true);
		return "done.";
	}
  
  @Override
  protected final void done() {
    super.done();
    if (this.callbacks != null) { 
      for (Runnable r : this.callbacks) {
        r.run();
      }
    }
  }
	
	protected final void process(final Object... args) {
    // Called directly from the background thread, it reposts itself to the event thread. Mode 0 in
    // args[0] updates the folder and file labels; any other mode sets the progress count.
    if (!SwingUtilities.isEventDispatchThread()) {
      SwingUtilities.invokeLater(new Runnable() {
        public void run() {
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
