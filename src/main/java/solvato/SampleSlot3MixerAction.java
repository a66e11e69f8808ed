package solvato;

import javax.swing.Action;

/**
*  The action for turning the third sample slot on or off.
*/
final class SampleSlot3MixerAction extends OverridableAction {
    private HerculesConsoleController mixer;
    
    /** Sets up the action with the controller (used to check the threshold). */
    SampleSlot3MixerAction(HerculesConsoleController mixer) {
        super();
        this.mixer = mixer;
    }
    
    /**
    *  Turns sample slot 3 on above the threshold, off otherwise.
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
            Action a = sm.component.getActionMap().get("sampleplayer.slot3_on");
            a.actionPerformed(null);
        } else {
            ShortcutManager sm = ShortcutManager.getInstance();
            Action a = sm.component.getActionMap().get("sampleplayer.slot3_off");
            a.actionPerformed(null);
        }
    }
}
