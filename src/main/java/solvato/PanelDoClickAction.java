package solvato;

/**
 * Pitch/time button of the Total Control: switches the deck between pitch and time stretching.
 */
final class PanelDoClickAction extends OverridableAction {
    private TotalControlSurface surface;

    PanelDoClickAction(TotalControlSurface surface) {
        this.surface = surface;
    }

    @Override
    public final void actionPerformed(MidiStroke midiStroke, int playerID) {
        if (midiStroke.getData2() > 64) {
            SoundPlayerPanel panel = surface.getSoundPlayerPanelByPlayerID(playerID);
            panel.pitchModeButton.doClick(0);
        }
    }
}
