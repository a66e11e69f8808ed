package solvato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.solvato.preferences.SystemPreferences;

import java.io.File;
import java.util.Vector;

import javax.swing.SwingUtilities;

import org.jdesktop.swingx.decorator.SortOrder;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The skin chooser's list: the skins found in the data/skins folder, and the skinning card listing
 * those of the install folder's (a skin written there for the test).
 */
public class SkinFileListerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private SavedPreferences saved;

    @Before
    public void remember() throws Exception {
        saved = new SavedPreferences(SystemPreferences.class);
    }

    @After
    public void restore() throws Exception {
        saved.restore();
    }

    @Test
    public void listsTheReadableSkinJarsOfTheFolderByName() throws Exception {
        File skins = folder.newFolder("data", "skins");
        SkinJars.write(new File(skins, "night.jar"), SkinJars.skinXml("Night Club", 15));
        SkinJars.write(new File(skins, "alpha.jar"), SkinJars.skinXml("Alpha", 15));
        SkinJars.write(new File(skins, "old.jar"), SkinJars.skinXml("Old Skin", 14));
        SkinJars.write(new File(skins, "empty.jar"), null);
        SkinJars.write(new File(skins, "broken.jar"), "<umskin><skin>");
        new File(skins, "readme.txt").createNewFile();

        Vector list = SkinFileLister.listSkinsSorted(skins);

        // sorted by display name, last first
        assertEquals(2, list.size());
        assertEquals("alpha.jar", ((SkinFile) list.get(1)).file.getName());
        SkinFile skin = (SkinFile) list.get(0);
        assertEquals("night.jar", skin.file.getName());
        assertEquals("Night Club - Made in a test (1280 x 800)", skin.displayName());
        assertEquals("1.2", skin.version);
        assertEquals("Free skin", skin.licenceName);
        assertEquals(2, skin.colorSchemes.size());
        assertEquals("night", skin.colorSchemes.get(1).id);
        assertEquals("Night", skin.colorSchemes.get(1).toString());
    }

    @Test
    public void aMissingSkinFolderListsNoSkins() throws Exception {
        assertEquals(0, SkinFileLister.listSkinsSorted(new File(folder.getRoot(), "no-skins")).size());
    }

    @Test
    public void skinningCardListsTheInstallFoldersSkins() throws Exception {
        File jar = SkinJars.write(new File("data/skins", "card-test.jar"), SkinJars.skinXml("Card Test", 15));
        try {
            final SkinChooserPanel card = new SkinChooserPanel();

            UiWait.waitFor(() -> card.skinList != null && card.skinList.getModel().getSize() == 1);
            assertEquals("card-test.jar", ((SkinFile) card.skinList.getModel().getElementAt(0)).file.getName());
        } finally {
            jar.delete();
        }
    }

    /** With the skinning card's skin table sorted by name, the skin the user selects is the one chosen (and previewed). */
    @Test
    public void sortedSkinTableGivesTheSelectedRowsSkin() throws Exception {
        File alpha = SkinJars.write(new File("data/skins", "sort-alpha.jar"), SkinJars.skinXml("Alpha Sort", 15));
        File zulu = SkinJars.write(new File("data/skins", "sort-zulu.jar"), SkinJars.skinXml("Zulu Sort", 15));
        try {
            final SkinningOptions card = new SkinningOptions();
            // the card is built once its task pane (added last) is in
            UiWait.waitFor(() -> card.getComponentCount() == 1 && card.skinTable.getRowCount() == 2);
            final SkinTable table = card.skinTable;
            final SkinFile[] chosen = new SkinFile[1];
            SwingUtilities.invokeAndWait(() -> {
                // sort by name so that the model's first skin is shown in the second view row
                table.setSortOrder(0, SortOrder.ASCENDING);
                if (table.convertRowIndexToModel(0) == 0) {
                    table.setSortOrder(0, SortOrder.DESCENDING);
                }
                assertNotEquals(0, table.convertRowIndexToModel(0));
                table.selectRow(0);
                chosen[0] = table.getSelectedSkin();
            });
            assertEquals(table.getValueAt(0, 0), chosen[0].title);
            assertEquals(chosen[0].title, card.nameField.getText());
        } finally {
            alpha.delete();
            zulu.delete();
        }
    }
}
