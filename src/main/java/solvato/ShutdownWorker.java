package solvato;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ProgressMonitor;
import javax.swing.SwingUtilities;

import org.jdesktop.swingworker.SwingWorker;

/**
 * Shuts the application down in the background after the user confirmed to quit: saves the
 * pending ID3 tags, the window state and the mixer, then quits through the {@link SplashScreen}.
 * The progress is shown by the given progress monitor.
 */
final class ShutdownWorker extends SwingWorker {

	private Logger logger = Logger.getLogger(getClass().getName());

	private MainWindow window;

	private ProgressMonitor progressMonitor;

	ShutdownWorker(MainWindow window, ProgressMonitor progressMonitor) {
		this.window = window;
		this.progressMonitor = progressMonitor;
	}

	@Override
	protected final Object doInBackground() throws Exception {
		setProgress(10);
		this.window.saveId3Tags();

		setProgress(50);
		WindowStateStore.getInstance().saveAll();
		SwingUtilities.invokeAndWait(() -> AppContext.getInstance().onQuit());

		setProgress(100);
		return null;
	}

	@Override
	protected final void done() {
		try {
			get();
		} catch (Exception ex) {
			this.logger.log(Level.WARNING, "", ex);
		}
		this.progressMonitor.close();
		SplashScreen.getInstance().quit();
	}
}
