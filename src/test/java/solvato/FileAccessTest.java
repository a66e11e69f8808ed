package solvato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Copying a file as the activation copies the chosen licence file to the key
 * file: success, and failure when the target can't be written.
 */
public class FileAccessTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void copiesAndReportsWhenTheTargetCantBeWritten() throws Exception {
		File licence = folder.newFile("licence.uky");
		assertTrue(FileAccess.writeFile(licence, "key data"));
		File keyFile = new File(folder.getRoot(), "solvato.uky");
		assertTrue(FileAccess.copyFile(licence, keyFile));
		assertEquals("key data\n", FileAccess.readFile(keyFile));
		// ActivateAction2 shows no_write_rights2 on false
		assertFalse(FileAccess.copyFile(licence, new File(folder.getRoot(), "missing/solvato.uky")));
	}
}
