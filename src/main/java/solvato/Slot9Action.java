/*
 * Relays a controller note to the shortcut actions for sample slot 9: note-on fires the slot's on
 * action, and every other command fires its off action.
 */
package solvato;

import javax.swing.Action;

final class Slot9Action extends OverridableAction
{

    Slot9Action(final ConsoleActionMapper consoleActionMapper)
    {
    }

    public final void actionPerformed(MidiStroke event, final int playerId)
    {
        if (event.message.getCommand() == KeyMapBase.statusNoteOn)
        {
            final ShortcutManager instance = ShortcutManager.getInstance();
            // The action is fetched by key from the ShortcutManager component's action map and
            // called with a null event.
            final Action action1 = instance.component.getActionMap().get(
                    "sampleplayer.slot9_on");
            action1.actionPerformed(null);
        } else
        {
            final ShortcutManager instance1 = ShortcutManager.getInstance();
            final Action action2 = instance1.component.getActionMap().get(
                    "sampleplayer.slot9_off");
            action2.actionPerformed(null);
        }
    }
}
