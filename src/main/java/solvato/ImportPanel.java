/*
 * Base for import wizard pages: subclasses build a selection panel and an import panel inside the
 * given task panes and start the import, sharing the wizard reference and a directory chooser.
 */
package solvato;

import com.l2fprod.common.swing.JDirectoryChooser;

import javax.swing.JPanel;

import org.jdesktop.swingx.JXPanel;

public abstract class ImportPanel extends JXPanel {

    protected JDirectoryChooser directoryChooser; 
    protected ImporterPanel wizard; 

    public ImportPanel(ImporterPanel wizard) {
        super();
        this.wizard = wizard;
    }

    abstract public JPanel createSelectionPanel(CollapsibleTaskPane pane);

    abstract public JPanel createImportPanel(CollapsibleTaskPane pane);

    abstract public void startImport();
}
