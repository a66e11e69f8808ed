package solvato;

import info.clearthought.layout.TableLayout;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;

/**
 * The progress dialog that is shown while files are analyzed for
 * editing their ID3 tags.
 */
public final class ProgressDialog4
	extends JDialog
{
	
	/** 
	 * Indicates whether the user cancelled the operation. 
	 */	
	public boolean cancelled = false;
	
	/**
	 * The progress bar showing the number of analyzed files.
	 */
	private JProgressBar progressBar;
	
	/**
	 * The status labels of the dialog.
	 */	
	public AntialiasedLabel fileLabel, dirLabel;

	/**
	 * The total number of files to be analyzed.
	 */
	private int total;
	
	/**
	 * The string to be inserted in the status label.
	 */
	public String fileText, dirText;
	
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
	public ProgressDialog4(JFrame w, int total) {
		super(w);
		this.total = total;
		// With no files, the dialog cancels at once and builds nothing. progressBar and the texts
		// stay null, so setProgress must not be called.
		if (this.total <= 0) {
			this.cancel();
		}
		else {
			Localizer localizer = Localizer.getInstance();
			this.setTitle(localizer.getString(
				"general/dialogs/dialog[@id='edit_id3tags_dialog']/title"));
			this.setLayout(new BorderLayout());
			JPanel panel = new JPanel();
			// Same row table as ImportDialog2; row 4 stays empty and the only bar sits in row 5.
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
										 "[@id='edit_id3tags_dialog']/"+
										 "jlabel[@id='analyzing_x_files']");
			ti = ti.replace("$1", String.valueOf(this.total));
			AntialiasedLabel label = new AntialiasedLabel(ti);
			panel.add(label, "0,0");
			this.fileLabel = new AntialiasedLabel();
			panel.add(this.fileLabel, "0,2");		
			this.dirLabel = new AntialiasedLabel();
			panel.add(this.dirLabel, "0,3");				
			this.progressBar = new JProgressBar(SwingConstants.HORIZONTAL, 0, 100);
			this.progressBar.setStringPainted(true);
			panel.add(this.progressBar, "0,5");			
			panel.setBorder(BorderFactory.createEmptyBorder(10,10,10,10));
			this.add(panel, BorderLayout.CENTER);
			JPanel pnlButtons = new JPanel();	
			ShortcutButton btnCancel = new ShortcutButton();
			Localizer.getInstance().localize(
				btnCancel, "general/jbutton[@id='cancel']");
			btnCancel.addActionListener(new ProgressDialogCancelListener(this));
			pnlButtons.add(btnCancel);
			this.add(pnlButtons, BorderLayout.SOUTH);
			this.setSize(500, 180);
			this.filesAnalyzedText = localizer.getString("general/dialogs/dialog"+
										 "[@id='edit_id3tags_dialog']/"+
										 "jlabel[@id='x_files_analyzed']");
			this.fileText = localizer.getString("general/dialogs/dialog"+
										 "[@id='edit_id3tags_dialog']/"+
										 "jlabel[@id='analyzing_file']");
			this.dirText = localizer.getString("general/dialogs/dialog"+
										 "[@id='edit_id3tags_dialog']/"+
										 "jlabel[@id='analyzing_dir']");
			// This must come after filesAnalyzedText is loaded, because setProgress reads it.
			this.setProgress(0);
			this.addWindowListener(new ProgressDialogCloseListener(this));
		}
		// This runs on both branches, even after cancel has disposed the dialog.
		this.setLocationRelativeTo(w);
	}
	
	/**
	 * Marks this dialog as cancelled and disposes it.
	 */
	void cancel() {
		cancelled = true;
		this.dispose();
	}
		
	/**
	 * Sets the progress bar to reflect the number of analyzed files. 
	 * 
	 * @param progress  the number of files analyzed so far
	 */
	public final void setProgress(int progress) {
		// This is integer division: 5 of 12 files gives 500 / 12 = 41. progress * 100 overflows
		// int above about 21 million files.
		int prog = progress * 100 / total;
		this.progressBar.setValue(prog);
		String files = String.valueOf(progress) + "/" + String.valueOf(total);
		String all = this.filesAnalyzedText.replace("$1", files);
		this.progressBar.setString(all);
		// Completion disposes the dialog but leaves cancelled false.
		if (prog >= 100) {
			this.dispose();	
		}
	}
}
