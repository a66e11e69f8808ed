package solvato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Master section, AGC: the AGC settings are saved to a preset file and read back.
 */
public class AgcSettingsTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void presetIsSavedAndLoaded() throws Exception {
		AgcSettings settings = new AgcSettings();
		settings.setAttack(250);
		settings.setRelease(4000);
		settings.setThreshold(7000);
		File preset = folder.newFile("loud.agc");

		assertTrue(AgcSettings.save(preset, settings));
		AgcSettings loaded = AgcSettings.load(preset);

		assertEquals(250, loaded.getAttack());
		assertEquals(4000, loaded.getRelease());
		assertEquals(7000, loaded.getThreshold());
	}

	@Test
	public void unreadablePresetLoadsNothing() throws Exception {
		File preset = folder.newFile("broken.agc");
		FileWriter out = new FileWriter(preset);
		out.write("<solvato.AgcSettings><attack>");
		out.close();

		assertNull(AgcSettings.load(preset));
		assertNull(AgcSettings.load(new File(folder.getRoot(), "missing.agc")));
	}
}
