package solvato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solvato.preferences.SystemPreferences;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Crossfader: its position (0 = left, 200 = right) splits the volume between
 * deck 1 and deck 2 as the curve set by the fading mode buttons says; each deck's
 * engine player is told its share of the deck's volume fader.
 */
public class CrossfaderCurveTest {

	/** A deck's engine player that also writes down the volume it is told. */
	private static final class VolumePlayer extends RecordingPlayer {

		VolumePlayer(int id) {
			super(id);
		}

		public void setVolume(int pValue) {
			calls.add("setVolume(" + pValue + ")");
		}
	}

	@Test
	public void crossfaderSplitsTheVolumeBetweenTheDecks() throws Exception {
		SavedPreferences saved = new SavedPreferences(SystemPreferences.class);
		BuiltDecks.build();
		VolumePlayer left = new VolumePlayer(1);
		VolumePlayer right = new VolumePlayer(2);
		Object savedLeft = BuiltDecks.swap(GainDistributor.class, "leftChannel", left);
		Object savedRight = BuiltDecks.swap(GainDistributor.class, "rightChannel", right);
		final FadingCardPanel mixer = AppContext.getInstance().midSection;
		final int mode = FadingState.getInstance().mode;
		final double position = mixer.primaryPanel.getCurrentValue();
		try {
			// linear mode (X): a quarter of the way to deck 2, deck 1 keeps three quarters
			SwingUtilities.invokeAndWait(() -> {
				mixer.fadingPanel.clickMode(0);
				mixer.primaryPanel.setCurrentValue(50);
			});
			assertEquals("setVolume(" + Math.round(fader("leftBus") * 0.75) + ")", left.last("setVolume"));
			assertEquals("setVolume(" + Math.round(fader("rightBus") * 0.25) + ")", right.last("setVolume"));

			// "fade from the middle" mode (K): deck 2 full from the centre on, deck 1 at half at three quarters
			SwingUtilities.invokeAndWait(() -> {
				mixer.fadingPanel.clickMode(3);
				mixer.primaryPanel.setCurrentValue(150);
			});
			assertEquals("setVolume(" + Math.round(fader("leftBus") * 0.5) + ")", left.last("setVolume"));
			assertEquals("setVolume(" + Math.round(fader("rightBus")) + ")", right.last("setVolume"));
		} finally {
			SwingUtilities.invokeAndWait(() -> {
				mixer.fadingPanel.clickMode(mode);
				mixer.primaryPanel.setCurrentValue(position);
			});
			BuiltDecks.swap(GainDistributor.class, "leftChannel", savedLeft);
			BuiltDecks.swap(GainDistributor.class, "rightChannel", savedRight);
			saved.restore();
			BuiltDecks.putBack();
		}
	}

	/** Moved from the centre into deck 2's half, the crossfader tells the decks it crossed over. */
	@Test
	public void crossfaderLeavingTheCentreForTheRightIsAnnounced() throws Exception {
		BuiltDecks.build();
		final CrossfaderSlider crossfader = AppContext.getInstance().midSection.primaryPanel;
		final double position = crossfader.getCurrentValue();
		final List<Integer> events = new ArrayList<Integer>();
		PlayerStateListener listener = event -> events.add(event.eventId);
		try {
			SwingUtilities.invokeAndWait(() -> {
				crossfader.setCurrentValue(50);
				crossfader.setCurrentValue(100);
				PlayerStateNotifier.getInstance().addListener(listener);
				crossfader.setCurrentValue(150);
			});
			assertTrue(events.contains(7));
		} finally {
			PlayerStateNotifier.getInstance().removeListener(listener);
			SwingUtilities.invokeAndWait(() -> crossfader.setCurrentValue(position));
			BuiltDecks.putBack();
		}
	}

	/** The value of a deck's volume fader that the crossfader shares out. */
	private static double fader(String name) throws Exception {
		Field f = GainDistributor.class.getDeclaredField(name);
		f.setAccessible(true);
		return ((VolumeSlider) f.get(null)).getCurrentValue();
	}
}
