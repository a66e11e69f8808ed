/*
 * Switches sample slot 2 from a pad. A value above 64 runs the slot-on action, and any other
 * value, such as 0 on release, runs the slot-off action. Both actions are looked up by name in the
 * shortcut manager's action map.
 */
package solvato;

import javax.swing.Action;

final class SampleSlot2Action2 extends OverridableAction {
    SampleSlot2Action2(MidiDeckController controller){
    }
    
    /**
    *  Turns on/off sample slot 2 depending on the state of the pad.
    */
    @Override
    public final void actionPerformed(MidiStroke stroke, int cursor) {
        int data2 = stroke.getData2();
        if (data2 > 64) {
            ShortcutManager sm = ShortcutManager.getInstance();
            Action a = sm.component.getActionMap().get("sampleplayer.slot2_on");
            a.actionPerformed(null);
        } else {
            ShortcutManager sm = ShortcutManager.getInstance();
            Action a = sm.component.getActionMap().get("sampleplayer.slot2_off");
            a.actionPerformed(null);
        }
    }
}
