/*
 * Copies the first sound player's progress bar value to deck 1's LCD position each time the bar
 * fires a change event.
 */
package com.solvato.midi.denonhc4500;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class ActionMapDenonHC4500Closure15 implements ChangeListener {
	/**
	 * Holds the last value seen and starts at 0, so a first event at position 0 sends nothing to
	 * the LCD.
	 */
	private double lastPos = 0.0D;
	private ActionMap_DenonHC4500 actionMap;

	ActionMapDenonHC4500Closure15(ActionMap_DenonHC4500 actionMap) {
		this.actionMap = actionMap;
	}

	public void stateChanged(ChangeEvent e) {
		double pos = this.actionMap.soundPlayer1.progressBar.getValue();
		// only push a new position to the display when it changed
		if (pos != this.lastPos) {
			// The cast drops any fraction of the progress value.
			LCD_HC.getInstance().setLCDPosition(1, (int) pos);
		}
		this.lastPos = pos;
	}
}
