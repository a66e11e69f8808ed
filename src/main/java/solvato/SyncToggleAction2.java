/*
 * Flips the selected state of the flanger toggle in the left mixer section for deck 1 or the right
 * section for deck 2.
 */
package solvato;

/**
 * The Class SyncToggleAction2.
 */
final class SyncToggleAction2 extends OverridableAction {

    /**
     * Instantiates a new sync toggle action2.
     */
    SyncToggleAction2(TotalControlActions c) {
    }

    @Override
    public final void actionPerformed(MidiStroke key, int deck) {
        key.getData2();
        PlayerItemBase box = null;
        if (deck == 1) {
            box = AppContext.getInstance().leftSection.getFlangerToggle();
        } else if (deck == 2) {
            box = AppContext.getInstance().rightSection.getFlangerToggle();
        }
        // Every stroke toggles, whatever its data2 value; deck numbers other than 1 and 2 leave
        // box null and change nothing.
        if (box != null) {
            box.setSelected(!box.isSelected());
        }
    }
}
