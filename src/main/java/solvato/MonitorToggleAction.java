/*
 * Flips the selected state of the mid EQ kill item in the left mixer section for deck 1 or the
 * right section for deck 2.
 */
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
            box = AppContext.getInstance().leftSection.getMidEqKill();
        } else if (deck == 2) {
            box = AppContext.getInstance().rightSection.getMidEqKill();
        }
        // Every stroke toggles, whatever its data2 value; deck numbers other than 1 and 2 leave
        // box null and change nothing.
        if (box != null) {
            box.setSelected(!box.isSelected());
        }
    }
}
