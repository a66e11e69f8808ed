package com.solvato.midi.denonhc4500;

class ActionMapDenonHC4500Closure30x1 implements Runnable {
	private ActionMapDenonHC4500Closure30 worker;

	ActionMapDenonHC4500Closure30x1(ActionMapDenonHC4500Closure30 worker) {
		this.worker = worker;
	}

	public void run() {
		this.worker.soundPlayerPanel.progressBar.nudgeByAmount(this.worker.targetValue);
	}
}
