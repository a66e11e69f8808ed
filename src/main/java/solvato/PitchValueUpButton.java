/*
 * Raises the pitch value while the button is held. A right press or shift-press calls wheelUp at
 * once, then repeats it every 120 ms after a 500 ms delay. A plain press does the same with
 * dragStarted. Release stops the timer that the press chose.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.SwingUtilities;
import javax.swing.Timer;

public final class PitchValueUpButton extends BaseButton implements MouseListener
{
    private Timer currentTimer;
    private Timer stepTimer;
    private Timer repeatTimer;
    private int initialDelay = 500;
    private int interval = 120;

    public PitchValueUpButton(SoundPlayerPanel owner)
    {
        super(owner, "soundplayer,b_pitchvalue_up", "pitch_up");
        addMouseListener(this);
        loadSkin("dualsoundplayer,soundplayer,button", "pitchvalueup");

        stepTimer = new Timer(interval, new PitchValueUpStepListener(this));
        stepTimer.setInitialDelay(this.initialDelay);

        repeatTimer = new Timer(interval, new PitchValueUpRepeatListener(this));
        repeatTimer.setInitialDelay(this.initialDelay);
    }

    public final void mouseClicked(MouseEvent evt)
    {
    }

    public final void mousePressed(MouseEvent evt)
    {
        if (SwingUtilities.isRightMouseButton(evt) || evt.isShiftDown())
        {
            // currentTimer records which of the two timers this press started.
            currentTimer = stepTimer;
            owner.pitchSlider.wheelUp();
        }
        else
        {
            currentTimer = repeatTimer;
            owner.pitchSlider.dragStarted();
        }
        currentTimer.start();
    }

    public final void mouseReleased(MouseEvent evt)
    {
        // This stops the timer chosen by the matching press; every mousePressed sets currentTimer.
        currentTimer.stop();
    }

    public final void mouseEntered(MouseEvent evt)
    {
    }

    public final void mouseExited(MouseEvent evt)
    {
    }

    public final void actionPerformed(ActionEvent evt)
    {
    }
}
