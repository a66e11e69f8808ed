package solvato;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Constructor;
import java.nio.IntBuffer;

import javax.swing.SwingUtilities;

import org.junit.Test;

import com.solvato.preferences.SystemPreferences;

/**
 * Talk-over: with the talk-over button pressed, while the microphone level is over the
 * threshold both deck volumes drop to the reduced value; when it falls below they come back.
 * The model is made as the main window makes it (by a fresh model factory, put back afterwards);
 * the microphone is a stand-in whose level the test sets (the engine has no input here).
 */
public class TalkOverTest {

	private final IntBuffer level = IntBuffer.allocate(2);

	@Test
	public void loudMicrophoneLowersTheVolumeUntilItFalls() throws Exception {
		SavedPreferences saved = new SavedPreferences(SystemPreferences.class);
		BuiltDecks.build();
		Constructor<ModelFactory> fresh = ModelFactory.class.getDeclaredConstructor();
		fresh.setAccessible(true);
		Object savedFactory = BuiltDecks.swap(ModelFactory.class, "instance", fresh.newInstance());
		final VolumeSlider main = AppContext.getInstance().leftSection.getVolumeSlider();
		final VolumeSlider monitor = AppContext.getInstance().rightSection.getVolumeSlider();
		TovModel tov = null;
		TovToggleButton button = null;
		try {
			// threshold 50, reduced volume 20, release delay 500 (the defaults)
			SystemPreferences.getInstance().setTOVParams(100, 50, 20, 500);
			tov = (TovModel) ModelFactory.getInstance().createTovModel(null, null);
			tov.player = new Recorder() {
				public void start() {}
				public IntBuffer getBuffer() { return level; }
				public void stop() {}
				public void startRecording() {}
				public void pause() {}
				public void setSpeed(int pValue) {}
				public void seek(int percent) {}
				public void setVolume(int percent) {}
			};
			SwingUtilities.invokeAndWait(() -> {
				main.setCurrentValue(9000);
				monitor.setCurrentValue(7000);
			});
			button = new TovToggleButton();
			level.put(0, 6000);
			UiWait.click(button);

			UiWait.waitFor(() -> main.getCurrentValue() == 2000 && monitor.getCurrentValue() == 2000);
			assertEquals(500, tov.timer.getDelay());

			level.put(0, 1000);
			UiWait.waitFor(() -> main.getCurrentValue() == 9000 && monitor.getCurrentValue() == 7000);
		} finally {
			if (button != null && button.isSelected()) {
				UiWait.click(button);
			}
			if (tov != null) {
				SystemPreferences.getInstance().getUserPrefs().removePreferenceChangeListener(tov);
			}
			BuiltDecks.swap(ModelFactory.class, "instance", savedFactory);
			BuiltDecks.putBack();
			saved.restore();
		}
	}
}
