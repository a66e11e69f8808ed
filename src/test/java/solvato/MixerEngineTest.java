package solvato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.solvato.preferences.SystemPreferences;

import java.awt.Rectangle;
import java.net.URL;
import java.util.Calendar;

import javax.swing.JPanel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Middle console clock (ClockPanel2): modes 0 and 1 show the analog face, 2 and 3 the
 * digital display with seconds, 2 in the locale's hour style and 3 in the other one.
 */
public class MixerEngineTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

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

	/** The clock panel takes the place and size the skin gives the middle console's clock. */
	@Test
	public void clockPanelTakesItsBoundsFromTheSkin() throws Exception {
		String xml = SkinJars.skinXml("Clock", 15).replace("</umskin>",
				"<dualsoundplayer><middleconsole mode=\"playlists\"><panel1><cards><clock>"
				+ "<settings x=\"7\" y=\"9\" width=\"120\" height=\"80\"/>"
				+ "</clock></cards></panel1></middleconsole></dualsoundplayer></umskin>");
		URL skinUrl = SkinJars.write(folder.newFile("clock.jar"), xml).toURI().toURL();
		Skin2.getInstance().readSkin(skinUrl, false);
		try {
			ClockPanel panel = new ClockPanel(new JPanel(), 1);
			assertEquals(new Rectangle(7, 9, 120, 80), panel.getBounds());
		} finally {
			Skin2.getInstance().readSkin(skinUrl, true);
		}
	}
}
