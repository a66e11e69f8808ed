package solvato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Field;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import sun.misc.Unsafe;

/**
 * The .ufa export and import of the library: the archive folder zipped without the lock file, and
 * unzipped again into another folder. (LibraryManager is made without its constructor, which opens
 * the library database.)
 */
public class LibraryManagerTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private static LibraryManager manager() throws Exception {
		Field f = Unsafe.class.getDeclaredField("theUnsafe");
		f.setAccessible(true);
		return (LibraryManager) ((Unsafe) f.get(null)).allocateInstance(LibraryManager.class);
	}

	@Test
	public void exportsAndImportsTheArchiveFolder() throws Exception {
		File archive = folder.newFolder("filearchive");
		FileAccess.writeFile(new File(archive, "default.script"), "CREATE TABLE FA_FILE");
		FileAccess.writeFile(new File(archive, "default.properties"), "version=1.8");
		FileAccess.writeFile(new File(archive, "default.lck"), "locked");
		File ufa = new File(folder.getRoot(), "export.ufa");

		LibraryManager manager = manager();
		assertTrue(manager.zipFolder(archive, ufa));

		File target = folder.newFolder("imported");
		assertTrue(manager.unzipFile(ufa, target));
		assertEquals("CREATE TABLE FA_FILE\n", FileAccess.readFile(new File(target, "default.script")));
		assertEquals("version=1.8\n", FileAccess.readFile(new File(target, "default.properties")));
		assertFalse(new File(target, "default.lck").exists());
	}
}
