package solvato;

import com.solvato.preferences.SystemPreferences;

import java.nio.IntBuffer;

/**
 * A runnable worker task, that will skip all silence detected at the start of the track.
 * 
 */
final class SilenceDetectTask implements Runnable {
	/** The worker providing the runnable method. */
	private TrackLoadWorker worker;

	/**
	 * Creates a new silence detection task.
	 * 
	 * @param worker The TrackLoadWorker providing the task.
	 */
	SilenceDetectTask(TrackLoadWorker worker) {
		this.worker = worker;
	}

	/**
	 * Executes silence detection.
	 */
	public final void run() {
		double threshold = SystemPreferences.getInstance().audio_getSilenceDetectionThreshold();
		IntBuffer result = AudioPlayer.calcSilence(worker.track.getPath(), threshold);
		// Index 0 holds the start offset and index 1 the end; -1 as the end means none was found.
		if (result.get(1) == -1)//return at least the end of track value
			result.put(1, (int) worker.track.getLength());
		worker.track.setStartOffset(result.get(0));
		worker.track.setLengthOverride(result.get(1));
		// A negative start is still stored as the offset, but no seek or display update happens.
		if (result.get(0) >= 0) {//avoid silence detection failure
			worker.deck.settings.updateTimeDisplay(worker.track.getStartOffset());
			worker.deck.updatePlayback(true);
			worker.deck.settings.seekTo(worker.track.getStartOffset());
		}
		// Event 12 is sent whether or not the seek happened.
		PlayerEvent evt = new PlayerEvent(worker.deck, 12);
		PlayerStateNotifier.getInstance().notifyPlayerStateChanged(evt);
	}
}
