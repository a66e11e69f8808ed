package solvato;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileWriter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The first step of the start: lib/config.ini is read into the system
 * properties the program reads its solvato.* settings from.
 */
public class ConfigLoaderTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void settingsBecomeSystemProperties() throws Exception {
		File config = folder.newFile("config.ini");
		FileWriter out = new FileWriter(config);
		out.write("# start settings\nsolvato.test.beatbuttons = true \nsolvato.test.logging.config.file=loggerconf_debug.ini\n");
		out.close();
		try {
			ConfigLoader.load(config);
			assertEquals("true", System.getProperty("solvato.test.beatbuttons"));
			assertEquals("loggerconf_debug.ini", System.getProperty("solvato.test.logging.config.file"));
		} finally {
			System.clearProperty("solvato.test.beatbuttons");
			System.clearProperty("solvato.test.logging.config.file");
		}
	}
}
