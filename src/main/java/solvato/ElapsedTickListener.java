/*
 * Updates the elapsed and remaining time labels once per timer tick, using the panel's start time
 * and progress bar.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;

final class ElapsedTickListener implements ActionListener
{
	private AddFilesPanel dialog;

	ElapsedTickListener(AddFilesPanel dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		long elapsed = System.currentTimeMillis() - dialog.startTime;

        dialog.executionTimeLabel.setText(dialog.executionTimeText + " " + AddFilesPanel.timeFormat.format(new Date(elapsed)));

        // estimate remaining run time
        int current = dialog.progressBar.getValue();
        // Skipped until the first file is reported, which avoids dividing by a zero index.
        if (current > 0) {
            // For example, 30000 ms elapsed at file 10 of 40 gives 30000/10*40 - 30000 = 90000 ms
            // remaining.
            double remaining = elapsed / current * dialog.progressBar.getMaximum() - elapsed;
            dialog.durationEstimate.sample(remaining);

            dialog.remainingTimeLabel.setText(dialog.remainingTimeText + " " + "~" + AddFilesPanel.timeFormat.format(new Date((long)dialog.durationEstimate.rms())));
        }
	}
}
