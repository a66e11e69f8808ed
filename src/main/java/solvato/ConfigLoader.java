package solvato;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Loads the start configuration (<code>lib/config.ini</code>) into the
 * system properties, where the application reads its
 * <code>solvato.*</code> settings. A missing file is tolerated.
 */
public class ConfigLoader {

	private static Logger logger = Logger.getLogger(ConfigLoader.class.getName());

	/**
	 * Reads the given properties file and sets each entry as a system property.
	 */
	public static void load(File configFile) {
		if (!configFile.exists()) {
			logger.info("No config file " + configFile.getAbsolutePath());
			return;
		}
		Properties config = new Properties();
		InputStream in = null;
		try {
			in = new FileInputStream(configFile);
			config.load(in);
		} catch (IOException e) {
			logger.log(Level.WARNING, "Couldn't read config file " + configFile.getAbsolutePath(), e);
			return;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					logger.log(Level.WARNING, "", e);
				}
			}
		}
		for (String key : config.stringPropertyNames()) {
			System.setProperty(key, config.getProperty(key).trim());
		}
	}
}
