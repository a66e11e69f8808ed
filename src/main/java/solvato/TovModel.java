/*
 * Ducks main and monitor volume based on the recorder's input level. applyMonitorVolume saves the
 * current volumes as targets and starts recording and a Swing timer, whose TovTimerListener
 * compares the level with a threshold. applyMainVolume stops that timer and restores the targets.
 * Settings come from the tov preferences and are reloaded whenever one of them changes.
 */
package solvato;

import java.util.prefs.PreferenceChangeEvent;
import java.util.prefs.PreferenceChangeListener;

import javax.swing.Timer;

/**
 * Lowers the main and monitor volume while the recorded input level is over
 * the threshold and restores it when the level falls below again.
 */
public final class TovModel extends AbstractFadeController implements PreferenceChangeListener
{
    Timer timer;

    public TovModel(Recorder recorder)
    {
        super(recorder);
        if (player != null)
        {
            player.stop();
        }
        cancelFades();
   }

    /**
     * Copies the threshold, reduced value, release delay and output volume into the inherited
     * fields the timer listener reads, and passes the recording and output device numbers to the
     * recorder's seek and setSpeed.
     */
    private void cancelFades()
    {
        lastMainLevel = preferences.getTOVParamThreshold();
        fadeFloorRatio = preferences.getTOVParamReducedValue();
        fadeCounter = preferences.getTOVParamReleaseDelay();
        fadeGeneration = preferences.getTOVParamOutputVolume();
        preferences.getTOVRecordingPort();

        int device = preferences.getTOVRecordingDevice();
        
        if (player != null)
        {
            player.seek(device);
        }

        int audioSignal = preferences.getTOVOutputDevice();
        
        if (player != null)
        {
            player.setSpeed(audioSignal);
        }
    }

    public final void preferenceChange(PreferenceChangeEvent evt)
    {
        if (evt.getKey().startsWith("tov"))
        {
            log.info(evt.getKey() + " -> " + evt.getNewValue());
            cancelFades();
        }
    }

    @Override
    public final void applyMainVolume()
    {
        // Requires applyMonitorVolume to have run first, since only that method creates the timer.
        timer.stop();
        player.pause();
        mainVolume.setCurrentValue(mainTarget);
        monitorVolume.setCurrentValue(monitorTarget);
    }

    @Override
    public final void applyMonitorVolume()
    {
        if (timer == null)
        {
            initVolumeChannels();

            timer = new Timer(fadeIntervalMs, new TovTimerListener(this));
        }

        mainTarget = mainVolume.getCurrentValue();
        monitorTarget = monitorVolume.getCurrentValue();

        player.startRecording();
        // With an output volume setting of 1, the recorder volume becomes 100.
        player.setVolume(fadeGeneration * 100);

        timer.start();
    }
}
