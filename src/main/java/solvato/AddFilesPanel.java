/*
 * Shows a progress dialog while a worker adds files, and updates it from the worker's
 * property-change events. A "state_update" event carries a FileProgress that sets the path labels
 * and the bar value. A "progress_max" event sets the bar maximum, starts a once-per-second timer
 * and makes the dialog visible. A done event stops the timer and disposes the dialog.
 * ElapsedTickListener reads the package-private timing fields. CancelListener and
 * WindowCloseHandler reach the worker through the task field.
 */
package solvato;

import info.clearthought.layout.TableLayout;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.SimpleDateFormat;

import javax.swing.JProgressBar;
import javax.swing.Timer;
import javax.swing.WindowConstants;

import org.jdesktop.swingx.JXButton;
import org.jdesktop.swingx.JXLabel;
import org.jdesktop.swingx.JXPanel;

/**
 * Display progress information while adding files to the file archive.
 *
 */
public final class AddFilesPanel extends JXPanel implements PropertyChangeListener
{
	/**
	 * Hosts this panel and is disposed when the worker reports it is done.
	 */
	private PackingDialog dialog;
	/*
	 * Progress infos.
	 */
	private JXLabel parentPathLabel;
	private JXLabel currentNameLabel;
    JProgressBar progressBar;
    /*
     * Time keeping.
     */
    private Timer elapsedTimer;
    /**
     * Set each time "progress_max" arrives, and subtracted from the clock time on every timer tick
     * to give the elapsed time.
     */
    long startTime = 0L;
    /**
     * Static, so every panel shares one formatter, which shows elapsed and remaining durations as
     * minutes:seconds.
     */
    static SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss");
    JXLabel executionTimeLabel;
    JXLabel remainingTimeLabel;
	private String titleTemplate = "Adding {noOfFiles} Files...";

	CancellableWorker task;
	private Localizer localizer = Localizer.getInstance();
	private String currentFileTemplate;
	private JXLabel currentFileLabel;
	String executionTimeText;
	String remainingTimeText;
	private JXLabel titleLabel;

	/**
	 * Gets one remaining-time sample on each tick once at least one file has been reported, and
	 * smooths the displayed estimate.
	 */
	RollingAverage durationEstimate = new RollingAverage(10);


	public AddFilesPanel(CancellableWorker task) {
		this.task = task;
		// Listening starts before the widgets below exist, and propertyChange writes to those
		// labels.
		this.task.addPropertyChangeListener(this);

		titleTemplate = localizer.getString("filearchive/dialogs/dialog[@id='add_files_to_fa']/title");
		currentFileTemplate = localizer.getString("filearchive/dialogs/dialog[@id='add_files_to_fa']/jlabel[@id='current_file']/text");
		executionTimeText = localizer.getString("filearchive/dialogs/dialog[@id='add_files_to_fa']/message[@id='execution_time']");
		remainingTimeText = localizer.getString("filearchive/dialogs/dialog[@id='add_files_to_fa']/message[@id='remaining_duration']");

		dialog	= new ProgressDialog(this, MainWindow.getInstance());
		dialog.setTitle(titleTemplate.replace("{noOfFiles}", ""));
		// Closing the window does not dispose it directly. WindowCloseHandler only asks the worker
		// to stop, and the dialog goes away on the done event.
		dialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		dialog.addWindowListener(new WindowCloseHandler(this));
		dialog.setSize(500, 400);

		// Columns are a 10px margin, a label column, a stretching value column and a 10px margin.
		// Rows are a 50px title, directory, file, a 10px gap, the bar, the times, filler, the
		// buttons and a 10px margin.
		double[][] table = { {10, TableLayout.PREFERRED, TableLayout.FILL, 10}, 
							 {50, TableLayout.PREFERRED, TableLayout.PREFERRED, 10, TableLayout.PREFERRED, TableLayout.PREFERRED, TableLayout.FILL, TableLayout.PREFERRED, 10} };

		TableLayout layout = new TableLayout(table);
		layout.setHGap(5);
		layout.setVGap(5);
		setLayout(layout);

		titleLabel = new JXLabel(dialog.getTitle());
		// "1, 0, 2, 0" spans the title across both content columns of row 0.
		add(titleLabel, "1, 0, 2, 0, left,center");

		AntialiasedLabel dirLabel = new AntialiasedLabel();
		localizer.localize(dirLabel, "filearchive/dialogs/dialog[@id='add_files_to_fa']/jlabel[@id='current_dir']");
		add(dirLabel, "1, 1");

		parentPathLabel = new JXLabel();
        add(parentPathLabel, "2, 1");

		currentFileLabel = new JXLabel();
        add(currentFileLabel, "1, 2");
		currentNameLabel = new JXLabel();
        add(currentNameLabel, "2, 2");

		progressBar = new JProgressBar();
		progressBar.setStringPainted(true);
		add(progressBar, "1, 4, 2, 4");

		JXPanel timePanel = new JXPanel();
		double[][] times = {{TableLayout.FILL, TableLayout.PREFERRED, 10, TableLayout.PREFERRED, TableLayout.FILL},
                {TableLayout.PREFERRED}};
		timePanel.setLayout(new TableLayout(times));
		executionTimeLabel = new JXLabel(executionTimeText);
		timePanel.add(executionTimeLabel, "1, 0");
		remainingTimeLabel = new JXLabel(remainingTimeText);
		timePanel.add(remainingTimeLabel, "3, 0");
		add(timePanel, "1, 5, 2, 5");

		JXPanel cancelPanel = new JXPanel();
		JXButton cancelButton = new JXButton();
		localizer.localize(cancelButton, "general/jbutton[@id='cancel']");
		cancelButton.addActionListener(new CancelListener(this));
		cancelPanel.add(cancelButton);
		// Spans all four columns, margins included, so the button is centred across the full
		// width.
		add(cancelPanel, "0, 7, 3, 7");

		dialog.add(this);
		dialog.packHeight();
		// A null argument centres the dialog on the screen. It stays hidden until "progress_max"
		// arrives.
		dialog.setLocationRelativeTo(null);
	}

	public final void propertyChange(PropertyChangeEvent event) {
		if (event.getPropertyName().equals("state_update")) {
			FileProgress progress = (FileProgress)event.getNewValue();

			String parent = progress.file.getParent();
			AddFilesPanel self = this;
			self.parentPathLabel.setText(parent);

			// For example, index 3 with 20 items gives "3/20", which replaces {progress} in the
			// localized template.
			String s = progress.index + "/" + task.getItemCount();

			currentFileLabel.setText(currentFileTemplate.replace("{progress}", s));
			String name = progress.file.getName();

			AddFilesPanel self1 = this;
			self1.currentNameLabel.setText(name);

			// ElapsedTickListener divides by this value to estimate the remaining time.
			progressBar.setValue(progress.index);

		} else if (!EventUtil.isStateStarted(event)) {
			if (EventUtil.isStateDone(event)) {
	            AddFilesPanel self2 = this;
	            // The timer is still null if the done event comes before any "progress_max".
	            if (self2.elapsedTimer != null) self2.elapsedTimer.stop();
	            self2.dialog.dispose();
			} else if (event.getPropertyName().equals("progress_max")) {
				progressBar.setMaximum(task.getItemCount());

				dialog.setTitle(titleTemplate.replace("{noOfFiles}", ""));
				titleLabel.setText(dialog.getTitle());

	            AddFilesPanel self = this;
	            // The timer is created only once. A later "progress_max" reuses it through
	            // restart.
	            if (self.elapsedTimer == null) {
	                self.elapsedTimer = new Timer(1000, new ElapsedTickListener(self));
	                // With zero initial delay the first tick fires at once, so the time label
	                // fills in without waiting a second.
	                self.elapsedTimer.setInitialDelay(0);
	                self.elapsedTimer.setRepeats(true);
	            }

	            // Reset before the restart so the first tick measures from here.
	            self.startTime = System.currentTimeMillis();
	            self.elapsedTimer.restart();

	            self.dialog.setVisible(true);
			}
		}
	}
}
