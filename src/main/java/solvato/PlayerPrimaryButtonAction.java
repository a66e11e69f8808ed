package solvato;

import javax.swing.SwingUtilities;

/**
 * Play button of the Xponent: clicks the play button of the deck when pressed.
 */
final class PlayerPrimaryButtonAction extends OverridableAction {
    private TotalControlActions actions;

    PlayerPrimaryButtonAction(TotalControlActions actions) {
        this.actions = actions;
    }

    @Override
    public final void actionPerformed(MidiStroke key, int deck) {
        if (key.message.getCommand() == KeyMapBase.statusNoteOn) {
            final SoundPlayerPanel player = actions.getSoundPlayerPanelByPlayerID(deck);
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    player.playPause.doClick(0);
                }
            });
        }
    }
}
