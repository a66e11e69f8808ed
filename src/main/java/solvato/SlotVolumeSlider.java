/*
 * Per-slot volume slider for the config panel; its tooltip shows only the bare value, and its
 * refresh and reset do nothing.
 */
package solvato;

final class SlotVolumeSlider extends SkinnedIntSlider {

    SlotVolumeSlider(SampleSlotConfigPanel panel, Player player, int min, int max) {
        super(null, 0, 100);
    }


    public final void refresh() {
    }


    public final void reset() {
    }


    /**
     * {@inheritDoc}
     * Simply returns the slider's current value.
     */
    @Override
    public final String getToolTipText() {
        return String.valueOf(getValue());
    }
}
