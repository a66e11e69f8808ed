package solvato;

import javax.swing.SwingUtilities;

/**
 * Pitch bend down: bends the deck down while the key is held (the deck's bend down button).
 */
final class PlayerHoldSteppedAction extends OverridableAction {
    private TotalControlActions actions;

    PlayerHoldSteppedAction(TotalControlActions actions) {
        this.actions = actions;
    }

    @Override
    public final void actionPerformed(MidiStroke key, int deck) {
        final SoundPlayerPanel player = actions.getSoundPlayerPanelByPlayerID(deck);
        if (key.message.getCommand() == KeyMapBase.statusNoteOn) {
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    player.pitchBendDownButton.startBend();
                }
            });
        } else {
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    player.pitchBendDownButton.stopBend();
                }
            });
        }
    }
}
