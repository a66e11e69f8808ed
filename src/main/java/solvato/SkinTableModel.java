/*
 * Exposes installed skins as a three-column Swing table of title, size string and licence name.
 * loadSkins fills the row list from the skin default directory, then reloads the skin that was
 * current beforehand; until it is called, the model reports zero rows. Each cell lookup goes
 * through skinOfRow, which returns null for rows out of range, so getValueAt answers with an empty
 * string instead of failing.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.logging.Logger;

import javax.swing.table.AbstractTableModel;

/**
 * Table model listing the installed skins with their name, size and licence.
 */
public final class SkinTableModel extends AbstractTableModel {
    /**
     * Column headers, given fixed English text in the static initializer after Localizer has been
     * initialized.
     */
    private  static String nameColumn    =null;
    private static String sizeColumn     =null;
    private static String licenceColumn  =null;
    // list of skins readed
    private ArrayList  skins;

    static {
        //init resources
        Localizer.getInstance();
        nameColumn      = "Name";
        sizeColumn       = "Size";
        licenceColumn       = "Licence";
    }

    /**
     * load a list of Skins from the current Skin directory.
     *
     */
    public void loadSkins() {
        Skin2 skin2 = Skin2.getInstance();
        // Remember the active skin URL so that skin can be restored once listing finishes.
        final URL skinURL = skin2.getSkinUrl();

        File skinDir = new File(SystemPreferences.getInstance().getSkinDefaultDirectory());
        // Lists the installed skins
        skins = SkinFileLister.listSkins(skinDir);

        // Restore the current skin.
        skin2.loadSkinUnchecked(skinURL);
    }

    public SkinTableModel() {
        Logger logger = Logger.getLogger(getClass().getName());
        JarFilter jarFilter = new JarFilter(this);
    }

    @Override
    final public int getColumnCount() {
        return 3;
    }

    @Override
    final public int getRowCount() {
        // There are no rows until loadSkins has run.
        return skins != null ? skins.size() : 0;
    }

    @Override
    final public String getColumnName(final int col) {
        switch (col) {
            case 0:
                return nameColumn;

            case 1:
                return sizeColumn;

            case 2:
                return licenceColumn;

            // Columns outside 0..2 fall through to the empty-string return.
            default:
                break;
        }

        return "";
    }

    public final SkinFile skinOfRow(final int row) {
        SkinFile skinFile = null;

        // Rejects -1 (no selection) and rows past the end; for example, row 3 of 3 skins yields
        // null.
        if (row != -1 && skins != null && row < skins.size()) {
            skinFile = (SkinFile) skins.get(row);
        }

        return skinFile;
    }

    @Override
    final public Object getValueAt(final int row, final int col) {
        if (row == -1) {
            return "";
        }

        SkinFile item = skinOfRow(row);
        if (item == null) {
            return "";
        }

        switch (col) {
            case 0:
                return item.title;

            case 1:
                return item.sizeString;

            case 2:
                return item.licenceName;

            default:
                break;
        }

        return "";
    }

    @Override
    public final void fireTableDataChanged() {
        super.fireTableDataChanged();
    }
}
