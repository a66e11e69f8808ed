package solvato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.l2fprod.gui.plaf.skin.SkinLookAndFeel;

import com.solvato.preferences.SystemPreferences;

import java.awt.Color;
import java.awt.Font;
import java.io.File;
import java.net.URL;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The skin applied at start: the look and feel of the bundled theme pack, and the colours of the colour
 * scheme stored in the preferences.
 */
public class SkinManagerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static SavedPreferences saved;

    private SystemPreferences preferences = SystemPreferences.getInstance();

    @BeforeClass
    public static void rememberPreferences() throws Exception {
        saved = new SavedPreferences(SystemPreferences.class);
    }

    @After
    public void restorePreferences() throws Exception {
        saved.restore();
    }

    @Test
    public void appliesTheStoredColourSchemeOfTheSkinInUseWhenTheConfiguredSkinCannotBeRead() throws Exception {
        URL inUse = SkinJars.write(folder.newFile("in-use.jar"), SkinJars.skinXml("In Use", 15)).toURI().toURL();
        assertEquals(1, Skin2.getInstance().readSkin(inUse, false));
        preferences.setSkin(new File(folder.getRoot(), "gone.jar"));

        preferences.setSkinColorScheme("night");
        SkinManager.getInstance().applyConfiguredSkin();
        assertEquals(new Color(0x102030), SkinManager.headlineBackground);
        assertEquals(new Color(0xEEEEEE), SkinManager.headlineForeground);

        preferences.setSkinColorScheme("default");
        SkinManager.getInstance().applyConfiguredSkin();
        assertEquals(new Color(0x404850), SkinManager.headlineBackground);

        // a scheme the skin doesn't have leaves the built-in colours
        preferences.setSkinColorScheme("sunrise");
        SkinManager.getInstance().applyConfiguredSkin();
        assertEquals(new Color(92, 92, 92), SkinManager.headlineBackground);
    }

    @Test
    public void theColourSchemeSetsTheToggleButtonFontSize() throws Exception {
        String xml = SkinJars.skinXml("Big Toggles", 15).replace("<color id=\"headline\" fgcolor=\"#FFFFFF\" bgcolor=\"#404850\"/>",
            "<color id=\"toggleButton\"><font size=\"17\"/></color>");
        URL big = SkinJars.write(folder.newFile("big.jar"), xml).toURI().toURL();
        assertEquals(1, Skin2.getInstance().readSkin(big, false));
        preferences.setSkin(new File(folder.getRoot(), "gone.jar"));
        preferences.setSkinColorScheme("default");
        SkinManager.getInstance();
        Font before = SkinManager.toggleFont;
        try {
            SkinManager.getInstance().applyConfiguredSkin();
            assertEquals(17f, SkinManager.toggleFont.getSize2D(), 0f);
        } finally {
            SkinManager.toggleFont = before;
        }
    }

    @Test
    public void installsTheLookAndFeelOfTheBundledThemePack() throws Exception {
        LookAndFeel before = UIManager.getLookAndFeel();
        try {
            SkinManager.getInstance().installUiDefaults();
            assertTrue(UIManager.getLookAndFeel() instanceof SkinLookAndFeel);
        } finally {
            UIManager.setLookAndFeel(before);
            JFrame.setDefaultLookAndFeelDecorated(false);
            JDialog.setDefaultLookAndFeelDecorated(false);
        }
    }
}
