/*
 * Switches sample slot 5 on or off by running the matching named action from the shortcut
 * manager's component action map, with a null event.
 */
package solvato;

import javax.swing.Action;

final class SampleSlot5Action2 extends OverridableAction {
  private MainController mixer;

  SampleSlot5Action2(MainController mixer) {
    this.mixer = mixer;
  }

  @Override
  public final void actionPerformed(MidiStroke midiEvent, int value) {
		// Values above the jog wheel center run the on action; the center value and below run the
		// off action, so a press then release gives on then off.
		if (midiEvent.getData2() > mixer.jogwheelCenter) {
				    ShortcutManager shortcutManager;
			Action action;
			(action = ShortcutManager.getInstance().component.getActionMap().get("sampleplayer.slot5_on")).actionPerformed(null);
		}
		else {
					ShortcutManager shortcutManager;
			Action action;
			(action = (shortcutManager = ShortcutManager.getInstance()).component.getActionMap().get("sampleplayer.slot5_off")).actionPerformed(null);
		}
	}
}
