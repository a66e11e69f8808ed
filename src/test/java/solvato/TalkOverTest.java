package solvato;

import static org.junit.Assert.assertEquals;

import java.nio.IntBuffer;

import javax.swing.Timer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.solvato.preferences.SystemPreferences;

/**
 * Talk-over: while the microphone level is over the threshold both deck volumes
 * drop to the reduced value; when it falls below they come back.
 */
public class TalkOverTest {

	private final IntBuffer level = IntBuffer.allocate(2);

	private SavedPreferences saved;

	@Before
	public void remember() throws Exception {
		saved = new SavedPreferences(SystemPreferences.class);
	}

	@After
	public void restore() throws Exception {
		saved.restore();
	}

	@Test
	public void loudMicrophoneLowersTheVolumeUntilItFalls() {
		// threshold 50, reduced volume 20, release delay 500 (the defaults)
		SystemPreferences.getInstance().setTOVParams(100, 50, 20, 500);
		TovModel tov = new TovModel(new Recorder() {
			public void start() {}
			public IntBuffer getBuffer() { return level; }
			public void stop() {}
			public void startRecording() {}
			public void pause() {}
			public void setSpeed(int pValue) {}
			public void seek(int percent) {}
			public void setVolume(int percent) {}
		});
		tov.mainVolume = volume(1);
		tov.monitorVolume = volume(2);
		tov.mainTarget = 9000;
		tov.monitorTarget = 7000;
		tov.timer = new Timer(30, null);
		TovTimerListener tick = new TovTimerListener(tov);

		level.put(0, 6000);
		tick.actionPerformed(null);
		assertEquals(2000, tov.mainVolume.getCurrentValue(), 0);
		assertEquals(2000, tov.monitorVolume.getCurrentValue(), 0);
		assertEquals(500, tov.timer.getDelay());

		level.put(0, 1000);
		tick.actionPerformed(null);
		assertEquals(9000, tov.mainVolume.getCurrentValue(), 0);
		assertEquals(7000, tov.monitorVolume.getCurrentValue(), 0);
	}

	/** A deck's volume fader, without the crossfader balance (it needs the whole mixer). */
	private static VolumeSlider volume(int deck) {
		VolumeSlider slider = new VolumeSlider(new RecordingPlayer(deck));
		slider.removeChangeListener(slider);
		return slider;
	}
}
