package com.solvato.midi.denonhc4500;

class ActionMap_DenonHC4500$30$1 implements Runnable {
	private ActionMap_DenonHC4500$30 worker;

	ActionMap_DenonHC4500$30$1(ActionMap_DenonHC4500$30 worker) {
		this.worker = worker;
	}

	public void run() {
		this.worker.soundPlayerPanel.progressBar.seek(this.worker.targetValue);
	}
}
