package solvato;

import info.clearthought.layout.TableLayout;

import java.awt.BorderLayout;
import java.nio.IntBuffer;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;

/**
 * The progress dialog that is shown while files are analyzed for
 * reloading their ID3 tags.
 */
public final class ImportDialog2
	extends JDialog
{
	
	/** 
	 * Indicates whether the user cancelled the operation. 
	 */	
	public boolean cancelled = false;
	
	/**
	 * The progress bars of the dialog.
	 */
	JProgressBar fileProgressBar, dirProgressBar;

	/**
	 * Set to 1 when the user cancels, read by the native analysis.
	 */
	public IntBuffer cancelFlag = BufferUtil.createIntBuffer(1);
	
	/**
	 * The status labels of the dialog.
	 */	
	public AntialiasedLabel fileLabel, directoryLabel;

	/**
	 * The total number of files to be analyzed.
	 */
	private int total;
	
	/**
	 * The string to be inserted in the status label.
	 */
	public String fileText, directoryText;
	
	/**
	 * The string to be inserted in the progress bar.
	 */
	private String filesAnalyzedText;

	/**
	 * Constructs a progress dialog with the specified owner frame.
	 * 
	 * @param w  the window (frame) to be used as the dialog's owner
	 * @param total  the total number of files to be analyzed
	 */
	public ImportDialog2(JFrame w, int total) {
		super(w);
		this.total = total;
		// With no files, the dialog cancels at once and builds nothing. The bars and texts stay
		// null, so callers must check cancelled and not call updateProgress.
		if (this.total <= 0) {
			this.cancel();
		}
		else {
			Localizer localizer = Localizer.getInstance();
			this.setTitle(localizer.getString(
				"general/dialogs/dialog[@id='reload_id3tags_dialog']/title"));
			this.setLayout(new BorderLayout());
			JPanel panel = new JPanel();
			// There is one column. The rows are the title, a 10-pixel gap, the file label, the
			// directory label, two 22-pixel bars and a 10-pixel bottom margin.
			double[][] size = {{TableLayout.FILL}, // columns
				   {TableLayout.PREFERRED, 10, TableLayout.PREFERRED, // file label
					TableLayout.PREFERRED, // dir label
					20+2, 20+2,
					10} // rows
			};
			TableLayout tl = new TableLayout(size);
			tl.setVGap(2);
			panel.setLayout(tl);
			String ti = localizer.getString("general/dialogs/dialog"+
										 "[@id='reload_id3tags_dialog']/"+
										 "jlabel[@id='analyzing_x_files']");
			// $1 in the localized text is replaced by the total.
			ti = ti.replace("$1", String.valueOf(this.total));
			AntialiasedLabel label = new AntialiasedLabel(ti);
			panel.add(label, "0,0");
			this.fileLabel = new AntialiasedLabel();
			panel.add(this.fileLabel, "0,2");		
			this.directoryLabel = new AntialiasedLabel();
			panel.add(this.directoryLabel, "0,3");				
			this.fileProgressBar = new JProgressBar(SwingConstants.HORIZONTAL, 0, 100);
			this.fileProgressBar.setStringPainted(true);
			panel.add(this.fileProgressBar, "0,4");			
			this.dirProgressBar = new JProgressBar(SwingConstants.HORIZONTAL, 0, 100);
			this.dirProgressBar.setStringPainted(true);
			panel.add(this.dirProgressBar, "0,5");			
			panel.setBorder(BorderFactory.createEmptyBorder(10,10,10,10));
			this.add(panel, BorderLayout.CENTER);
			JPanel pnlButtons = new JPanel();	
			ShortcutButton btnCancel = new ShortcutButton();
			Localizer.getInstance().localize(
				btnCancel, "general/jbutton[@id='cancel']");
			btnCancel.addActionListener(new OwnerCancelListener(this));
			pnlButtons.add(btnCancel);
			this.add(pnlButtons, BorderLayout.SOUTH);
			this.setSize(500, 180);
			this.filesAnalyzedText = localizer.getString("general/dialogs/dialog"+
										 "[@id='reload_id3tags_dialog']/"+
										 "jlabel[@id='x_files_analyzed']");
			this.fileText = localizer.getString("general/dialogs/dialog"+
										 "[@id='reload_id3tags_dialog']/"+
										 "jlabel[@id='analyzing_file']");
			this.directoryText = localizer.getString("general/dialogs/dialog"+
										 "[@id='reload_id3tags_dialog']/"+
										 "jlabel[@id='analyzing_dir']");
			// This must follow the text lookups above, because updateProgress reads
			// filesAnalyzedText.
			this.updateProgress(0);
			this.addWindowListener(new OwnerCloseListener(this));
		}
		// This runs on both branches, even when cancel has already disposed the dialog.
		this.setLocationRelativeTo(w);
	}
	
	/**
	 * Marks this dialog as cancelled and disposes it.
	 */
	void cancel() {
		// Writes 1 at index 0 of the shared buffer, which the field comment says the native
		// analysis reads.
		cancelFlag.put(0, 1);
		cancelled = true;
		this.dispose();
	}
		
	/**
	 * Sets the progress bar to reflect the number of analyzed files. 
	 * 
	 * @param progress  the number of files analyzed so far
	 */
	public final void updateProgress(int progress) {
		// This is integer division: 3 of 8 files gives 300 / 8 = 37. progress * 100 overflows int
		// above about 21 million files.
		int prog = progress * 100 / total;
		this.dirProgressBar.setValue(prog);
		String files = String.valueOf(progress) + "/" + String.valueOf(total);
		String all = this.filesAnalyzedText.replace("$1", files);
		this.dirProgressBar.setString(all);
		// Reaching the total closes the dialog but leaves cancelled false.
		if (prog >= 100) {
			this.dispose();	
		}
	}
}
