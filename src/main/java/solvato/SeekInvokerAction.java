package solvato;

/**
 * Loop-in button of the Total Control: sets or clears the loop-in point of the deck.
 */
final class SeekInvokerAction extends OverridableAction {
    private TotalControlSurface surface;

    SeekInvokerAction(TotalControlSurface surface) {
        this.surface = surface;
    }

    @Override
    public final void actionPerformed(MidiStroke midiStroke, int playerID) {
        if (midiStroke.getData2() > 64) {
            LoopInButton button = surface.getSoundPlayerPanelByPlayerID(playerID).loopInButton;
            button.setSelected(!button.isSelected());
        }
    }
}
