/*
 * Sets the cover image of one of the two labels of an ArtistCoverPanel, writing straight into the
 * panel's package-visible fields. Index 1 selects the left label and any other value the right
 * one. A null image clears the panel's cover image and shows the matching placeholder icon.
 * Otherwise the image is scaled to the label width, and the run blocks until the scaled copy has
 * loaded.
 */
package solvato;

import java.awt.Image;
import java.awt.MediaTracker;
import java.util.logging.Level;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

final class ArtistCoverImageUpdater implements Runnable {
    private int labelIndex;
    private Image image;
    private ArtistCoverPanel panel;

    ArtistCoverImageUpdater(final ArtistCoverPanel panel, final int labelIndex, final Image image) {
        this.panel = panel;
        this.labelIndex = labelIndex;
        this.image = image;
    }

    public final void run() {
        JLabel label;
        if (this.labelIndex == 1) {
            label = this.panel.leftCoverLabel;
        } else {
            label = this.panel.rightCoverLabel;
        }
        if (this.image == null) {
            this.panel.coverImage = null;
            if (this.labelIndex == 1) {
                this.panel.leftCoverLabel.setIcon(this.panel.noCover1Icon);
            } else {
                this.panel.rightCoverLabel.setIcon(this.panel.noCover2Icon);
            }
            return;
        }
        final int width = label.getWidth();
        // A label that has not been laid out yet has width 0, so the update is dropped and the
        // label keeps its current icon.
        if (width <= 0) {
            return;
        }
        // A height of -1 keeps the aspect ratio, so a 400x300 image on a 200-pixel-wide label
        // becomes 200x150; 16 matches Image.SCALE_AREA_AVERAGING.
        this.panel.coverImage = this.image.getScaledInstance(width, -1, 16);
        final MediaTracker mediaTracker = new MediaTracker(this.panel);
        mediaTracker.addImage(this.panel.coverImage, 0);
        try {
            mediaTracker.waitForID(0);
            // The shared field is read again after the wait, so if another updater cleared it in
            // the meantime, no icon is set.
            if (this.panel.coverImage != null) {
                label.setIcon(new ImageIcon(this.panel.coverImage));
            }
        } catch (InterruptedException ex) {
            this.panel.logger.log(Level.WARNING, "", ex);
        }
    }
}
