/*
 * Runs on the event thread to move the current deck on to its next track. Unless the cancel flag
 * is set, it switches the auto-mix toggle off, finds the next track and stops playback. When the
 * preference asks for it, it removes the finished track from the playlist. It then loads the next
 * track with a listener that drops that track from the playlist once loading reports a change.
 */
package solvato;

import java.beans.PropertyChangeListener;

final class AutoMixRunnable implements Runnable {
	private AutoMixStartWorker owner;
	final SoundPlayerPanel deck;
	
	AutoMixRunnable(AutoMixStartWorker owner, SoundPlayerPanel deck) {
		this.owner = owner;
		this.deck = deck;
	}
	
	public final void run() {
		// The check and the whole reload run while holding the cancel flag, so setCancelFlag
		// callers synchronized on the same object wait for them.
		synchronized (this.owner.controller.cancelFlag) {
			if (this.owner.controller.cancelFlag.booleanValue()) {
        return;
      }
			AppContext.getInstance().midSection.fadingPanel.getToggle().setSelected(false);
			Track nextTrack = this.deck.findNextTrack(false, false);
			
			this.deck.stopPlayback(true);
			
			// Removal happens only when the preference is on and the track is still in the
			// playlist model.
			if (this.owner.controller.prefs.isRemovePlayedFiles()) {
				Track currentTrack = this.deck.currentTrack;
				if (currentTrack != null) {
					if (this.deck.playlist.model.containsItem(currentTrack)) {
            this.deck.removeTrack(currentTrack, false, true);
            LibraryPanel.getInstance().table.repaint();
            this.deck.playlist.repaint();
          }
				}
			}
			
			PropertyChangeListener pl = new AutoMixPropertyListener(this, nextTrack);

			this.deck.loadTrack(nextTrack, new PropertyChangeListener[]{pl});
		}
	}
}
