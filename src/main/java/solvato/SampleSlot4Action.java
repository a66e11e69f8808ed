package solvato;

import javax.swing.Action;

/**
 * Fires the on action of sample slot 4 for a note-on message, the off action otherwise.
 */

final class SampleSlot4Action extends OverridableAction
{
    /**
     * Constructor; the mapper is not kept.
     */
    SampleSlot4Action(ConsoleActionMapper mapper)
    {

    }
    /**
     * Fires the slot action matching the message command.
     *
     * @param stroke the midi stroke
     * @param deck the deck number
     */
    @Override
    public final void actionPerformed(MidiStroke stroke, int deck)
    {
        ShortcutManager shortcutManager;
        // Decides by message command, not data2, so a note-on with any velocity, even zero, fires
        // on.
        if(stroke.message.getCommand() == KeyMapBase.statusNoteOn)
        {
            shortcutManager = ShortcutManager.getInstance();
            Action slot4On = shortcutManager.component.getActionMap().get("sampleplayer.slot4_on");
            // Looked up by name on each stroke and called with a null event.
            slot4On.actionPerformed(null);
        }
        else
        {
            shortcutManager = ShortcutManager.getInstance();
            // Every command other than note-on fires off.
            Action slot4Off = shortcutManager.component.getActionMap().get("sampleplayer.slot4_off");
            slot4Off.actionPerformed(null);
        }
    }
}
