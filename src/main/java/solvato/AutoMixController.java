/*
 * Drives automatic crossfading between two player decks. A repeating 50 ms timer, ticked by
 * AutoMixTickListener, re-picks the current and next deck through selectDecks on each tick. Once
 * the current track's time left drops under the fade length, it calls updateDecks. updateDecks
 * either fades the next deck in through the mid-section fader, or, when the next deck has nothing
 * queued, restarts auto-mix and uses finishAutoMix to schedule AutoMixStartWorker, which loads the
 * next track on the current deck. The tick timer is stopped while decks are updated and restarted
 * by startAutoMix, and the controller is a lazily created singleton that also listens to player
 * state events.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import java.beans.PropertyChangeListener;
import java.util.logging.Logger;

import javax.swing.Timer;

import org.jdesktop.swingworker.SwingWorker;

public final class AutoMixController implements PlayerStateListener {
	/**
	 * Shared instance, created by the first getInstance call and registered there as a player
	 * state listener.
	 */
	private static AutoMixController instance;
	public SoundPlayerPanel currentDeck = null;
	public SoundPlayerPanel nextDeck = null;
	/**
	 * Tick timer that fires every 50 ms with no initial delay; startAutoMix starts it and
	 * stopTimer stops it.
	 */
	public Timer timer;
	Logger log = Logger.getLogger(this.getClass().getName());
	public SystemPreferences prefs;
	/**
	 * One-shot timer for the zero-fade case, created on first need by AutoMixTickListener, reused
	 * afterwards and stopped by AutoMixStopListener.
	 */
	Timer fadeTimer = null;
	public boolean enabled = false;
	/**
	 * Object the tick listener and playerStateChanged synchronize on around their fade-start
	 * checks.
	 */
	public Boolean lock = Boolean.valueOf(false);
	/**
	 * While true, AutoMixRunnable returns without loading anything and the tick listener skips
	 * updateDecks; a type 10 event from the current deck sets it back to false.
	 */
	Boolean cancelFlag = Boolean.valueOf(false);
	SwingWorker worker;
	
	private AutoMixController() {
		this.prefs = SystemPreferences.getInstance();
		if (this.timer == null) {
			this.timer = new Timer(50, new AutoMixTickListener(this));
      this.timer.setInitialDelay(0);
      this.timer.setRepeats(true);
		}
	}

	public static AutoMixController getInstance() {
		if (instance == null) {
			instance = new AutoMixController();
			// Registration happens only when the instance is created, so events reach the
			// controller only after the first getInstance call.
			PlayerStateNotifier.getInstance().addListener(instance);
		}
		return instance;
	}
	
	/**
	 * Returns the part of the configured fade time during which the fade shape is still audible.
	 * Player 1 uses the fading line and any other player uses the fading curve. i steps from 0 to
	 * 100 by 0.1. For the curve, d1 becomes the first i where the converted value of 100 − i is
	 * exactly 0. For the line, d1 becomes 100 − i at the first positive value. With no match, d1
	 * stays 100. Example: a fading duration of 8000 ms and d1 = 75 give 8000 * 75 / 100 = 6000 ms.
	 */
	long calcFadeDuration(SoundPlayerPanel player) {
		FadingLine fadeLine = null;
		FadingCurvePanel fadeCurve = null;
		double d1 = 100.0D;
		double value = 100.0D;
		if (player.settings.getPlayerId() == 1) {
			fadeLine = FadingDisplayPanel.getInstance().getFadingLine();
		} else {
			fadeCurve = FadingDisplayPanel.getInstance().getFadingDisplay();
		}
		
		for (double i = 0.0D; i <= 100.0D; i += 0.1D) {
			if (fadeLine != null) {
				value = FadingLine.toFadingPercent(100.0D - i);
			} else if (fadeCurve != null) {
				value = FadingCurvePanel.convertValue(100.0D - i);
			}
			
			if ((fadeCurve != null) && (value == 0.0D)) {
        d1 = i;
        break;
      }
			if ((fadeLine != null) && (value > 0.0D)) {
        d1 = 100.0D - i;
        break;
      }
		}
		
		long fadeDuration = (long) (this.prefs.getFadingDurationAsMS() * d1 / 100.0D);
		return fadeDuration;
	}
	
	/**
	 * Milliseconds until the fade has to start: length minus play position, minus the fade
	 * duration. Example: length 180000, position 170000 and fade 6000 give 10000 − 6000 = 4000. A
	 * negative result means the fade point has passed.
	 */
	private long calcStartDelay(SoundPlayerPanel player) {
		long remaining = player.settings.getPlayPosition();
    long length = player.settings.getLength();
    long d = length - remaining;
    return d - calcFadeDuration(player);
	}
	
	/**
	 * Stops the tick timer if it is running and remembers that. It then re-picks the decks. If the
	 * next deck has a track, has a non-empty playlist and differs from the current deck, it starts
	 * the fade, using the remembered timer state as stopDeck. Otherwise it restarts auto-mix and,
	 * unless updateOnly is set, schedules finishAutoMix after the current track's remaining
	 * effective length.
	 */
	public final void updateDecks(boolean updateOnly) {
		boolean runTimer = this.timer.isRunning();
    if (runTimer) stopTimer(false);
		refreshNextDeck();
		if ((this.nextDeck.currentTrack != null) && (this.nextDeck.getPlaylistRowCount() != 0)) {
			if (this.currentDeck.settings.getPlayerId() != this.nextDeck.settings.getPlayerId()) {
				startMixing(runTimer, true);
			}
		} else {
			startAutoMix();
			if (!updateOnly) {
        long s2;
        boolean readSilence = this.prefs.audio_isUseSilenceDetection();
        Track track = currentDeck.currentTrack;
				if (track == null) { s2 = 0; }
        else {
          // Example: an effective length of 200000 and a position of 195000 give a 5000 ms delay;
          // with no track the delay is 0.
          s2 = track.getEffectiveLength() - this.currentDeck.settings.getPlayPosition();
        }
				// Narrowed to int because Swing Timer delays are ints.
				int preFadeDelay = (int) s2;
				finishAutoMix(preFadeDelay);
			}
		}
	}
	
	
	/**
	 * Stops the tick timer and arms a one-shot timer that runs a fresh AutoMixStartWorker through
	 * WorkerStarter after delay ms. A negative delay is clamped to 0. The next-song button is
	 * turned back on right after scheduling, not when the worker ends.
	 */
	public void finishAutoMix(int delay) {
		FadingPanel.getInstance().getNextSongButton().setEnabled(false);
		stopTimer(false);
		log.info("finishAutoMix with delay="+delay);
		if (delay < 0) delay = 0;
		final AutoMixStartWorker task = new AutoMixStartWorker(this);
		Timer tasktimer = new Timer(delay, new WorkerStarter(this, task));
		tasktimer.setRepeats(false);
		tasktimer.setInitialDelay(delay);
		tasktimer.start();
		FadingPanel.getInstance().getNextSongButton().setEnabled(true);
	}
	
	public final SoundPlayerPanel getCurrentDeck() {
		// Falls back to the idle player when no current deck has been chosen yet.
		if (this.currentDeck == null) this.currentDeck = (DualSoundPlayerPanel.getInstance().getIdlePlayer());
		return this.currentDeck;
	}
	
	/**
	 * Picks the current and next deck from three inputs. The first is which player reaches its
	 * fade point sooner, from calcStartDelay. The second is the crossfader value: up to 100 points
	 * to player 1, above it to player 2. The third is the monitor buttons. A deck whose monitor is
	 * on is marked not ready when the fader points at the other deck, unless both monitors are on,
	 * which makes both decks ready. With equal delays, player 1 is current. Stores both decks and
	 * returns the next one.
	 */
	public final SoundPlayerPanel selectDecks() {
		DualSoundPlayerPanel doublePlayer = DualSoundPlayerPanel.getInstance();
		long delay1 = calcStartDelay(doublePlayer.firstPlayer);
		long delay2 = calcStartDelay(doublePlayer.secondPlayer);
		double mixerValue = 0.0D;
		int selector1;
    AppContext app = AppContext.getInstance();
    FadingCardPanel card = app.midSection;
    mixerValue = card.primaryPanel.getValue();
    // Example: a fader value of 100 gives selector 1, and 100.5 gives 2.
    selector1 = mixerValue <= 100.0D ? 1 : 2;
    doublePlayer.firstPlayer.ready = true;
		doublePlayer.secondPlayer.ready = true;

		if ((app.leftSection.getMonitorButton().isSelected()) && (selector1 == 2)) {
			doublePlayer.firstPlayer.ready = false;
    }
		if ((app.rightSection.getMonitorButton().isSelected()) && (selector1 == 1)) {
			doublePlayer.secondPlayer.ready = false;
    }
		if ((app.leftSection.getMonitorButton().isSelected()) && (app.rightSection.getMonitorButton().isSelected())) {
			doublePlayer.firstPlayer.ready = true;
			doublePlayer.secondPlayer.ready = true;
		}
		
		if (delay1 < delay2) {
			// Parsed as (ready && playing) || selector1 == 1, so a fader pointing at player 1
			// alone makes player 1 current.
			if ((doublePlayer.firstPlayer.ready) && (doublePlayer.firstPlayer.settings.isEnginePlaying()) || (selector1 == 1)) {
				this.currentDeck = doublePlayer.firstPlayer;
				this.nextDeck = doublePlayer.secondPlayer;
			} else {
				this.currentDeck = doublePlayer.secondPlayer;
				this.nextDeck = doublePlayer.firstPlayer;
			}
		} else if (delay1 > delay2) {
			// Player 2 becomes current when it is ready and playing, or when the fader points at
			// it; otherwise player 1 does.
			if ((doublePlayer.secondPlayer.ready) && (doublePlayer.secondPlayer.settings.isEnginePlaying())) {
				this.currentDeck = doublePlayer.secondPlayer;
				this.nextDeck = doublePlayer.firstPlayer;
			} else if (selector1 == 2) {
				this.currentDeck = doublePlayer.secondPlayer;
				this.nextDeck = doublePlayer.firstPlayer;
			} else {
				this.currentDeck = doublePlayer.firstPlayer;
				this.nextDeck = doublePlayer.secondPlayer;
			}
		} else {
			this.currentDeck = doublePlayer.firstPlayer;
			this.nextDeck = doublePlayer.secondPlayer;
		}
		return this.nextDeck;
	}
	
	public void refreshNextDeck() {
		this.nextDeck = selectDecks();
	}
	
	/**
	 * Asks the player for its next track and starts loading it with no property listeners,
	 * returning the load worker.
	 */
	private static SwingWorker createWorker(SoundPlayerPanel player, boolean preLoadOnly, boolean ignoreNext) {
    return player.loadTrack(player.findNextTrack(false, false), new PropertyChangeListener[0]);
	}
	
	/**
	 * Starts loading a track on the next deck when it has none. It returns without fading when
	 * either deck's playlist is empty. Otherwise it asks the mid-section fader to fade in the next
	 * deck, passing an AutoDjFadeListener that carries softMix and stopDeck.
	 */
	public void startMixing(boolean stopDeck, boolean softMix) {
		Track track = this.nextDeck.currentTrack;
		
		if (track == null) {
      SwingWorker sw = createWorker(this.nextDeck, false, false);
    }
		if ((this.nextDeck.getPlaylistRowCount() == 0) || (this.currentDeck.getPlaylistRowCount() == 0)) {
			return;
		}
		AutoDjFadeListener faderlistener = new AutoDjFadeListener(this, softMix, stopDeck);
		AppContext.getInstance().midSection.fadeIn(true, this.nextDeck, faderlistener);
	}
	
	/**
	 * Turns the auto-mix toggle off and returns when both known decks are empty. Otherwise it
	 * clears enabled and picks the idle player as the current deck, or the other player when the
	 * idle one has no track and an empty table. It then switches to whichever other player's
	 * engine is already playing. If the chosen deck is not playing, it loads a track when none is
	 * set and, when the preference is on and neither engine plays, starts a crossfader transition.
	 * It ends by starting the tick timer.
	 */
	public final void startAutoMix() {
		if ((nextDeck != null) && (currentDeck != null)
				&& (currentDeck.currentTrack == null) && (nextDeck.currentTrack == null)) {
			FadingPanel.getInstance().getToggle().setSelected(false);
			return;
		}
		
		AutoMixController autoMixController = AutoMixController.getInstance();
		autoMixController.enabled = false;
		// Replaces whatever current deck selectDecks chose earlier.
		this.currentDeck = DualSoundPlayerPanel.getInstance().getIdlePlayer();
    if ((this.currentDeck.currentTrack == null)
        && ((BaseTrackTable) this.currentDeck.playlist.table).getRowCount() == 0) {
			this.currentDeck = DualSoundPlayerPanel.getInstance().getOtherPlayer(this.currentDeck);
    }
		
		if ((this.currentDeck.settings.getPlayerId() == 1)
				&& DualSoundPlayerPanel.getInstance().getPlayer(2).settings.isEnginePlaying()) {
			this.currentDeck = DualSoundPlayerPanel.getInstance().getPlayer(2);
    } else if ((this.currentDeck.settings.getPlayerId() == 2) 
    		&& DualSoundPlayerPanel.getInstance().getPlayer(1).settings.isEnginePlaying()) {
			this.currentDeck = DualSoundPlayerPanel.getInstance().getPlayer(1);
    }
		if (!this.currentDeck.settings.isEnginePlaying()) {
			if (this.currentDeck.currentTrack == null) {
        SwingWorker sw = createWorker(this.currentDeck, false, false);
      }
			if ((this.prefs.isMoveCrossfaderOnAutoMixStartStop())
					&& (!DualSoundPlayerPanel.getInstance().firstPlayer.settings.isEnginePlaying())
					&& (!DualSoundPlayerPanel.getInstance().secondPlayer.settings.isEnginePlaying())) {
				if (currentDeck.settings.getPlayerId() == 1) {
					AppContext.getInstance().midSection.startTransition(false, false, false);
				} else {
					AppContext.getInstance().midSection.startTransition(false, true, false);
				}
			}
		}
		this.timer.start();
	}
	
	/**
	 * Always stops the tick timer; it moves the crossfader card back only when the caller asks for
	 * it and the preference is also set.
	 */
	public final void stopTimer(boolean pAutoMoveCrossfaderOnAutoMixStartStop) {
		this.timer.stop();
		if (pAutoMoveCrossfaderOnAutoMixStartStop && prefs.isMoveCrossfaderOnAutoMixStartStop()) {
			AppContext.getInstance().midSection.transitionCard(false);
		}
	}

	/**
	 * Events 7 and 8 re-run deck selection, but only while the tick timer runs. Of all other event
	 * types, only type 10 from the current deck acts. It marks the mid-section ready and takes the
	 * lock when the other deck's engine is idle, auto-mix is disabled and the mid-section reports
	 * ready. It then clears the cancel flag.
	 */
	public final void playerStateChanged(PlayerEvent event) {
		int eventType = event.eventId;
		if ((eventType != 8) && (eventType != 7)) {
			SoundPlayerPanel player = event.player;
			if ((player == currentDeck) && (eventType == 10)) {
				AppContext.getInstance().midSection.markReady();
				synchronized (lock) {
					if ((DualSoundPlayerPanel.getInstance().getOtherPlayer(currentDeck).settings.isEnginePlaying() == false)
							&& (AutoMixController.getInstance().enabled == false)
							&& (AppContext.getInstance().midSection.ready == true)) {
						lock = true;
          }
				}
				AutoMixController.getInstance().setCancelFlag(false);
			}
		} else {
			if (!this.timer.isRunning()) return;
			// Called for its side effect of updating currentDeck and nextDeck.
			SoundPlayerPanel nextdeck = selectDecks();
		}
	}

	/**
	 * AutoMixRunnable and the tick listener read this flag inside blocks synchronized on the flag
	 * object.
	 */
	public final void setCancelFlag(Boolean pCancelFlag) {
    synchronized (this.cancelFlag) {
      this.cancelFlag = pCancelFlag;
    }
	}
}
