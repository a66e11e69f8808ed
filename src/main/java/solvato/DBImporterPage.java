/*
 * Wizard page for importing a BPM-Studio file archive: createSelectionPanel builds a directory
 * field pre-filled with the remembered directory and a Browse button wired to BrowseAction, which
 * writes back into this page's dirField and shared chooser. createImportPanel builds the progress
 * bar and log area. startImport then reads the directory from the field, points a
 * FileArchiveImporter at it and starts it with execute, reporting progress through
 * ImportProgressListener. Both create methods must run before startImport, since it uses the
 * fields they assign.
 */
package solvato;

import com.solvato.importer.dbimporter.DBImporterPreferences;

import java.awt.Color;
import java.io.File;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

import net.miginfocom.swing.MigLayout;

public final class DBImporterPage extends ImportPanel {

    public DBImporterPage(ImporterPanel wizard) {
        super(wizard);
    }

    @Override
    public JPanel createSelectionPanel(CollapsibleTaskPane pane) {

        JPanel panel = new JPanel();
        panel.setBackground(Color.white);

        pane.setTitle("2. Choose BPM-Studio data directory");
        pane.setToolTipText("Choose the directory where the bpm studio filearchive is located (file groups.gps)");

        dirField = new ContextMenuTextField();
        dirField.setText(DBImporterPreferences.getInstance().getLastDir().getAbsolutePath());

        RepeatButton progressButton = new RepeatButton("Browse...");
        progressButton.addActionListener(new BrowseAction(this));
 
        MigLayout l = new MigLayout("insets 0 0 0 0", "[10:50:,fill,grow][]", "[]");
        panel.setLayout(l);
        panel.add(dirField, "grow");
        panel.add(progressButton, "");
        return panel;
    }

    @Override
    public JPanel createImportPanel(CollapsibleTaskPane pane) {
        pane.setTitle("3. Importing database of BPM-Studio...");
        JPanel panel = new JPanel();
        panel.setBackground(Color.white);
        progressBar = new ListeningProgressBar();
        logArea = new AntialiasedTextArea();
        logArea.setAutoscrolls(true);
        logArea.setRows(10);
        MigLayout l = new MigLayout("flowy, insets 0 0 0 0", "[fill,grow]", "[][fill,grow,10:200:]");
        panel.setLayout(l);

        panel.add(progressBar, "");
        panel.add(new JScrollPane(logArea), "grow, h 10::");

        return panel;
    }

    @Override
    public void startImport() {
        progressBar.setIndeterminate(true);

        FileArchiveImporter importer = new FileArchiveImporter();
        File dir = new File(dirField.getText());
        importer.baseDirectory = dir;
        // The archive file must sit directly in the chosen directory under this exact name, e.g. a
        // field value of /data/bpm gives /data/bpm/GROUPS.gps.
        importer.databaseFile = new File(dir.getAbsolutePath() + File.separator + "GROUPS.gps");

        importer.addPropertyChangeListener(new ImportProgressListener(this, importer));
        importer.execute();

        // The import button is disabled once the importer starts, so a second import cannot be
        // launched from it.
        wizard.importButton.setEnabled(false);
    }
    /**
     * Assigned by the create methods rather than the constructor, so they stay null until those
     * have run.
     */
    ContextMenuTextField dirField;
    ListeningProgressBar progressBar;
    AntialiasedTextArea logArea;
}
