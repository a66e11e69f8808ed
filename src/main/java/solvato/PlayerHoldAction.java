package solvato;

import javax.swing.SwingUtilities;

/**
 * Pitch bend up: bends the deck up while the key is held (the deck's bend up button).
 */
final class PlayerHoldAction extends OverridableAction {
    private TotalControlActions actions;

    PlayerHoldAction(TotalControlActions actions) {
        this.actions = actions;
    }

    @Override
    public final void actionPerformed(MidiStroke key, int deck) {
        final SoundPlayerPanel player = actions.getSoundPlayerPanelByPlayerID(deck);
        if (key.message.getCommand() == KeyMapBase.statusNoteOn) {
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    player.pitchBendUpButton.startBend();
                }
            });
        } else {
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    player.pitchBendUpButton.stopBend();
                }
            });
        }
    }
}
