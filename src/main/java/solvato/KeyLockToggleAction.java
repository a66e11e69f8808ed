/*
 * Flips the selected state of the cutoff toggle in the left mixer section for deck 1 or the right
 * section for deck 2.
 */
package solvato;

/**
 * The Class KeyLockToggleAction.
 */
final class KeyLockToggleAction extends OverridableAction {

    /**
     * Instantiates a new key lock toggle action.
     */
    KeyLockToggleAction(TotalControlActions c) {
    }

    @Override
    public final void actionPerformed(MidiStroke key, int deck) {
        key.getData2();
        PlayerItemBase box = null;
        if (deck == 1) {
            box = AppContext.getInstance().leftSection.getCutoffToggle();
        } else if (deck == 2) {
            box = AppContext.getInstance().rightSection.getCutoffToggle();
        }
        // Every stroke toggles, whatever its data2 value; deck numbers other than 1 and 2 leave
        // box null and change nothing.
        if (box != null) {
            box.setSelected(!box.isSelected());
        }
    }
}
