package solvato;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * Holds the licence key file and the program's hidden strings and resources.
 * <p>
 * The hidden strings and resources are not decoded in this build:
 * {@link #decrypt(String)} and {@link #encrypt(String)} give back their
 * argument, and {@link #loadEncryptedProperties(Properties, InputStream)}
 * fails. The key file and user directory members work.
 */
public final class CryptoStore {

	private static Logger logger = Logger.getLogger(CryptoStore.class.getName());

	private static CryptoStore instance;

	/** The name of the licence key file in the user directory. */
	private static final String KEY_FILE_NAME = "solvato.uky";

	private CryptoStore() {
	}

	/**
	 * Returns the only instance.
	 */
	public static synchronized CryptoStore getInstance() {
		if (instance == null) {
			instance = new CryptoStore();
		}
		return instance;
	}

	/**
	 * Returns a hidden string: not decoded in this build, so the argument
	 * itself.
	 *
	 * @param text the hidden string
	 * @return the argument, unchanged
	 */
	public String decrypt(String text) {
		return text;
	}

	/**
	 * Hides a string: not encoded in this build, so the argument itself.
	 *
	 * @param text the string
	 * @return the argument, unchanged
	 */
	public String encrypt(String text) {
		return text;
	}

	/**
	 * Loads properties from a hidden resource. The resource can't be decrypted
	 * in this build: nothing is loaded.
	 *
	 * @param properties the properties to fill
	 * @param in the hidden resource
	 * @throws IOException always, as the resource can't be decrypted
	 */
	public void loadEncryptedProperties(Properties properties, InputStream in) throws IOException {
		throw new IOException("The resource can't be decrypted");
	}

	/**
	 * Returns the user directory, <code>~/.solvato</code>.
	 */
	public static File getUserDirectory() {
		return new File(System.getProperty("user.home", "/"), ".solvato");
	}

	/**
	 * Returns the licence key file, <code>~/.solvato/solvato.uky</code>.
	 */
	public File getKeyFile() {
		return new File(getUserDirectory(), KEY_FILE_NAME);
	}

	/**
	 * Returns the absolute path of the licence key file.
	 */
	public static String getKeyFilePath() {
		return getInstance().getKeyFile().getAbsolutePath();
	}

	/**
	 * Tells if the program's classes are loaded from a plain jar file, which
	 * the start takes as a manipulated installation.
	 *
	 * @return true when this class was loaded from a jar
	 */
	public static boolean isRunningFromJar() {
		java.net.URL url = CryptoStore.class.getResource("CryptoStore.class");
		return url != null && "jar".equals(url.getProtocol());
	}

	/**
	 * Syncs the hidden demo key data; nothing to sync in this build.
	 */
	public static void syncDk() {
		logger.fine("syncDk: nothing to sync");
	}

	/**
	 * Syncs the hidden install data; nothing to sync in this build.
	 */
	public static void syncIt() {
		logger.fine("syncIt: nothing to sync");
	}

	/**
	 * Syncs the hidden user data; nothing to sync in this build.
	 */
	public static void syncUc() {
		logger.fine("syncUc: nothing to sync");
	}

	/**
	 * Forgets the stored key; none is stored in this build.
	 */
	public static void clearKey() {
		logger.fine("clearKey: no key stored");
	}

	/**
	 * Returns the stored key. The stored keys are hidden data, none is read in
	 * this build.
	 *
	 * @param autostart true for the key of the autostart settings
	 * @return null
	 */
	public String getStoredKey(boolean autostart) {
		return null;
	}
}
