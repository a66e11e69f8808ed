/*
 * Relays a controller note to the shortcut actions for sample slot 8: note-on fires the slot's on
 * action, and every other command fires its off action.
 */
package solvato;

import javax.swing.Action;

final class Slot8Action extends OverridableAction
{

    Slot8Action(final ConsoleActionMapper consoleActionMapper)
    {
    }

    public final void actionPerformed(MidiStroke event, final int playerId)
    {
        if (event.message.getCommand() == KeyMapBase.statusNoteOn)
        {
            final ShortcutManager instance = ShortcutManager.getInstance();
            // The action comes from the ShortcutManager component's action map by key and is
            // invoked with a null event.
            final Action action1 = instance.component.getActionMap().get(
                    "sampleplayer.slot8_on");
            action1.actionPerformed(null);
        } else
        {
            final ShortcutManager instance1 = ShortcutManager.getInstance();
            final Action action2 = instance1.component.getActionMap().get(
                    "sampleplayer.slot8_off");
            action2.actionPerformed(null);
        }
    }
}
