/*
 * Waits in the background for another worker's Boolean result and, only when it is true, clicks
 * the table's play/pause button on the Swing event thread; interruption or failure while waiting
 * is logged.
 */
package solvato;

import java.util.concurrent.ExecutionException;
import java.util.logging.Level;

import javax.swing.SwingUtilities;

import org.jdesktop.swingworker.SwingWorker;

final class ClickAfterWaitWorker extends SwingWorker {
	private SwingWorker worker;
	private PlaylistTable table;

	ClickAfterWaitWorker(PlaylistTable table, SwingWorker worker) {
		this.table = table;
		this.worker = worker;
	}

	protected final Object doInBackground() {
		try {
			// Blocks this background thread until the other worker finishes; its result must be a
			// Boolean.
			boolean success = ((Boolean) worker.get()).booleanValue();

			if (success) {
				SoundPlayerPanel player = table.getPlaybackControls();

				// Swing components must be touched on the event thread, so the click is queued
				// there with no press delay.
				SwingUtilities.invokeLater(() -> player.playPause.doClick(0));
			}
		} catch (InterruptedException ex) {
			table.logger2.log(Level.WARNING, "", ex);
		} catch (ExecutionException ex) {
			table.logger2.log(Level.WARNING, "", ex);
		}
		return null;
	}
}
