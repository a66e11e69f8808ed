/*
 * Timer callback, fired every 50 ms while recording, that shows the time elapsed since startTime
 * and copies the mixdown's two level values into the meters.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.nio.IntBuffer;

final class RecordingTimerListener
    implements ActionListener
{

    private MixRecordingPanel panel;

    RecordingTimerListener(MixRecordingPanel mixrecordingpanel)
    {
        panel = mixrecordingpanel;
    }

    public final void actionPerformed(ActionEvent actionevent)
    {
        long l = System.currentTimeMillis() - panel.startTime;
        // Example: 3723000 ms elapsed is 1 hour, 2 minutes and 3 seconds and shows as " 01:02:03";
        // hours do not wrap at 24.
        panel.timeLabel.setText(String.format(" %02d:%02d:%02d", new Object[] {
            Long.valueOf(l / 1000L / 60L / 60L), Long.valueOf((l / 1000L / 60L) % 60L), Long.valueOf((l / 1000L) % 60L)
        }));
        IntBuffer intbuffer = AudioPlayer.getMixdownLevels();
        LevelsPanel levelspanel = panel.levelsPanel;
        // Without level data both meters drop to zero; otherwise index 0 feeds the left meter and
        // index 1 the right.
        if(intbuffer == null)
        {
            levelspanel.leftMeter.setValue(0);
            levelspanel.rightMeter.setValue(0);
            return;
        } else
        {
            levelspanel.leftMeter.setValue(intbuffer.get(0));
            levelspanel.rightMeter.setValue(intbuffer.get(1));
            return;
        }
    }
}
