package solvato;

import static org.junit.Assert.assertEquals;

import java.net.URL;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Fading display of the mixer and of the middle console: a skin that sizes it
 * sizes both fading lines to the display.
 */
public class FadingDisplayTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private URL skinUrl;

	@After
	public void releaseSkin() {
		Skin2.getInstance().readSkin(skinUrl, true);
	}

	@Test
	public void skinSizesBothLinesOfBothDisplays() throws Exception {
		String display = "<fading_display><settings x=\"4\" y=\"6\" width=\"201\" height=\"101\"/></fading_display>";
		String xml = SkinJars.skinXml("Fading", 15).replace("</umskin>",
				"<mixer><switchable_panel><fadingpanel>" + display + "</fadingpanel></switchable_panel></mixer>"
				+ "<dualsoundplayer><middleconsole mode=\"playlists\"><panel2><cards><fadingpanel>" + display
				+ "</fadingpanel></cards></panel2></middleconsole></dualsoundplayer></umskin>");
		skinUrl = SkinJars.write(folder.newFile("fading.jar"), xml).toURI().toURL();
		Skin2.getInstance().readSkin(skinUrl, false);

		for (FadingDisplayPanel panel : new FadingDisplayPanel[] {
				FadingDisplayPanel.getInstance(), FadingDisplayPanel.getDualInstance() }) {
			panel.updateUI(); // as a skin change does, should another test have built the display before
			assertEquals(201, panel.getWidth());
			assertEquals(201, panel.getFadingLine().getWidth());
			assertEquals(101, panel.getFadingLine().getHeight());
			assertEquals(201, panel.getFadingDisplay().getWidth());
			assertEquals(101, panel.getFadingDisplay().getHeight());
		}
		// the line is drawn across the display: its scale follows the size
		assertEquals(2.0, FadingCurvePanel.scaleX, 1e-9);
		assertEquals(2.0, FadingCurvePanel.scaleY, 1e-9);
	}
}
