/*
 * Progress dialog base driven by a SwingWorker's property changes. showProgress builds the
 * subclass UI and subscribes to the worker, then startWorker or showAndRun starts the worker. The
 * bar stays indeterminate until "precalc_done", takes its maximum from "progress_max" and its
 * value from "progress_value". On "task_done", or when the worker reaches DONE, finish runs the
 * registered tasks and disposes the dialog.
 */
package solvato;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JProgressBar;
import javax.swing.Timer;

import org.jdesktop.swingworker.SwingWorker;

public abstract class ProgressDialog6 extends PackingDialog  
									implements PropertyChangeListener {
	
	private SwingWorker worker;
	private Window owner;
	protected JProgressBar progressBar;
	/**
	 * Delay in milliseconds before the one-shot ShowDialogListener timer fires.
	 */
	private static int showDelay = 300;
	private Timer timer;
	boolean finished = false;

	
	public ProgressDialog6(SwingWorker worker) {
		super();
		this.worker = worker;
	}

	public ProgressDialog6(SwingWorker worker, Frame owner) {
		super(owner);
		this.worker = worker;
		this.owner = owner;
	}
	
	public ProgressDialog6(SwingWorker worker, Dialog owner) {
		super(owner);
		this.worker = worker;
		this.owner = owner;
	}
	
	protected abstract void buildUi() ;
	
	protected final void showProgress() {
		buildUi();

		addWindowListener(new ProgressCloseListener(this));

		setLocationRelativeTo(owner);
		
    	worker.addPropertyChangeListener(this);
    	// progressBar must have been created by buildUi before this line.
    	progressBar.setIndeterminate(true);
	}
	
	public final SwingWorker startWorker() {
		worker.execute();

		timer = new Timer(showDelay, new ShowDialogListener(this));
		timer.setInitialDelay(showDelay);
		timer.setRepeats(false);
		timer.start();
		return worker;
	}

	private Runnable[] finishTasks;

	public void propertyChange(PropertyChangeEvent evt) {
		if ("progress_value".equals(evt.getPropertyName())) {
			Integer i = (Integer) evt.getNewValue();
	        progressBar.setValue(i.intValue());
	        progressBar.setString(i + " / " + progressBar.getMaximum() + " items");
    	}
		else if ("precalc_done".equals(evt.getPropertyName())) {
			progressBar.setIndeterminate(false);
		}
		else if ("progress_max".equals(evt.getPropertyName()))  {
	        Integer i = (Integer) evt.getNewValue();
	        progressBar.setMaximum(i.intValue());
		} else if ("task_done".equals(evt.getPropertyName())) {
			finish();
		}

		// Checked apart from the chain above, so a DONE state calls finish even after a
		// "task_done" event already did.
		if (evt.getPropertyName().equals("state")) {
			SwingWorker.StateValue state = (SwingWorker.StateValue) evt.getNewValue();
			if (state.equals(SwingWorker.StateValue.DONE)) {
				finish();
			}
		}
	}

	private void finish() {
		finished = true;
		if (finishTasks != null) {
			for (Runnable r : finishTasks) {
				r.run();
			}
		}
		
		dispose();
	}

	protected final void closeDialog() {
		dispose();
	}

	public final void showAndRun(Runnable... runnables) {
		finishTasks = runnables;
		setVisible(true);
		worker.execute();
	}
}
