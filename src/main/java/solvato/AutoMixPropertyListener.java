/*
 * Removes one given track from the owning deck's playlist model on any property change;
 * AutoMixRunnable attaches it to the load of the track it queues.
 */
package solvato;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class AutoMixPropertyListener implements PropertyChangeListener {
	private Track track;
	private AutoMixRunnable owner;
	
	AutoMixPropertyListener(AutoMixRunnable owner, Track track) {
		this.owner = owner;
		this.track = track;
	}
	
	public final void propertyChange(PropertyChangeEvent evt) {
  	this.owner.deck.playlist.model.removeItem(this.track);
	}
}
