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
        if (player.loopButton.isVisible() || player.pitchButton.isVisible())
        {
            long loopIn = playbackContext.getLoopIn();
            long loopOut = playbackContext.getLoopOut();
            long remaining = playbackContext.getRemaining();

            boolean loop = evt.getStateChange() == 1;

            // Set the loop state
            if (loop)
            {
                if ((remaining >= loopIn) && (remaining < loopOut))
                {
                    playbackContext.setLoop(true, false);
                }
                else
                {
                    playbackContext.setLoop(true, false);
                }
            }
            else
            {
                playbackContext.setLoop(false, false);
            }
        }
        else
        {
            playbackContext
                    .setLoop(evt.getStateChange() == ItemEvent.SELECTED, false);
        }

        if (isSelected())
        {
            setButtonMode(1);
        }
        else
        {
            setButtonMode(2);
        }
    }

    public final void reset4()
    {
        playbackContext.setLoop(false, false);
        setSelected(false);
    }

}
