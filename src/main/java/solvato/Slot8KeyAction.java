/*
 * Turns a MIDI stroke into sample slot 8 on or off: a second data byte above the mixer's
 * jogwheelCenter fires the on action, while a value equal to or below it fires off.
 */
package solvato;

final class Slot8KeyAction extends OverridableAction {
    private MainController mixer;

    Slot8KeyAction(MainController c) {
        this.mixer = c;
    }

    @Override
    public final void actionPerformed(MidiStroke stroke, int status) {
        if (stroke.getData2() > this.mixer.jogwheelCenter) {
            ShortcutManager.getInstance().component.getActionMap().get("sampleplayer.slot8_on").actionPerformed(null);
        } else {
            ShortcutManager.getInstance().component.getActionMap().get("sampleplayer.slot8_off").actionPerformed(null);
        }
    }
}
