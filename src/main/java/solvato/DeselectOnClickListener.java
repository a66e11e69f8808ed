package solvato;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A MouseAdapter that deselects the help button when clicked.
 */
final class DeselectOnClickListener extends MouseAdapter {
    private SamplePlayerPanel owner;

    DeselectOnClickListener(SamplePlayerPanel owner) {
        this.owner = owner;
    }


    /**
     * Deselects the help button.
     */
    @Override
    public final void mouseClicked(MouseEvent evt) {
        // Turning the help button off also hides the popup through its item listener.
        this.owner.helpButton.setSelected(false);
    }
}
