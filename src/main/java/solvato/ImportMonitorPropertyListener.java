/*
 * Passes worker property changes on to ItunesImportMonitor's widgets. pgt sets the progress bar
 * percentage. pp marks the playlist at the given index as done and repaints the list so its check
 * mark updates. pt shows the current track path in the bar and its tooltip. The state property
 * shows the dialog centred when the worker starts and disposes of it when the worker is done;
 * other names are ignored.
 */
package solvato;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import org.jdesktop.swingworker.SwingWorker;

final class ImportMonitorPropertyListener implements PropertyChangeListener {

	private ItunesImportMonitor monitor;
	ImportMonitorPropertyListener(ItunesImportMonitor importMonitor) {
		this.monitor = importMonitor;
	}

	public final void propertyChange(PropertyChangeEvent event) {
		String name = event.getPropertyName();
		if(name.equals("pgt")) {
			int progress = ((Integer)event.getNewValue()).intValue();
			monitor.progressBar.setValue(progress);
		} else if(name.equals("pp")) {
			int index = ((Integer)event.getNewValue()).intValue();
			// The index must be a valid position in monitor.items, in the order the worker
			// processes the playlists.
			PlaylistItem item = (PlaylistItem)monitor.items.get(index);
			item.done = true;
			monitor.playlistList.repaint();
		} else if(name.equals("pt")) {
			String track = (String)event.getNewValue();
			monitor.progressBar.setString(track);
			monitor.progressBar.setToolTipText(monitor.progressBar.getString());
		} else if(name.equals("state")) {
			SwingWorker.StateValue value = (SwingWorker.StateValue)event.getNewValue();
			if(value.equals(SwingWorker.StateValue.DONE)) {
				monitor.dispose();
			} else if(value.equals(SwingWorker.StateValue.STARTED)) {
				monitor.setLocationRelativeTo(null);
				monitor.setVisible(true);
			}
		}
	}
}
