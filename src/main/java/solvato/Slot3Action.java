/*
 * Drives sample slot 3 from a value rather than a note command: a second data byte above
 * jogwheelCenter fires the on action, and any other value fires the off action.
 */
package solvato;

import javax.swing.Action;

final class Slot3Action extends OverridableAction
{

    private MainController mainController = null;

    Slot3Action(final MainController sfc)
    {
        mainController = sfc;
    }

    public final void actionPerformed(final MidiStroke event, final int playerId)
    {
        if (event.getData2() > mainController.jogwheelCenter)
        {
            final ShortcutManager instance = ShortcutManager.getInstance();
            // Both actions come from the ShortcutManager component's action map by key and receive
            // a null event.
            final Action action1 = instance.component.getActionMap().get(
                    "sampleplayer.slot3_on");
            action1.actionPerformed(null);
        } else
        {
            final ShortcutManager instance1 = ShortcutManager.getInstance();
            final Action action2 = instance1.component.getActionMap().get(
                    "sampleplayer.slot3_off");
            action2.actionPerformed(null);
        }
    }
}
