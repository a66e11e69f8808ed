/*
 * Swing timer callback that works only while the panel's state is 1 (playing). It refreshes the
 * time labels and the search bar from the player's position, and stops the panel once playback is
 * within 100 ms of the track's length.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Handler for updating the GUI occasionally, e.g. the time bar and time tickers.
 */
     final class PlaybackTimerListener implements ActionListener
    {
        private PreviewPlayerPanel panel;

        PlaybackTimerListener(PreviewPlayerPanel owner)
        {
            panel = owner;
        }

        public final void actionPerformed(ActionEvent e)
        {
            if (panel.state == 1)
            {
                long length = panel.player.getPlayPosition();
                long end = panel.player.getLength();
                panel.updateTimeDisplay(length, false);

                // The position is read again after the display update, so the end check uses the
                // most recent value.
                length = panel.player.getPlayPosition();

                // For example, with a length of 180000 ms any position above 179900 counts as
                // finished.
                boolean ended = length > end - 100;

                if (!ended)
                {
                    double percent = 0;

                    // Guards the division when the player reports no length, leaving the bar at 0.
                    if (end != 0)
                    {
                        percent = (length * 100.0 / end);
                    }

                    panel.setProgress(percent);
                }

                if (ended)
                {
                    panel.logger.info("Player " + panel.player.getPlayerId() + ": Song finished.");
                    panel.stop();
                }
            }
        }
    }
