package solvato;

import java.awt.Insets;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A ChangeListener that calls the repaint() method each time the
 * integer (pixel-precise) x position of a progress bar has changed
 *
 */
final class ProgressRepaintListener implements ChangeListener {

		private int lastValue;

		private ListeningProgressBar bar;

        /**
         * Constructs a new ProgressRepaintListener.
         *
         * @param bar the bar to be listened to
         */
		ProgressRepaintListener(  ListeningProgressBar bar ){
			this.bar = bar;
			// Starts at 0, so the first change to a nonzero pixel position triggers a repaint.
			lastValue = 0;
		}

		/**
		 * @see javax.swing.event.ChangeListener#stateChanged(javax.swing.event.ChangeEvent)
		 */
		public final void stateChanged( ChangeEvent e )
		{
			ListeningProgressBar bar = this.bar;
			int value = 0;

			// determine the x position of the current value, measured
			// from the bar's left inner edge
			double foo = bar.getMaximum() - bar.getMinimum();
			// A zero or negative range skips the division and leaves the position at 0.
			if (foo > 0) {
				Insets b = bar.getInsets(); // area for border
				int totalWidth = bar.getWidth() - (b.left + b.right);
				// For example, 200 inner pixels, range 0 to 1000 and value 250 give 50.
				foo = (totalWidth * bar.getValue()) / foo;
				value = (int) (foo + 0.5);
			}
			if (value < 0) value = 0;

			// the computed value now has the same precision as the pixel value,
			// so we can use == to check for equality.
			if (value != lastValue) {
				// Repaints only when the rounded pixel changes, so frequent value updates within
				// one pixel cost no repaint.
				bar.repaint();
				lastValue = value;
			}

		}

	}
