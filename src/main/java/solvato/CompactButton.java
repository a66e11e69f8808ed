package solvato;

import java.awt.Insets;

/**
 * The Class CompactButton.
 */
public final class CompactButton extends ColorToggleButton {

    /**
     * Instantiates a new compact button.
     *
     * @param title the title
     */
    public CompactButton(String title) {
        super(title);
        // Narrow margins and the micro bold font keep the button small.
        this.setMargin(new Insets(1, 2, 1, 2));
        this.setFont(SkinManager.getInstance().microBoldFont);
        this.setFocusPainted(false);
    }
}
