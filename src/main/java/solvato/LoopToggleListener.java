package solvato;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * An ItemListener that shows or hides the owner's popup depending on the
 * state of the help button.
 */
final class LoopToggleListener implements ItemListener {
    private SamplePlayerPanel owner;

    LoopToggleListener(SamplePlayerPanel owner) {
        this.owner = owner;
    }


    @Override
    public final void itemStateChanged(ItemEvent evt) {
        // Keeps the popup's visibility equal to the help button's selection on every change.
        this.owner.setPopupVisible(this.owner.helpButton.isSelected());
    }
}
