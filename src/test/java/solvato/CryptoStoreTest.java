package solvato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.util.Properties;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The key store of the start: hidden strings and resources stay hidden, the
 * key file lies in the user directory.
 */
public class CryptoStoreTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void hiddenStringsAndResourcesAreNotDecoded() {
		CryptoStore store = CryptoStore.getInstance();
		assertEquals("BRwxoDWB6io=", store.decrypt("BRwxoDWB6io="));
		assertEquals("checksum", store.encrypt("checksum"));
		// as FileArchiveDatabase reads its SQL: nothing loads, the caller takes its error path
		Properties sql = new Properties();
		try {
			store.loadEncryptedProperties(sql, new ByteArrayInputStream("<properties/>".getBytes()));
			fail("an encrypted resource must not load");
		} catch (IOException e) {
			assertTrue(e.getMessage().contains("decrypted"));
		}
		assertTrue(sql.isEmpty());
		// no stored key unlocks anything
		assertNull(store.getStoredKey(true));
	}

	@Test
	public void keyFileLiesInTheUserDirectory() throws Exception {
		String home = System.getProperty("user.home");
		System.setProperty("user.home", folder.getRoot().getPath());
		try {
			File userDir = CryptoStore.getUserDirectory();
			assertEquals(new File(folder.getRoot(), ".solvato"), userDir);
			File keyFile = CryptoStore.getInstance().getKeyFile();
			assertEquals(new File(userDir, "solvato.uky"), keyFile);
			assertEquals(keyFile.getAbsolutePath(), CryptoStore.getKeyFilePath());
			// SplashScreen sets a key file up only when there is none
			assertFalse(keyFile.exists());
		} finally {
			System.setProperty("user.home", home);
		}
	}
}
