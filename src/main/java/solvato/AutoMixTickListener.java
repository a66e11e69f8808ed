/*
 * Handles each 50 ms auto-mix tick. It acts only while the auto-mix toggle is on and no reverse
 * animation is running. It re-picks the decks and stops a next deck whose track has played to its
 * end. With no fade time, a one-shot timer triggers the deck update once less than a second is
 * left. Otherwise updateDecks runs as soon as the time left drops below the fade duration, unless
 * the cancel flag is set.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.logging.Level;

import javax.swing.Timer;

final class AutoMixTickListener implements ActionListener {
	final AutoMixController controller;
	
	AutoMixTickListener(AutoMixController controller) {
		this.controller = controller;
	}
	
	public final void actionPerformed(ActionEvent event) {
		boolean allow_stop = false;
		FadingCardPanel panel = AppContext.getInstance().midSection;
		if (panel.fadingPanel.getToggle().isSelected() && !panel.reverseAnimator.isAnimating()) {
			this.controller.refreshNextDeck();
			if (this.controller.currentDeck.currentTrack == null) {
        return;
      }
			// end is the effective length and remaining is the play position, both in
			// milliseconds.
			long end = this.controller.currentDeck.currentTrack.getEffectiveLength();
			long remaining = this.controller.currentDeck.settings.getPlayPosition();
			
			long fadeDuration = this.controller.calcFadeDuration(this.controller.currentDeck);
			SoundPlayerPanel nextDeck = this.controller.nextDeck;
			if ((nextDeck != null) && (nextDeck.currentTrack != null)) {
				long nextEnd = nextDeck.currentTrack.getEffectiveLength();
				if (nextEnd - nextDeck.settings.getPlayPosition() <= 0L) {
          nextDeck.stopPlayback(true);
        }
			}
			if (fadeDuration <= 0L) {
				// Example: with fade 0, length 200000 and position 199500, 500 < 1000, so the
				// timer is armed with an initial delay of −0 + 1000 = 1000 ms.
				if (end - remaining < 1000L) {
					if (this.controller.fadeTimer == null) {
						Timer timer = new Timer(0, new AutoMixStopListener(this));
						this.controller.fadeTimer = timer;
						this.controller.fadeTimer.setInitialDelay((int) (-fadeDuration + 1000L));
						// allow_stop is false, so the timer fires once; it is created once and
						// restarted on later ticks only when it is not already running.
						this.controller.fadeTimer.setRepeats(allow_stop);
					}
					if (!this.controller.fadeTimer.isRunning()) {
						this.controller.fadeTimer.restart();
					}
				}
			} else {
				try {
          synchronized (this.controller.lock) {
            this.controller.currentDeck = this.controller.getCurrentDeck();
            long timeleft = end - remaining;
						// Example: fade 6000, length 200000 and position 195000 leave 5000 < 6000,
						// so the deck update runs.
						if (timeleft < fadeDuration) {
							this.controller.lock = false;
							synchronized (this.controller.cancelFlag) {
								if (!this.controller.cancelFlag.booleanValue()) {
                  this.controller.updateDecks(false);
                }
							}
						}
					}
				} catch (Exception e) {
					// An exception during the update is logged, and the tick ends normally.
					this.controller.log.log(Level.WARNING, "", e);
				}
			}
		}
	}
}
