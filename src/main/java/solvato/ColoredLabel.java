package solvato;

final class ColoredLabel extends SkinButton {

    ColoredLabel(SamplePlayerPanel owner) {
        super();
    }

    /**
     * Overridden to restore the skin's foreground color.
     */
    @Override
    public final void updateUI() {
        super.updateUI();
        // Reapplies the check foreground, which the inherited UI update resets.
        setForeground(getCheckForeground());
    }

}
