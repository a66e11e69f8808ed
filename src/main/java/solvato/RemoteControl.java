package solvato;

import com.solvato.preferences.LightPreferences;

import java.util.logging.Logger;

import org.jdesktop.swingworker.SwingWorker;

/**
 * Remote control of the MADRIX(TM) lighting software through its HTTP remote interface.
 * Host and port are read from the {@link LightPreferences} for every command. As a player state
 * listener it sends the tempo of a deck that starts playing.
 */
public final class RemoteControl implements PlayerStateListener {

  private static RemoteControl instance = null;

  private Logger logger = Logger.getLogger(getClass().getName());

  public static synchronized RemoteControl getInstance() {
    if (RemoteControl.instance == null) {
      RemoteControl.instance = new RemoteControl();
    }
    return RemoteControl.instance;
  }

  private RemoteControl() {
  }

  /**
   * Creates a worker that sends the given remote command to MADRIX; the caller executes it.
   * Its result is the answer of MADRIX, or an empty string if there was no answer.
   *
   * @param command the remote command, e.g. "GetVersion" or "SetBPM=120"
   * @return the worker, not yet executed
   */
  public final SwingWorker sendCommandAsync(String command) {
    LightPreferences preferences = LightPreferences.getInstance();
    return new RemoteCommandWorker(preferences.getMadrixHost(), preferences.getMadrixPort(), command);
  }

  /**
   * Sends the tempo of a deck that starts playing (event 1).
   */
  public final void playerStateChanged(PlayerEvent event) {
    if (event.eventId == 1 && event.player != null) {
      long bpm = Math.round(event.player.settings.getTempo());
      this.logger.fine("Sending tempo " + bpm + " to MADRIX");
      sendCommandAsync("SetBPM=" + bpm).execute();
    }
  }
}
