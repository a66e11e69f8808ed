/*
 * Resets both flags on the table's shared hub when the load started by StartPlayAction reports its
 * done state, so the next StartPlayAction can proceed.
 */
package solvato;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class PlaybackEndListener implements PropertyChangeListener {
	private StartPlayAction action;

	PlaybackEndListener(StartPlayAction action) {
		this.action = action;
	}

	public final void propertyChange(PropertyChangeEvent ev) {
		if (EventUtil.isStateDone(ev)) {
			action.table.hub.running = false;
			action.table.hub.pending = false;
		}
	}
}
