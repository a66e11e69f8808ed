/*
 * Shows a modal-style progress window while a batch of files is analysed for tempo, and exposes a
 * shared one-element int buffer that signals cancellation to the worker. The constructor builds a
 * label, two text lines, two percentage bars and a cancel button, then calls updateProgress(0).
 * Pressing cancel or closing the window goes through the close listeners. The worker reports
 * completed files through updateProgress, and the dialog disposes itself once the count reaches
 * the total. With no files at all, it cancels at once and builds no components.
 */
package solvato;

import info.clearthought.layout.TableLayout;

import java.awt.BorderLayout;
import java.nio.IntBuffer;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

public final class BpmAnalysisDialog extends JDialog {

    /**
     * Direct buffer of one int shared with the analysing code: index 0 holds 0 while running and 1
     * after cancel().
     */
    public IntBuffer cancelFlag = null;
    /**
     * Plain flag that mirrors index 0 of cancelFlag.
     */
    public boolean cancelled = false;
    public JProgressBar overallBar;
    private int totalFiles;
    public AntialiasedLabel currentDirLabel;
    public AntialiasedLabel currentFileLabel;
    private JProgressBar progressBar;
    private String filesAnalyzedFormat;
    public String analyzingFileText;
    public String analyzingDirText;

    /**
     * totalFiles is both the divisor for the percentage and the value substituted into the header
     * text.
     */
    public BpmAnalysisDialog(JFrame owner, int totalFiles) {
        super(owner);
        cancelFlag = BufferUtil.createIntBuffer(1);
        cancelFlag.put(0, 0);

        cancelled = false;
        this.totalFiles = totalFiles;

        // With zero or negative files there is nothing to analyse, so the dialog cancels and
        // disposes without building labels or bars. progressBar stays null in that case.
        if (this.totalFiles <= 0) {
            cancel();
            setLocationRelativeTo(owner);
            return;
        }


        BpmAnalysisDialog dc = this;

        Localizer trans = Localizer.getInstance();
        dc.setTitle(trans.getString("general/dialogs/dialog[@id='bpm_calculator_dialog']/title"));

        dc.setLayout(new BorderLayout());
        JPanel main = new JPanel();

        // One full-width column. The rows are header text, a 10 px spacer, the file line, the
        // directory line, two 22 px bars at rows 4 and 5, and a bottom spacer.
        double[][] size = new double[][]{
            {TableLayout.FILL},
            {TableLayout.PREFERRED, 10, TableLayout.PREFERRED, TableLayout.PREFERRED, 22, 22, 10}
        };
        TableLayout tl = new TableLayout(size);
        tl.setVGap(2);
        main.setLayout(tl);


        String tmp;
        tmp = trans.getString("general/dialogs/dialog[@id='bpm_calculator_dialog']/jlabel[@id='analyzing_x_files']");
        // The localized header carries a "$1" placeholder that becomes the file count, for example
        // 42.
        tmp = tmp.replace("$1", String.valueOf(dc.totalFiles));

        AntialiasedLabel l = new AntialiasedLabel(tmp);
        main.add(l, "0,0");

        dc.currentFileLabel = new AntialiasedLabel();
        main.add(dc.currentFileLabel, "0,2");
        dc.currentDirLabel = new AntialiasedLabel();
        main.add(dc.currentDirLabel, "0,3");

        dc.overallBar = new JProgressBar(JProgressBar.HORIZONTAL, 0, 100);
        dc.overallBar.setStringPainted(true);
        main.add(dc.overallBar, "0,4");

        dc.progressBar = new JProgressBar(JProgressBar.HORIZONTAL, 0, 100);
        dc.progressBar.setStringPainted(true);
        main.add(dc.progressBar, "0,5");
        main.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));


        dc.add(main, BorderLayout.CENTER);
        JPanel btn = new JPanel();

        ShortcutButton cancel = new ShortcutButton();
        Localizer.getInstance().localize(cancel, "general/jbutton[@id='cancel']");
        cancel.addActionListener(new ClosePanelActionListener(dc));
        btn.add(cancel);
        dc.add(btn, BorderLayout.SOUTH);
        dc.setSize(500, 180);

        dc.filesAnalyzedFormat = trans.getString("general/dialogs/dialog[@id='bpm_calculator_dialog']/jlabel[@id='x_files_analyzed']");
        dc.analyzingFileText = trans.getString("general/dialogs/dialog[@id='bpm_calculator_dialog']/jlabel[@id='analyzing_file']");
        dc.analyzingDirText = trans.getString("general/dialogs/dialog[@id='bpm_calculator_dialog']/jlabel[@id='analyzing_dir']");

        // Initialises the lower bar to 0 % and its text to "0/N" before the window is shown.
        updateProgress(0);

        dc.addWindowListener(new ClosePanelWindowListener(dc));
        setLocationRelativeTo(owner);
    }

    /**
     * Sets the shared flag before disposing, so a worker polling index 0 sees 1 even after the
     * window is gone.
     */
    void cancel() {
        cancelFlag.put(0, 1);
        cancelled = true;
        dispose();
    }

    public final void updateProgress(int curr) {
        // Integer division truncates. With curr 3 of totalFiles 8 this gives 300/8 = 37, and "$1"
        // becomes "3/8". At curr 8 it reaches 100 and the dialog disposes itself.
        int percentProgress = curr * 100 / totalFiles;
        progressBar.setValue(percentProgress);
        String text = this.filesAnalyzedFormat;
        text = text.replace("$1", String.valueOf(curr).concat("/").concat(String.valueOf(totalFiles)));
        progressBar.setString(text);
        if (percentProgress >= 100) {
            this.dispose();
        }
    }
}
