/*
 * MIDI action that turns sample slot 5 on or off. It looks up the matching named action in
 * ShortcutManager's component action map and runs it with a null event.
 */
package solvato;

import javax.swing.Action;

final class SampleSlot5Handler extends OverridableAction {
	@Override
	public final void actionPerformed(MidiStroke midiStroke, int id) {
		int value = midiStroke.getData2();
		// Values above jogwheelCenter run "slot5_on". Values at or below it, including exactly the
		// centre, run "slot5_off".
		if (value > owner.jogwheelCenter) {
			ShortcutManager shortcutManager = ShortcutManager.getInstance();
			Action a = shortcutManager.component.getActionMap().get("sampleplayer.slot5_on");
			a.actionPerformed(null);
		} else {
			ShortcutManager shortcutManager = ShortcutManager.getInstance();
			Action a = shortcutManager.component.getActionMap().get("sampleplayer.slot5_off");
			a.actionPerformed(null);
		}
	}
	
	private HerculesConsoleController owner;
		
	SampleSlot5Handler(HerculesConsoleController owner) {
		this.owner = owner;
	}
}
