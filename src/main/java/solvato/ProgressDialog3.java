package solvato;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JProgressBar;

import org.jdesktop.swingworker.SwingWorker;

/**
 * Dialog showing the progress of a background task to the user.
 *
 */
public abstract class ProgressDialog3 extends BaseDialog implements PropertyChangeListener {
	protected JProgressBar progressBar;
	private SwingWorker worker;

	/**
	 * Creates new ProgressDialog.
	 *
	 * @param worker the task whose progress is shown
	 */
	public ProgressDialog3(SwingWorker worker) {
		this.worker = worker;
	}

	/**
	 * Must assign progressBar, because initialize() uses it right after this call.
	 */
	protected abstract void buildContent();

	protected final void initialize() {
		buildContent();

		// Closing with 'x' only disposes the dialog. The worker is not touched here.
		addWindowListener(new ProgressDialogWindowListener(this));
		setLocationRelativeTo(null);

		worker.addPropertyChangeListener(this);
		// Indeterminate until the worker reports "precalc_done".
		progressBar.setIndeterminate(true);
	}

	/**
	 * Here the property change handling
	 * is configured.
	 */
	@Override
	public void propertyChange(PropertyChangeEvent event) {
		if ("progress_value".equals(event.getPropertyName())) {
			int value = ((Integer) event.getNewValue());
			progressBar.setValue(value);
			// Example: value 7 with a maximum of 20 shows "7 / 20 items".
			progressBar.setString(value + " / " + progressBar.getMaximum() + " items");
		} else if ("precalc_done".equals(event.getPropertyName())) {
			progressBar.setIndeterminate(false);
		} else if ("progress_max".equals(event.getPropertyName())) {
			int max = ((Integer) event.getNewValue());
			progressBar.setMaximum(max);
		} else if ("task_done".equals(event.getPropertyName()) || EventUtil.isStateDone(event)) {
			dispose();
		}
	}

	/**
	 * Called by the <code>ProgressDialogWindowListener</code> when the 'x' button
	 * of this dialog is pressed.
	 */
	protected final void closeDialog() {
		dispose();
	}

	public final void showAndRun() {
		// The dialog is shown before the worker starts, so no early progress events arrive before
		// it is visible.
		setVisible(true);
		worker.execute();
	}
}
