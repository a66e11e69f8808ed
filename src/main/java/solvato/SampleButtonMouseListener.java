/*
 * Handles mouse input on one slot button of the player grid: a right press opens the slot's config
 * dialog, a left press and release give direct-play slots a hold-to-play behavior, and hover
 * recolors buttons that are not selected.
 */
package solvato;

import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/**
 * A MouseAdapter for the gridpanel's sample buttons.
 */
final class SampleButtonMouseListener extends MouseAdapter {
    private SamplePlayerPanel owner;
    private SkinButton button;

    SampleButtonMouseListener(SamplePlayerPanel owner, SkinButton button) {
        this.owner = owner;
        this.button = button;
    }


    @Override
    public final void mouseReleased(MouseEvent evt) {
        final int slot = this.owner.getSlotNr(this.button);
        // getSlotNr returns -1 for a button with no slot, and then nothing happens.
        if ((slot != -1)) {
            final SampleSlot sample = ((SampleSlot) owner.sampleStore.getSampleBank().getSamples().get(slot));

            // Releasing deselects a direct-play button, which SamplePlayToggleListener handles as
            // a stop, so such a sample plays only while held.
            if ((sample != null) && sample.isDirectPlay()) {
                this.button.setSelected(false);
            }
        }
    }


    @Override
    public final void mousePressed(MouseEvent evt) {
        if (SwingUtilities.isRightMouseButton(evt)) {
            final int slot = this.owner.getSlotNr(this.button);
            if ((slot != -1)) {
                Point pt = evt.getPoint();
                SwingUtilities.convertPointToScreen(pt, this.button);
                this.owner.openSampleDialog(pt, slot);
            }
            // Right presses return here, so they neither recolor nor select the button.
            return;
        }

        this.button.setForeground(this.button.getOnForeground());

        final int slot = this.owner.getSlotNr(this.button);
        if ((slot != -1)) {
            final SampleSlot sample = ((SampleSlot) owner.sampleStore.getSampleBank().getSamples().get(slot));

            if ((sample != null) && sample.isDirectPlay()) {
                this.button.setSelected(true);
            }
        }
    }


    @Override
    public final void mouseEntered(MouseEvent evt) {
        // Selected buttons keep their on color, so hover only recolors idle ones.
        if (!button.isSelected()) {
            this.button.setForeground(this.button.getFocusForeground());
        }
    }


    @Override
    public final void mouseExited(MouseEvent evt) {
        if (!button.isSelected()) {
            this.button.setForeground(this.button.getCheckForeground());
        }
    }
}
