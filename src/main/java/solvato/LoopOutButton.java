/*
 * A toggle button that marks the loop end on the deck's device. Selecting it stores the current
 * play position as loop-out and shows that time in the tooltip. Deselecting restores the default
 * tooltip and moves loop-out back to the device length. A right-button press seeks to the stored
 * loop-out and refreshes playback. setLoopOut lets other code place the marker directly.
 */
package solvato;

import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.SwingUtilities;

public final class LoopOutButton extends PlayerItemBase implements MouseListener
{
    public LoopOutButton(SoundPlayerPanel owner)
    {
        super(owner, "soundplayer,b_loop_out", "loopOut");
        super.loadSkin("dualsoundplayer,soundplayer,togglebutton", "loop_out");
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
            device.setLoopOut(device.getPlayPosition());
            updateTooltip();
            setButtonMode(1);
        }
        else
        {
            // The default tooltip is set first, then the marker is cleared.
            setToolTipText(PanelFactory.getInstance().getString("soundplayer/b_loop_out/tt"));
            clearLoopOut();
            setButtonMode(2);
        }
    }

    public final void mouseClicked(MouseEvent evt)
    {
    }

    public final void mouseEntered(MouseEvent evt)
    {
    }

    public final void mouseExited(MouseEvent evt)
    {
    }

    public final void mousePressed(MouseEvent evt)
    {
        if (SwingUtilities.isRightMouseButton(evt))
        {
            long xxx = device.getLoopOut();
            device.seekTo(xxx);
            player.updatePlayback(true);
        }
    }

    public final void mouseReleased(MouseEvent evt)
    {
    }

    private void updateTooltip()
    {
        long position = device.getLoopOut();
        long min = (position / 1000L) / 60L;
        long sec = (position / 1000L) % 60L;
        // The value is read as milliseconds, and the last field holds hundredths. For example,
        // 125070 gives 2 min, 5 s and 07 hundredths, shown as " 02:05:07".
        long ms = (position / 10L) % 100L;
        String time = String.format(" %02d:%02d:%02d", min, sec, ms);

        StringBuilder booo = new StringBuilder("Loop-Out: ");
        booo.append(time);
        setToolTipText(booo.toString());
    }

    public final void clearLoopOut()
    {
        // Setting loop-out to the device length puts it at the track end, the counterpart of
        // loop-in 0. Clearing both markers therefore spans the whole track.
        device.setLoopOut(device.getLength());
        setSelected(false);
    }

    public final void setLoopOut(boolean looping, Long position)
    {
        setSelected(true);
        // This is written after setSelected, so the given position wins over the play position
        // stored on selection. The Long is unboxed and must be non-null.
        device.setLoopOut(position.longValue());
        
        player.updatePlayback(true);
        updateTooltip();
    }
}
