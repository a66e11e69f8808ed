/*
 * Keeps the animated spinner icon moving by repainting only the current row's first cell whenever
 * a new frame arrives.
 */
package solvato;

import java.awt.Image;
import java.awt.Rectangle;
import java.awt.image.ImageObserver;

final class SpinnerImageObserver implements ImageObserver {
	private PlaylistCellRenderer renderer;

	SpinnerImageObserver(PlaylistCellRenderer renderer) {
		this.renderer = renderer;
	}

	public final boolean imageUpdate(Image img, int infoflags, int x, int y,
			int width, int height) {
		// FRAMEBITS (0x10) or ALLBITS (0x20) means a frame is ready to draw. A current index of -1
		// means there is no row to repaint.
		if ((infoflags & 0x30) != 0) {
			int index = this.renderer.table.getCurrentIndex();
			if (index != -1) {
				Rectangle rect = this.renderer.table.getCellRect(index, 0, true);

				if (rect != null) {
					this.renderer.table.repaint(rect);
				}
			}

		}

		// ALLBITS or ABORT (0x80) returns false, which stops further updates for the image.
		if ((infoflags & 0xA0) != 0) {
			return false;
		}
		return true;
	}
}
