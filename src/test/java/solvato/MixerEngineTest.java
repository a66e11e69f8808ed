package solvato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.Calendar;

import org.junit.Test;

/**
 * Middle console clock: the face type picks the analog face or the digital
 * display, and the digital display shows the time in the chosen style.
 */
public class MixerEngineTest {

	@Test
	public void faceTypeChoosesTheFaceAndDigitalStyleFormatsTheTime() {
		MixerEngine clock = new MixerEngine();
		clock.setSize(120, 60);
		assertSame(clock.analogFace, clock.getComponent(0));

		clock.setFaceType(MixerEngine.DIGITAL);
		clock.setTwelveHour(false);
		clock.updateFace();
		DigitalClockDisplay display = clock.getDigitalDisplay();
		assertSame(display, clock.getComponent(0));
		assertEquals(1, clock.getComponentCount());
		assertEquals(120, display.getWidth());

		Calendar time = Calendar.getInstance();
		time.set(2026, Calendar.MARCH, 1, 13, 5, 9);
		assertEquals("13:05", display.getTimeText(time.getTime()));
		display.setDisplayStyle(1);
		assertEquals("13:05:09", display.getTimeText(time.getTime()));
		clock.setTwelveHour(true);
		assertEquals("1:05:09", display.getTimeText(time.getTime()));
	}
}
