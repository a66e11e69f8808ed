package solvato;

import javax.swing.SwingUtilities;

/**
 * Cue (stop) button of the Xponent: clicks the cue button of the deck when pressed.
 */
final class PlayerSecondaryButtonAction extends OverridableAction {
    private TotalControlActions actions;

    PlayerSecondaryButtonAction(TotalControlActions actions) {
        this.actions = actions;
    }

    @Override
    public final void actionPerformed(MidiStroke key, int deck) {
        if (key.message.getCommand() == KeyMapBase.statusNoteOn) {
            final SoundPlayerPanel player = actions.getSoundPlayerPanelByPlayerID(deck);
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    player.cueButton.doClick(0);
                }
            });
        }
    }
}
