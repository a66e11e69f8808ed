package solvato;

import javax.swing.Action;

final class SampleSlot3Action2 extends OverridableAction {
    SampleSlot3Action2(MidiDeckController controller){
    }
    
    /**
    *  Turns on/off sample slot 3 whether the pad is pressed more than half.
    */
    @Override
    public final void actionPerformed(MidiStroke stroke, int cursor) {
        int data2 = stroke.getData2();
        if (data2 > 64) {
            ShortcutManager sm = ShortcutManager.getInstance();
            Action a = sm.component.getActionMap().get("sampleplayer.slot3_on");
            a.actionPerformed(null);
        } else {
            ShortcutManager sm = ShortcutManager.getInstance();
            Action a = sm.component.getActionMap().get("sampleplayer.slot3_off");
            a.actionPerformed(null);
        }
    }
}
