/*
 * Toggles the low EQ kill item of a deck's mixer section in response to a MIDI stroke from the
 * console.
 */
package solvato;

/**
 * Action: kill LOW.
 */
final class EqLowKillAction2 extends OverridableAction {

    /**
     * Instantiates a new eq low kill action2.
     */
    EqLowKillAction2(TotalControlSurface c) {
    }

    @Override
    public final void actionPerformed(MidiStroke key, int deck) {

        final int select = key.getData2();
        PlayerItemBase box = null;
        // Deck 1 selects the left section; every other deck number, not only 2, selects the right
        // one.
        if (deck == 1) {
            box = AppContext.getInstance().leftSection.getLowEqKill();
        } else {
            box = AppContext.getInstance().rightSection.getLowEqKill();
        }
        // Only a data2 value above 64 flips the item: 127 toggles it, while 64 or 0 leave it as it
        // is.
        if (box != null && select > 64) {
            box.setSelected(!box.isSelected());
        }
    }
}
