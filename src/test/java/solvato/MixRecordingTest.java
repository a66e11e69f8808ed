package solvato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;

import org.junit.Test;

/**
 * Mix recording: the record button starts the recording and its clock, which
 * shows the time since the start as hours:minutes:seconds; pressed again it stops.
 */
public class MixRecordingTest {

	@Test
	public void recordButtonStartsAndStopsTheRecordingClock() {
		MixRecordingPanel panel = new MixRecordingPanel();
		RecordToggleButton record = null;
		for (Component c : panel.getComponents()) {
			if (c instanceof RecordToggleButton) {
				record = (RecordToggleButton) c;
			}
		}

		record.setSelected(true);
		assertTrue(panel.recording);
		assertTrue(panel.timer.isRunning());

		panel.startTime = System.currentTimeMillis() - 3725000L;
		new RecordingTimerListener(panel).actionPerformed(null);
		assertEquals(" 01:02:05", panel.timeLabel.getText());

		record.setSelected(false);
		assertFalse(panel.recording);
		assertFalse(panel.timer.isRunning());
	}
}
