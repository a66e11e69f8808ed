/*
 * Toggle that starts and stops mixdown recording for its MixRecordingPanel, sharing the panel's
 * recording flag, start time and timer.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.Timer;

public final class RecordToggleButton extends SkinButton
    implements ActionListener, ItemListener
{

    private MixRecordingPanel panel;

    public RecordToggleButton(MixRecordingPanel mixrecordingpanel)
    {
        panel = mixrecordingpanel;
        loadSingleSkin("master_effects/mixrecording/togglebutton[@id='record']");
        addItemListener(this);
    }

    public final void actionPerformed(ActionEvent actionevent)
    {
    }

    public final void itemStateChanged(ItemEvent itemevent)
    {
        System.out.println("mixdown-record-button. e = " + itemevent);
        // 1 is ItemEvent.SELECTED; any other change is treated as a stop.
        if(itemevent.getStateChange() == 1)
        {
            System.out.println("recordingPanelisRecordingStarted = " + panel.recording);
            // If recording is already true, only the timer is started: no new mixdown is set up
            // and startTime is kept.
            if(panel.recording)
                panel.timer.start();
            else
            {
                panel.recording = true;
                panel.startTime = System.currentTimeMillis();
                // The 50 ms timer is created once and reused for later sessions.
                if(panel.timer == null)
                    panel.timer = new Timer(50, new RecordingTimerListener(panel));
                // The mixdown is set up, the output file from preferences is opened and the
                // mixdown is started, in that order; each return code is printed to standard
                // output.
                long l = AudioPlayer.mixdownSetup(0, 0);
                System.out.println("MixDown_setup-ret = " + l);
                long l1 = AudioPlayer.openMixdownFile(panel.preferences.master_getMixRecordingOutputLocation().getAbsolutePath());
                System.out.println("MixDown_openFile-ret = " + l1);
                long l2 = AudioPlayer.startMixdown();
                System.out.println("MixDown_start-ret = " + l2);
                // restart begins ticking at once, so the elapsed time counts from the startTime
                // stamped above.
                panel.timer.restart();
            }
            return;
        } else
        {
            System.out.println("record stop");
            // Stopping closes the mixdown and stops the timer, leaving the last time and levels on
            // screen, and clears recording so the next selection opens a new file.
            long l3 = AudioPlayer.closeMixdown();
            System.out.println("mixdown stop. ret = " + l3);
            panel.timer.stop();
            panel.recording = false;
            return;
        }
    }

    @Override
    public final void refresh()
    {
    }

    @Override
    public final void reset()
    {
    }

    @Override
    public final void updateUI()
    {
        super.updateUI();
    }
}
