/*
 * Switches sample slot 12 on or off by running the matching named action from the shortcut
 * manager's component action map, with a null event.
 */
package solvato;

import javax.swing.Action;

final class SampleSlot12Action extends OverridableAction {
  private MainController mixer;

  SampleSlot12Action(MainController mixer) {
    this.mixer = mixer;
  }

  @Override
  public final void actionPerformed(MidiStroke midiEvent, int value) {
		// Values above the jog wheel center run the on action; the center value and below run the
		// off action, so a press then release gives on then off.
		if (midiEvent.getData2() > mixer.jogwheelCenter) {
		  ShortcutManager shortcutManager;
			Action action;
			(action = (shortcutManager = ShortcutManager.getInstance()).component.getActionMap().get("sampleplayer.slot12_on")).actionPerformed(null);
		}
		else {
		  ShortcutManager shortcutManager;
			Action action;
			(action = (shortcutManager = ShortcutManager.getInstance()).component.getActionMap().get("sampleplayer.slot12_off")).actionPerformed(null);
		}
	}
}
