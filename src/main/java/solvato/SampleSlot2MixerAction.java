package solvato;

import javax.swing.Action;

/**
*  The action for turning the second sample slot on or off.
*/
final class SampleSlot2MixerAction extends OverridableAction {
    private HerculesConsoleController mixer;
    
    /** Sets up the action with the controller (used to check the threshold). */
    SampleSlot2MixerAction(HerculesConsoleController mixer) {
        super();
        this.mixer = mixer;
    }
    
    /**
    *  Turns sample slot 2 on above the threshold, off otherwise.
    *
    *  @param stroke the MIDI data
    *  @param cursor the current location of the controller
    */
    @Override
    public final void actionPerformed(MidiStroke stroke, int cursor) {
        // The threshold is the controller's jogwheelCenter, not a fixed 64. A value equal to it
        // turns the slot off.
        if (stroke.getData2() > mixer.jogwheelCenter) {
            ShortcutManager sm = ShortcutManager.getInstance();
            // Named actions come from the shortcut component's action map and are invoked with a
            // null event.
            Action a = sm.component.getActionMap().get("sampleplayer.slot2_on");
            a.actionPerformed(null);
        } else {
            ShortcutManager sm = ShortcutManager.getInstance();
            Action a = sm.component.getActionMap().get("sampleplayer.slot2_off");
            a.actionPerformed(null);
        }
    }
}
