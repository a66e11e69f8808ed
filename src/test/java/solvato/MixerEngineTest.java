package solvato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.solvato.preferences.SystemPreferences;

import java.util.Calendar;

import org.junit.Test;

/**
 * Middle console clock (ClockPanel2): modes 0 and 1 show the analog face, 2 and 3 the
 * digital display with seconds, 2 in the locale's hour style and 3 in the other one.
 */
public class MixerEngineTest {

	@Test
	public void modeChoosesTheFaceAndTheHourStyle() throws Exception {
		// the first skin load may store the default skin
		SavedPreferences saved = new SavedPreferences(SystemPreferences.class);
		ClockPanel2 panel = new ClockPanel2();
		saved.restore();
		MixerEngine face = (MixerEngine) panel.getComponent(0);
		Calendar time = Calendar.getInstance();
		time.set(2026, Calendar.MARCH, 1, 13, 5, 9);

		panel.setMode(2);
		DigitalClockDisplay display = face.getDigitalDisplay();
		assertSame(display, face.getComponent(0));
		String localeStyle = display.getTimeText(time.getTime());
		panel.setMode(3);
		String otherStyle = display.getTimeText(time.getTime());
		boolean twelveHour = ClockModeListener.isTwelveHourClock();
		assertEquals("13:05:09", twelveHour ? otherStyle : localeStyle);
		assertTrue((twelveHour ? localeStyle : otherStyle).startsWith("1:05:09 "));

		panel.setMode(1);
		assertSame(face.analogFace, face.getComponent(0));
	}
}
