/*
 * Timer task that calls showTimeInDisplay with 2 on the shared map each time it runs.
 */
package com.solvato.midi.denonhc4500;

import java.util.TimerTask;

class ActionMapDenonHC4500Closure71 extends TimerTask {
	ActionMapDenonHC4500Closure71(ActionMap_DenonHC4500 actionMap) {
		this.map = actionMap;
	}

	@Override
	public void run() {
		this.map.showTimeInDisplay(2);
	}

	private ActionMap_DenonHC4500 map;
}
