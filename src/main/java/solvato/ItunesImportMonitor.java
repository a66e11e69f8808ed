/*
 * Lays out a label, a progress bar, a scrolling list of PlaylistItem entries and a cancel button
 * in one column. It then registers a listener on the worker so that the worker's property changes
 * drive these widgets. Fields shared with the listeners are package-visible: the cancel listener
 * uses worker, and the property listener updates progressBar, items and playlistList. The dialog
 * does not show itself; it appears when the worker reports that it has started.
 */
package solvato;

import info.clearthought.layout.TableLayout;

import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;

import org.jdesktop.swingworker.SwingWorker;

/**
 * Dialog showing the progress of an iTunes playlist import,
 * the imported playlists and a cancel button
 */
public final class ItunesImportMonitor extends PackingDialog {
	/**
	 * The list displays these same PlaylistItem objects, so flags set on them show up after a
	 * repaint.
	 */
	Vector items;
	SwingWorker worker;

	JProgressBar progressBar;
	private JPanel panel;
	JList playlistList;
	
	private Localizer resources = Localizer.getInstance();
	public ItunesImportMonitor(Vector items, SwingWorker worker) {
		this.items = items;
		this.worker = worker;
		setTitle(resources.getString("filearchive/dialogs/dialog[@id='itunes_importer_monitor']/title"));
		setLocationRelativeTo(null);
		setSize(500, 450);

		AntialiasedLabel label;
		JList list;
		ItunesImportMonitor monitor;
		monitor = this;
		monitor.panel = new JPanel();
		monitor.panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		monitor.add(monitor.panel);
		// In TableLayout, -1 fills the remaining space and -2 uses the preferred size: one filling
		// column, then rows for the label, the bar, a 10-pixel gap, the list taking the rest, a
		// gap and the button.
		double[][] size = new double[][] { 
				new double[] { -1D }, // Columns
				new double[] { 
					-2D, -2D, 10D, 
					-1D, 
					10D, -2D 
				} // Rows
			};
		TableLayout tableLayout = new TableLayout(size);
		tableLayout.setVGap(4);
		monitor.panel.setLayout(tableLayout);
		label = new AntialiasedLabel("Import Track");
		monitor.resources.localize(label, "filearchive/dialogs/dialog[@id='itunes_importer_monitor']/jlabel[@id='import_track']");
		monitor.panel.add(label, "0,0");
		monitor.progressBar = new JProgressBar(0, 100);
		monitor.progressBar.setStringPainted(true);
		monitor.panel.add(monitor.progressBar, "0,1");
		list = new JList();
		list.setEnabled(true);
		list.setListData(monitor.items);
		list.setCellRenderer(new CheckIconPlaylistRenderer());
		monitor.playlistList = list;
		
		monitor.panel.add(new JScrollPane(monitor.playlistList), "0,3");
		ShortcutButton button;
		button = new ShortcutButton();
		monitor.resources.localize(button, "general/jbutton[@id='cancel']");
		button.addActionListener(new ImportMonitorCancelListener(monitor));
		monitor.panel.add(button, "0,5");


		packHeight();
		// Registered last, once every widget the listener touches already exists.
		worker.addPropertyChangeListener(new ImportMonitorPropertyListener(this));
	}
}
