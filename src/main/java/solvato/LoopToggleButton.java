/*
 * Toggles looping on the deck's device and keeps the button's display mode in step with its
 * selection. When either loop marker button is visible, it reads the loop range and the play
 * position before applying the loop flag. Otherwise it passes the selection straight to the
 * device.
 */
package solvato;

import java.awt.event.ItemEvent;
import java.util.logging.Logger;

public final class LoopToggleButton extends PlayerItemBase
{
    LoopRangePopupMenu popupMenu;

    public LoopToggleButton(SoundPlayerPanel owner)
    {
        super(owner, "soundplayer,b_loop", "loop");
        logger = Logger.getLogger(getClass().getName());
        loadSkin("dualsoundplayer,soundplayer,togglebutton", "loop");
        addMouseListener(new LoopMouseListener(this));
    }

    public final void itemStateChanged(ItemEvent evt)
    {
        if (player.loopInButton.isVisible() || player.loopOutButton.isVisible())
        {
            long loopIn = device.getLoopIn();
            long loopOut = device.getLoopOut();
            long remaining = device.getPlayPosition();

            // A state change of 1 is ItemEvent.SELECTED.
            boolean loop = evt.getStateChange() == 1;

            // Set the loop state
            if (loop)
            {
                if ((remaining >= loopIn) && (remaining < loopOut))
                {
                    device.setLoop(true, false);
                }
                else
                {
                    device.setLoop(true, false);
                }
            }
            else
            {
                device.setLoop(false, false);
            }
        }
        else
        {
            device
                    .setLoop(evt.getStateChange() == ItemEvent.SELECTED, false);
        }

        // The display mode follows isSelected rather than the event: mode 1 when selected, mode 2
        // otherwise.
        if (isSelected())
        {
            setButtonMode(1);
        }
        else
        {
            setButtonMode(2);
        }
    }

    /**
     * Turns looping off on the device before deselecting the button.
     */
    public final void reset4()
    {
        device.setLoop(false, false);
        setSelected(false);
    }

}
