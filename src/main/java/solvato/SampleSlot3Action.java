package solvato;

import javax.swing.Action;

/**
 * Fires the on action of sample slot 3 for a note-on message, the off action otherwise.
 */

final class SampleSlot3Action extends OverridableAction
{
    /**
     * Constructor; the mapper is not kept.
     */
    SampleSlot3Action(ConsoleActionMapper mapper)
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
            Action slot3On = shortcutManager.component.getActionMap().get("sampleplayer.slot3_on");
            // Looked up by name on each stroke and called with a null event.
            slot3On.actionPerformed(null);
        }
        else
        {
            shortcutManager = ShortcutManager.getInstance();
            // Every command other than note-on fires off.
            Action slot3Off = shortcutManager.component.getActionMap().get("sampleplayer.slot3_off");
            slot3Off.actionPerformed(null);
        }
    }
}
