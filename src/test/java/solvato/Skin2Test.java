package solvato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.URL;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Skin2 reading the skin.xml of a skin jar.
 */
public class Skin2Test {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void readsTheSkinDescriptionAndKeepsTheXml() throws Exception {
        URL url = SkinJars.write(folder.newFile("test.jar"), SkinJars.skinXml("Test Skin", 15)).toURI().toURL();
        Skin2 skin = Skin2.getInstance();

        assertEquals(1, skin.readSkin(url, false));

        assertEquals("Test Skin", skin.getName());
        assertEquals("Tester", skin.getAuthor());
        assertEquals("1280 x 800", skin.getSizeString());
        assertTrue(skin.isFree());
        assertFalse(skin.isProfessional());
        assertEquals("cp:/res/skins/umthemepack2_1.zip", skin.getLnfSource());
        assertFalse(skin.isNativeLnf());
        assertEquals("jar:" + url.toExternalForm() + "!/preview.png", skin.getPreviewUrl().toExternalForm());
        assertNotNull(skin.findElementWithId("lnf/colorschemes/colorscheme", "night"));
        assertEquals("#102030", skin.findXmlElement("lnf/colorschemes/colorscheme[@id='night']/color[@id='headline']")
                .getAttributeValue("bgcolor"));
    }

    @Test
    public void refusesOldSkinTypesAndFilesWithoutSkinXml() throws Exception {
        Skin2 skin = Skin2.getInstance();
        URL old = SkinJars.write(folder.newFile("old.jar"), SkinJars.skinXml("Old", 14)).toURI().toURL();
        URL empty = SkinJars.write(folder.newFile("empty.jar"), null).toURI().toURL();

        assertEquals(-2, skin.readSkin(old, true));
        assertEquals(-1, skin.readSkin(empty, true));
        assertEquals(-1, skin.readSkin(new File(folder.getRoot(), "missing.jar").toURI().toURL(), true));
    }
}
