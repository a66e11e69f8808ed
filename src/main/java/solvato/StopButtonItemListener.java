package solvato;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Simply tell the related player to stop and clean up
 */
final class StopButtonItemListener implements ItemListener
{
    private PreviewPlayerPanel panel;

    StopButtonItemListener(StopButton button, PreviewPlayerPanel owner)
    {
        this.panel = owner;
    }

    public final void itemStateChanged(ItemEvent e)
    {
        // Only a selection stops playback; deselection happens when play is chosen in the same
        // group.
        if (e.getStateChange() == ItemEvent.SELECTED)
        {
            panel.stop();
        }
    }

}
