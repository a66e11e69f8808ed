/*
 * A toggle button that marks the loop start on the deck's device. Selecting it stores the current
 * play position as loop-in and shows that time in the tooltip. Deselecting resets loop-in to 0 and
 * restores the default tooltip. A right-button press seeks the device to the stored loop-in and
 * refreshes playback. setLoopIn lets other code place the marker directly and keeps the button
 * selected.
 */
package solvato;

import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.SwingUtilities;

public final class LoopInButton extends PlayerItemBase implements MouseListener
{
    public LoopInButton(SoundPlayerPanel owner)
    {
        super(owner, "soundplayer,b_loop_in", "loopIn");
        super.loadSkin("dualsoundplayer,soundplayer,togglebutton", "loop_in");
        addMouseListener(this);
    }

    @Override
    public final void loadSkin(String context, String extra)
    {
        super.loadSkin(context, extra);
    }

    public final void itemStateChanged(ItemEvent evt)
    {
        if (evt.getStateChange() == ItemEvent.SELECTED)
        {
            long position = device.getPlayPosition();
            device.setLoopIn(position);
            updateTooltip();
            setButtonMode(1);
        }
        else
        {
            clearLoopIn();
            setToolTipText(PanelFactory.getInstance().getString("soundplayer/b_loop_in/tt"));
            setButtonMode(2);
        }
    }

    private void updateTooltip()
    {
        long position = device.getLoopIn();
        // The position is read as milliseconds, and the third field is hundredths of a second. For
        // example, 83456 gives 1 min, 23 s and 45 hundredths, shown as " 01:23:45".
        long min = (position / 1000L) / 60L;
        long sec = (position / 1000L) % 60L;
        long ms = (position / 10L) % 100L;
        String time = String.format(" %02d:%02d:%02d", min, sec, ms);

        StringBuilder booo = new StringBuilder("Loop-In: ");
        booo.append(time);
        setToolTipText(booo.toString());
    }

    public final void mouseClicked(MouseEvent evt)
    {
    }

    public final void mousePressed(MouseEvent evt)
    {
        if (SwingUtilities.isRightMouseButton(evt))
        {
            long xxx = device.getLoopIn();
            device.seekTo(xxx);
            player.updatePlayback(true);
        }
    }

    public final void mouseReleased(MouseEvent evt)
    {
    }

    public final void mouseEntered(MouseEvent evt)
    {
    }

    public final void mouseExited(MouseEvent evt)
    {
    }

    public final void clearLoopIn()
    {
        // Loop-in 0 is the track start, so clearing the marker opens the range from the front.
        device.setLoopIn(0L);
        setSelected(false);
    }

    public final void setLoopIn(boolean looping, Long position)
    {
        setSelected(true);
        // This write comes after setSelected, so the given position replaces any play position
        // that itemStateChanged stores on selection. The Long must be non-null because it is
        // unboxed.
        device.setLoopIn(position.longValue());
        
        player.updatePlayback(true);
        updateTooltip();
    }
}
