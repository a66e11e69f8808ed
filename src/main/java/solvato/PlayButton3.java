/*
 * Toggle button that drives a deck's playback and tracks a display state of 0, 1 or 2.
 * actionPerformed runs togglePlayback, which picks an action from the component's playing, engine
 * and pause flags and then enters a display state. With displayMode 1, each state drives the play
 * LED. Otherwise it changes selection, rollover and a blink timer. updateUI re-enters the current
 * state so a UI refresh keeps the display. Fade, tempo ramp and stop tasks run on their own
 * threads.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.logging.Level;

import javax.swing.Timer;

public final class PlayButton3 extends BaseButton
{
    /**
     * busy is a package field, and playNow starts a ramp only while it is false.
     */
    boolean busy = false;
    private PlayLedButton playLed;
    private Thread worker;
    private Thread playThread;
    /**
     * enterPauseState, enterStopState and enterPlayState set this to 0, 1 and 2, and updateUI maps
     * each value back to its method.
     */
    private int state = 0;
    private CueButton2 cueButton;
    private Timer blinkTimer;

    public PlayButton3(SoundPlayerPanel player)
    {
        super(player, "soundplayer,b_play1", "play");

        if (player != null)
        {
            this.playLed = player.playLed;
        }
        addMouseListener(new PlayMouseListener2(this));
        loadSkin("dualsoundplayer,soundplayer,togglebutton", "play");
        // The pressed icon doubles as the selected icon, so the selected states look pressed.
        setSelectedIcon(getPressedIcon());
    }

    public final void startPlayback()
    {
        busy = false;

        if (!busy)
        {
            playThread = new Thread(new FadeTask(this));

            playThread.start();
        }
    }

    public final void playWithoutWait()
    {
        playNow(false);
    }

    /**
     * Caches owner.cueButton on first use. While the owner's field is null, the lookup repeats on
     * the next call.
     */
    private CueButton2 getCueButton()
    {
        if (cueButton == null)
        {
            cueButton = owner.cueButton;
        }
        return cueButton;
    }

    public final int getState()
    {
        return this.state;
    }

    public final void actionPerformed(ActionEvent e)
    {
        togglePlayback();
    }

    public final void playNow(boolean singleWait)
    {
        // Nothing happens unless the engine reports playing. singleWait makes the caller block
        // until the TempoRamp thread ends. An interrupt during that wait is logged and not
        // rethrown.
        if ((!busy) && (owner.settings.isEnginePlaying()))
        {
            worker = new Thread(new TempoRamp(this));
            worker.start();
            if (singleWait)
            {
                try
                {
                    worker.join();
                }
                catch (InterruptedException ex)
                {
                    logger.log(Level.WARNING, "", ex);
                }
            }
        }
    }

    /**
     * Delay of a ramp step: the square root, so that the steps of a ramp
     * add up to its duration.
     *
     * @param value the remaining share times the squared duration
     * @return the delay in milliseconds
     */
    final float calculateDelay(float value)
    {
        return (float) Math.sqrt(value);
    }

    public final SoundPlayerPanel getPlayerWindow()
    {
        return this.owner;
    }

    public final void togglePlayback()
    {
        // With no current track, the method returns before any engine call or display change.
        if (owner.currentTrack == null)
        {
            return;
        }

        // The branches are tried in order: isPlaying, then engine playing, then paused with a
        // position above 0, and otherwise a fresh start. For example, a track paused at position 0
        // falls through to owner.startPlayback.
        if (ownerComponent.isPlaying())
        {
            ownerComponent.endSearch();
            ownerComponent.play();
            enterStopState();
        }
        else if (ownerComponent.isEnginePlaying())
        {
            owner.setPlaybackPaused(true);
            enterPlayState();
        }
        else if (ownerComponent.isPaused() && (ownerComponent.getPlayPosition() > 0))
        {
            owner.setPlaybackPaused(false);
            enterStopState();
        }
        else
        {
            owner.startPlayback(false, false);
            enterStopState();
        }
    }

    public final void enterPlayState()
    {
        owner.ensureTimerRunning(true);
        getCueButton().deactivate();

        if (displayMode == 1)
        {
            state = 2;
            getCueButton().deactivate();
            playLed.setBusy();
            setButtonMode(3);
        }
        else
        {
            if (blinkTimer == null)
            {
                // The blink timer is created once and reused. An initial delay of 0 makes the
                // first toggle immediate, then it toggles every 400 ms.
                blinkTimer = new Timer(400, new MouseToggleListener(this));
                blinkTimer.setInitialDelay(0);
            }

            setRolloverEnabled(true);
            setSelected(false);

            if (!blinkTimer.isRunning())
            {
                blinkTimer.start();
            }
            state = 2;
            setButtonMode(3);
        }
    }

    private void enterStopState()
    {
        owner.ensureTimerRunning(true);

        if (displayMode == 1)
        {
            state = 1;
            getCueButton().deactivate();
            playLed.setOn();
            setButtonMode(1);
        }
        else
        {
            getCueButton().deactivate();

            // The blink timer exists only after enterPlayState has run outside displayMode 1,
            // hence the null check.
            if (blinkTimer != null)
            {
                blinkTimer.stop();
            }
            setRolloverEnabled(false);
            setSelected(true);
            state = 1;
        }

        setButtonMode(1);
    }

    public final void enterPauseState()
    {
        if (displayMode == 1)
        {
            state = 0;
            playLed.setOff();

            setButtonMode(2);
        }
        else
        {
            // The same null check applies here, since pausing can come before any play state.
            if (blinkTimer != null)
            {
                blinkTimer.stop();
            }
            setRolloverEnabled(true);
            setSelected(false);

            state = 0;

            // Fake a mouse exit to reset the rollover
            processMouseEvent(new MouseEvent(this, MouseEvent.MOUSE_EXITED, System.currentTimeMillis(), 0, 1, 1, 0, false));
        }

        setButtonMode(2);
    }

    @Override
    public final void updateUI()
    {
        super.updateUI();

        if (state == 1)
        {
            enterStopState();
        }
        else if (state == 0)
        {
            enterPauseState();
        }
        else if (state == 2)
        {
            this.enterPlayState();
        }
    }

    public final void resumeWithReset(boolean resetLoop)
    {
        ownerComponent.togglePause();
        enterPlayState();
    }

    public final void restart()
    {
        // The stop task runs on its own thread. The display switches at once, without waiting for
        // the task.
        Thread thread = new Thread(new StopTask(this));

        thread.start();

        enterStopState();
    }
}
