/*
 * Scans one file or folder for audio files on the thread that runs it, then passes any files found
 * to an AddFilesTask on the owning PlaylistPanel's model. A LoadDoneListener tied to this task
 * reacts when that add finishes.
 */
package solvato;

import java.beans.PropertyChangeListener;
import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.logging.Level;

final class FileLoadTask implements Runnable {
    final PlaylistPanel owner;
    private File file;
    private boolean subfolders;

    FileLoadTask(PlaylistPanel owner, File file, boolean subfolders) {
        this.owner = owner;
        this.file = file;
        this.subfolders = subfolders;
    }


public void run() {

        FileScanWorker worker = new FileScanWorker(MainWindow.getInstance(), file, subfolders, true);

        ArrayList files = null;

        try {
            worker.execute();

            // get() blocks this thread until the scan completes, so results is read only after the
            // worker has filled it.
            worker.get();
            files = worker.results;

        } catch (InterruptedException ex) {
            owner.logger.log(Level.WARNING, "", ex);
        } catch (ExecutionException ex) {
            owner.logger.log(Level.WARNING, "", ex);
        }

        // An interrupted or failed scan leaves files null, and an empty scan adds nothing, so no
        // add task or progress panel is created.
        if (files != null && files.size() > 0) {
            AddFilesTask task = new AddFilesTask(owner.model, files, false);
            PropertyChangeListener listener = new LoadDoneListener(this);
            task.addPropertyChangeListener(listener);
            AddFilesPanel pan = new AddFilesPanel(task);
            task.execute();
        }



    }
    

   
}
