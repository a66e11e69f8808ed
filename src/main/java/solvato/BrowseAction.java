/*
 * Opens a directory chooser for the import page and, when the user approves, puts the chosen
 * absolute path into the page's directory field and tooltip and remembers it as the last
 * directory.
 */
package solvato;

import com.l2fprod.common.swing.JDirectoryChooser;
import com.solvato.importer.dbimporter.DBImporterPreferences;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JFileChooser;

final class BrowseAction implements ActionListener {

    private DBImporterPage page;

    BrowseAction(DBImporterPage page) {
        this.page = page;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        // The chooser is created once, starting at the remembered directory, and kept on the page
        // so later clicks reuse it.
        if (page.directoryChooser == null) {
            page.directoryChooser = new JDirectoryChooser(DBImporterPreferences.getInstance().getLastDir());
        }
        int rc = page.directoryChooser.showOpenDialog(page);
        if (rc == JFileChooser.APPROVE_OPTION) {
            File dir = page.directoryChooser.getSelectedFile();
            page.dirField.setText(dir.getAbsolutePath());
            page.dirField.setToolTipText(dir.getAbsolutePath());
            DBImporterPreferences.getInstance().setLastDir(dir);
        }
    }
}
