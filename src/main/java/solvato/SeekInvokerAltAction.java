package solvato;

/**
 * Loop-out button of the Total Control: sets or clears the loop-out point of the deck.
 */
final class SeekInvokerAltAction extends OverridableAction {
    private TotalControlSurface surface;

    SeekInvokerAltAction(TotalControlSurface surface) {
        this.surface = surface;
    }

    @Override
    public final void actionPerformed(MidiStroke midiStroke, int playerID) {
        if (midiStroke.getData2() > 64) {
            LoopOutButton button = surface.getSoundPlayerPanelByPlayerID(playerID).loopOutButton;
            button.setSelected(!button.isSelected());
        }
    }
}
