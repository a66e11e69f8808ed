package solvato;

import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * Preview player: while a track previews, the panel shows the time played and
 * the time left of the track.
 */
public class PreviewPlayerTest {

	@Test
	public void showsElapsedAndRemainingTime() {
		PreviewPlayerPanel preview = PreviewPlayerPanel.getInstance(null);
		Player engine = preview.player;
		preview.player = new RecordingPlayer(3) {
			public long getLength2() {
				return 185000L;
			}
		};
		try {
			preview.updateTimeDisplay(61230L, true);
		} finally {
			preview.player = engine;
		}

		List<String> times = new ArrayList<String>();
		for (Component c : preview.getComponents()) {
			if (c instanceof SkinnedLabel) {
				times.add(((SkinnedLabel) c).getText());
			}
		}
		assertEquals(" 01:01:23", times.get(0));
		assertEquals("-02:03:77", times.get(1));
	}
}
