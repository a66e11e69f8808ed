package solvato;

import info.clearthought.layout.TableLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

import org.jdesktop.swingworker.SwingWorker;

/**
 * Progress dialog with a title, a message and a cancel button.
 */
public final class WorkerProgressDialog extends ProgressDialog3 {

	private String title;
	private String message;

	/**
	 * Creates new ProgressDialog.
	 *
	 * @param worker the task whose progress is shown
	 * @param dialogTitle the title of the dialog
	 * @param infoMsg the message shown above the progress bar
	 */
	public WorkerProgressDialog(SwingWorker worker, String dialogTitle, String infoMsg) {
		super(worker);
		title = dialogTitle;
		message = infoMsg;
		// title and message are assigned first because buildContent(), run from initialize(),
		// reads them.
		initialize();
	}

	@Override
	protected final void buildContent() {
		setTitle(title);

		JPanel outerPanel = new JPanel();
		// Rows: 0 message, 2 progress bar, 4 cancel button. Rows 1 and 3 are 20 px gaps, and row 5
		// takes the spare height.
		double size[][] = {{TableLayout.FILL}, {TableLayout.PREFERRED, 20, TableLayout.PREFERRED, 20, TableLayout.PREFERRED, TableLayout.FILL}};
		outerPanel.setLayout(new TableLayout(size));

		AntialiasedLabel label = new AntialiasedLabel(message);
		outerPanel.add(label, "0, 0");

		// Assigned here because the base class's initialize() and propertyChange() use this field.
		progressBar = new JProgressBar(JProgressBar.HORIZONTAL);
		progressBar.setIndeterminate(true);
		outerPanel.add(progressBar, "0, 2");

		RepeatButton cancelButton = new RepeatButton();
		Localizer.getInstance().localize(cancelButton, "general/jbutton[@id='cancel']");
		cancelButton.addActionListener(new WorkerProgressCancelListener(this));

		outerPanel.add(cancelButton, "0, 4");
		outerPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		add(outerPanel);

		pack();
	}
}
