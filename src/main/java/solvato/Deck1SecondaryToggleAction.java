package solvato;

import javax.swing.SwingUtilities;

/**
 * Cue released: returns the deck to its cue point.
 */
final class Deck1SecondaryToggleAction extends OverridableAction {
    private TotalControlActions actions;

    Deck1SecondaryToggleAction(TotalControlActions actions) {
        this.actions = actions;
    }

    @Override
    public final void actionPerformed(MidiStroke key, int deck) {
        final SoundPlayerPanel player = actions.getSoundPlayerPanelByPlayerID(deck);
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                player.cueButton.doClick(0);
            }
        });
    }
}
