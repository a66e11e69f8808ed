package solvato;

/**
 * The Class MonitorToggleAction.
 */
final class MonitorToggleAction extends OverridableAction {

    /**
     * Instantiates a new monitor toggle action.
     */
    MonitorToggleAction(TotalControlActions c) {
    }

    @Override
    public final void actionPerformed(MidiStroke key, int deck) {
        key.getData2();
        PlayerItemBase box = null;
        if (deck == 1) {
            box = AppContext.getInstance().soundPlayer1.monitorToggle();
        } else if (deck == 2) {
            box = AppContext.getInstance().soundPlayer2.monitorToggle();
        }
        if (box != null) {
            box.setSelected(!box.isSelected());
        }
    }
}
