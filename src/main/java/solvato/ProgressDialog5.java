package solvato;

import info.clearthought.layout.TableLayout;

import java.awt.Dialog;
import java.awt.Frame;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

import org.jdesktop.swingworker.SwingWorker;

/**
 * A progress dialog.
 *  
 */
public final class ProgressDialog5 extends ProgressDialog6 {

    /** Title of the dialog */
    private String title;

    /** Text of the message label */
    private String message;

	/**
     * Creates a progress dialog.
     * 
     * @param worker the swing worker
     * @param title title of the progress dialog
     * @param message text shown above the progress bar
     */
    public ProgressDialog5(SwingWorker worker, String title, String message) {
        super(worker);
        this.title = title;
        this.message = message;
        // Title and message are set before showProgress so anything it triggers sees them. The
        // superclass constructor runs before they are assigned.
        showProgress();
    }

    /**
     * Creates a progress dialog.
     * 
     * @param worker the swing worker
     * @param owner owner of this progress dialog
     * @param title title of the progress dialog
     * @param message text shown above the progress bar
     */
    public ProgressDialog5(SwingWorker worker, Frame owner, String title, String message) {
        super(worker, owner);
        this.title = title;
        this.message = message;
        showProgress();
    }

    /**
     * Creates a progress dialog.
     * 
     * @param worker the swing worker
     * @param owner owner of this progress dialog
     * @param title title of the progress dialog
     * @param message text shown above the progress bar
     */
    public ProgressDialog5(SwingWorker worker, Dialog owner, String title, String message) {
        super(worker, owner);
        this.title = title;
        this.message = message;
        showProgress();
    }

    /**
     * Initializes and adds the UI elements.
     */
    @Override
    protected final void buildUi() {
        setTitle(title);

        // One column fills the width. The rows are message, a 20px gap, the bar, a 20px gap, the
        // button, then a filler row.
        double panel[][] = { { -1.0 }, { TableLayout.PREFERRED, 20, TableLayout.PREFERRED, 20, TableLayout.PREFERRED,
                -1.0 } };
        JPanel progressPanel = new JPanel();
        progressPanel.setLayout(new TableLayout(panel));

        progressPanel.add(new AntialiasedLabel(message), "0,0");

        // Assigns the inherited progressBar field rather than a local.
        progressBar = new JProgressBar(JProgressBar.HORIZONTAL);
        // The bar animates without showing a fraction complete.
        progressBar.setIndeterminate(true);
        progressPanel.add(progressBar, "0,2");

        ShortcutButton cancelButton = new ShortcutButton();
        Localizer.getInstance().localize(cancelButton, "general/jbutton[@id='cancel']");
        // Pressing cancel closes this dialog.
        cancelButton.addActionListener(new CancelProgressListener(this));

        progressPanel.add(cancelButton, "0,4");

        progressPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

        add(progressPanel);
        // Sizes the dialog to the panel, so it must come after all components are added.
        pack();
    }

}
