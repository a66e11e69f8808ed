/*
 * Drives sampler slot 10 from a console stroke. A second data byte above the owner's jog-wheel
 * centre runs the shortcut action sampleplayer.slot10_on; any other value runs
 * sampleplayer.slot10_off.
 */
package solvato;

import javax.swing.Action;

final class SampleSlot10Action2 extends OverridableAction {

    private HerculesConsoleController owner;

    SampleSlot10Action2(HerculesConsoleController herculesConsoleController) {
        owner = herculesConsoleController;
    }

    @Override
    public final void actionPerformed(MidiStroke midiStroke, int playerId) {
        if (midiStroke.getData2() > owner.jogwheelCenter) {
            ShortcutManager shortcutManager = ShortcutManager.getInstance();
            Action action = shortcutManager.component.getActionMap().get("sampleplayer.slot10_on");
            // The named action must exist in the shortcut component's action map; it is invoked
            // with a null event.
            action.actionPerformed(null);
        } else {
            ShortcutManager shortcutManager = ShortcutManager.getInstance();
            Action action = shortcutManager.component.getActionMap().get("sampleplayer.slot10_off");
            action.actionPerformed(null);
        }
    }

}
