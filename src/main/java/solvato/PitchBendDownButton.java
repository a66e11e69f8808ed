/*
 * Lowers the deck's pitch while the button is held and restores it on release. A plain left press
 * starts a 30 ms Swing timer whose listener lowers the pitch a little on every tick. A right press
 * or shift-press lowers it by 10 each time. Either way, the pitch from before the bend is saved
 * and stopBend writes it back on mouse release.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.SwingUtilities;
import javax.swing.Timer;

public final class PitchBendDownButton extends BaseButton implements MouseListener
{
    private boolean pressed = false;
    private Timer repeatTimer;
    /**
     * steps, targetPitch and lastPitch are package fields that the timer listener reads and
     * updates to pace the ramp.
     */
    double steps = 1;
    private double savedPitch = 100;
    private long rampMillis = 1000;
    double targetPitch = 0;
    double lastPitch = 0;

    public PitchBendDownButton(SoundPlayerPanel owner)
    {
        super(owner, "soundplayer,b_pitchbend_down", "pitchBendDown_pressed");
        System.currentTimeMillis();
        repeatTimer = new Timer(30, new PitchBendDownTimerListener(this));
        addMouseListener(this);
        loadSkin("dualsoundplayer,soundplayer,button", "pitchbenddown");
    }

    public final void mouseClicked(MouseEvent evt)
    {
    }

    public final void mousePressed(MouseEvent evt)
    {
        PitchBendDownButton btn;
        if (!SwingUtilities.isRightMouseButton(evt) && !evt.isShiftDown())
        {
            startBend();

            return;
        }
        btn = this;
        // Only the first press of a bend saves the pitch. Repeated right presses therefore still
        // restore the original value.
        if (!btn.pressed)
        {
            btn.savedPitch = btn.ownerComponent.getPitch();
            btn.markPressed();
        }
        btn.ownerComponent.pitchDown(10.0);
    }

    public final void mouseReleased(MouseEvent evt)
    {
        stopBend();
    }

    public final void mouseEntered(MouseEvent evt)
    {
    }

    public final void mouseExited(MouseEvent evt)
    {
    }

    public final void startBend()
    {
        if (!pressed)
        {
            savedPitch = ownerComponent.getPitch();
            steps = 0;
            targetPitch = 0;
            // Seeding lastPitch with rampMillis (1000) makes the first tick's delay 100 - 1000,
            // which is negative. The listener clamps it to 0, so the ramp starts without sleeping.
            lastPitch = rampMillis;
            repeatTimer.start();
            markPressed();
        }
    }

    private void markPressed()
    {
        pressed = true;
        setSelected(true);
    }

    public final void stopBend()
    {
        pressed = false;
        repeatTimer.stop();
        ownerComponent.setPitch(savedPitch);
        setSelected(false);
    }

    public final void actionPerformed(ActionEvent evt)
    {
    }

}
