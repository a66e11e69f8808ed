package solvato;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Which language files the language choice offers: those of type 16 that can
 * be read.
 */
public class LocaleXmlLoaderTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void offersReadableLanguageFilesOfType16Only() throws Exception {
		LocaleXmlLoader loader = LocaleXmlLoader.getInstance();
		assertTrue(loader.load(getClass().getResource("/res/i18n/i18n.xml")));
		File other = folder.newFile("i18n_xx.xml");
		FileAccess.writeFile(other, "<i18n><meta><languageType>15</languageType></meta></i18n>");
		assertFalse(loader.load(other.toURI().toURL()));
		// a broken file read after a good one is not taken for it
		assertTrue(loader.load(getClass().getResource("/res/i18n/i18n.xml")));
		File broken = folder.newFile("i18n_yy.xml");
		FileAccess.writeFile(broken, "<i18n><meta><languageType>16</languageType></meta>");
		assertFalse(loader.load(broken.toURI().toURL()));
	}

	@Test
	public void readsALanguageFileInAFolderWithASpace() throws Exception {
		File file = new File(folder.newFolder("Program Files"), "i18n_xx.xml");
		FileAccess.writeFile(file, "<i18n><meta><languageType>16</languageType></meta></i18n>");
		assertTrue(LocaleXmlLoader.getInstance().load(file.toURI().toURL()));
	}
}
