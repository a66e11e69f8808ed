package solvato;

import javax.swing.Action;

/**
 * Fires the on or off action of sample slot 1.
 */

final class SampleSlot1Action extends OverridableAction
{
    private ConsoleActionMapper mapper;
    private ShortcutToggleButton[] buttons;
    /**
     * Constructor sets the values for this action.
     *
     * @param mapper the console action mapper
     * @param buttons the slot buttons; the first one is checked
     */
    SampleSlot1Action(ConsoleActionMapper mapper, ShortcutToggleButton[] buttons)
    {
        super();
        this.mapper = mapper;
        this.buttons = buttons;
    }
    /**
     * Fires slot1_on when data2 reaches the center value and the first button is not selected,
     * slot1_off otherwise.
     *
     * @param stroke the midi stroke
     * @param deck the deck number
     */
    @Override
    public final void actionPerformed(MidiStroke stroke, int deck)
    {
        ShortcutManager shortcutManager;
        // Only the first button is checked; a null or empty array throws here on every stroke.
        ShortcutToggleButton slot1Button = buttons[0];
        int data2 = stroke.getData2();
        // While slot 1 is selected, even a high value fires off, so repeated high values alternate
        // on and off.
        if(data2 >= mapper.jogwheelCenter && !slot1Button.isSelected())
        {
            shortcutManager = ShortcutManager.getInstance();
            // Looked up by name on each stroke and called with a null event.
            Action slot1On = shortcutManager.component.getActionMap().get("sampleplayer.slot1_on");
            slot1On.actionPerformed(null);
        }
        else
        {
            shortcutManager = ShortcutManager.getInstance();
            // Also fires for every value below the center, whatever the button state.
            Action slot1Off = shortcutManager.component.getActionMap().get("sampleplayer.slot1_off");
            slot1Off.actionPerformed(null);
        }
    }
}
