package solvato;

import javax.swing.SwingUtilities;

/**
 * Cue pressed: plays the deck from its cue point while the cue button is held.
 */
final class Deck1PrimaryToggleAction extends OverridableAction {
    private TotalControlActions actions;

    Deck1PrimaryToggleAction(TotalControlActions actions) {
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
