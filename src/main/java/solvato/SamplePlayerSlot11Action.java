/*
 * Drives sample player slot 11 through named Swing actions in the ActionMap of ShortcutManager's
 * component. A data byte above jogwheelCenter runs "sampleplayer.slot11_on", and any other value
 * runs "sampleplayer.slot11_off".
 */
package solvato;

import javax.swing.Action;

final class SamplePlayerSlot11Action extends OverridableAction {
  private HerculesConsoleMixer owner;

  SamplePlayerSlot11Action(HerculesConsoleMixer owner) {
    this.owner = owner;
  }

  @Override
  public final void actionPerformed(MidiStroke stroke, int playerID) {
    int value = stroke.getData2();
    if (value > this.owner.jogwheelCenter) {
      ShortcutManager manager;
      // Both keys must be registered, because ActionMap.get returns null for an unknown key; the
      // action is called with a null event.
      Action action =
          (manager = ShortcutManager.getInstance())
              .component
              .getActionMap()
              .get("sampleplayer.slot11_on");
      action.actionPerformed(null);
    } else {
      ShortcutManager manager;
      Action action =
          (manager = ShortcutManager.getInstance())
              .component
              .getActionMap()
              .get("sampleplayer.slot11_off");
      action.actionPerformed(null);
    }
  }
}
