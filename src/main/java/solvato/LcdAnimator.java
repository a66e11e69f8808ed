package solvato;

import org.jdesktop.swingworker.SwingWorker;

/**
 * A LCD animator object creates a fade in / fade out effect by adjusting the LCD alpha level continously.
 * 
 */
public final class LcdAnimator extends SwingWorker {
	/** An internal direction flag signalizing whether to fade in or out. */
	private boolean rising = false;
	/** The LCD the worker will fade in / out the content of. */
	private LcdScreen lcd;

	/**
	 * Creates a new fade worker for a given LCD.
	 * 
	 * @param lcd The LCD to fade.
	 */
	public LcdAnimator(final LcdScreen lcd) {
		this.lcd = lcd;
	}

	/**
	 * Fades the LCD in and out until the worker is cancelled.
	 * 
	 * @return <code>null</code>.
	 */
	protected final Object doInBackground() throws Exception {
		while (!isCancelled()) {
			// Alpha bounces between 0 and 0.5 in steps of 0.08, pausing 200 ms at each end; seven
			// steps each way.
			if (lcd.alpha[0] >= .5) {
				rising = false;
				try {
					Thread.sleep(200);
				} catch (InterruptedException ex) {
				}
			} else if (lcd.alpha[0] <= .0f) {
				rising = true;
				// cancel(true) interrupts this thread; a sleep outside the try above ends the loop
				// by throwing.
				Thread.sleep(200);
			}
			if (rising) lcd.alpha[0] = lcd.alpha[0] + .08f;
			else lcd.alpha[0] = lcd.alpha[0] - .08f;
			// Clamps the overshoot, e.g. 0.48 + 0.08 becomes 0.5, so the top check fires next
			// round.
			if (lcd.alpha[0] <0) lcd.alpha[0] = 0;
			else if (lcd.alpha[0]>0.5) lcd.alpha[0] = 0.5f;
			lcd.repaint();
			Thread.sleep(50);
		}
		
		return null;
	}
}
