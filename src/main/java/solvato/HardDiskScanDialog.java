/*
 * Dialog shown during a hard disk scan, with a message, an indeterminate progress bar, two count
 * rows whose value labels start empty and are public fields, and a cancel button. Pressing cancel
 * or closing the window sets cancelled to true and disposes the dialog, so callers can read the
 * flag to learn the user stopped it. Only the constructor taking a parent frame installs the
 * window listener and centres the dialog.
 */
package solvato;

import info.clearthought.layout.TableLayout;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

/**
 * Dialog that informs about a scan of the hard disk.
 */
public final class HardDiskScanDialog extends PackingDialog {

	/** Indicates whether the dialog was closed by the user. */
	public boolean cancelled = false;
	public AntialiasedLabel filesFoundLabel;
	public AntialiasedLabel dirsScannedLabel;

	/** Creates new HardDiskScanDialog */
	public HardDiskScanDialog() {
		// Builds the same content but adds no window listener and no centring.
		initComponents();
	}

	/** @param parent the frame owning this dialog window. */
	public HardDiskScanDialog(JFrame parent) {
		super(parent);
		initComponents();
		addWindowListener(new ScanDialogWindowListener(this));
		// Runs after initComponents, whose pack has already given the dialog the size that
		// centring uses.
		setLocationRelativeTo(null);         // center dialog on screen
	}

	private void initComponents() {
		Localizer strings = Localizer.getInstance();

		setTitle(strings.getString("general/dialogs/dialog[@id='harddisk_scanning']/title"));

		JPanel outerPanel = new JPanel();
		// One column filling the width; rows are message (0), 20-pixel gap, progress bar (2), gap,
		// dirs row (4), files row (5), gap, cancel button (7).
		double[][] outerSize = { {TableLayout.FILL}, {TableLayout.PREFERRED, 20, TableLayout.PREFERRED, 20, TableLayout.PREFERRED, TableLayout.PREFERRED, 20, TableLayout.PREFERRED} };
		outerPanel.setLayout(new TableLayout(outerSize));

		AntialiasedLabel label = new AntialiasedLabel(strings.getString("general/dialogs/dialog[@id='harddisk_scanning']/message[@id='main_message']"));
		outerPanel.add(label, "0, 0");

		JProgressBar progressBar = new JProgressBar(JProgressBar.HORIZONTAL);
		// Indeterminate because the bar is never given a maximum or value here; it only shows that
		// work is going on.
		progressBar.setIndeterminate(true);
		outerPanel.add(progressBar, "0, 2");

		// Count row layout: title at column 0, a 10-pixel gap, then the value at column 2 taking
		// the remaining width.
		double[][] size = { {TableLayout.PREFERRED, 10, TableLayout.FILL}, {TableLayout.PREFERRED} };
		TableLayout layout = new TableLayout(size);
		JPanel dirsPanel = new JPanel(layout);

		AntialiasedLabel dirsScannedTitleLabel = new AntialiasedLabel(strings.getString("general/dialogs/dialog[@id='harddisk_scanning']/jlabel[@id='dirs_scanned']"));
		dirsScannedLabel = new AntialiasedLabel("");

		dirsPanel.add(dirsScannedTitleLabel, "0, 0");
		dirsPanel.add(dirsScannedLabel, "2, 0");
		outerPanel.add(dirsPanel, "0, 4");

		// Gets its own TableLayout built from the same size array instead of sharing the dirs
		// panel's layout object.
		JPanel filesPanel = new JPanel(new TableLayout(size));

		AntialiasedLabel filesFoundTitleLabel = new AntialiasedLabel(strings.getString("general/dialogs/dialog[@id='harddisk_scanning']/jlabel[@id='files_found']"));
		filesFoundLabel = new AntialiasedLabel("");

		filesPanel.add(filesFoundTitleLabel, "0, 0");
		filesPanel.add(filesFoundLabel, "2, 0");
		outerPanel.add(filesPanel, "0, 5");

		ShortcutButton cancelButton = new ShortcutButton();
		Localizer.getInstance().localize(cancelButton, "general/jbutton[@id='cancel']");
		cancelButton.addActionListener(new ScanDialogCancelListener(this));

		outerPanel.add(cancelButton, "0, 7");
		outerPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		add(outerPanel);

		// Sizes the dialog to the rows' preferred sizes, measured while both value labels are
		// still empty.
		pack();
	}
}
