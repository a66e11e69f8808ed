package com.solvato.midi.denonhc4500;

import javax.swing.SwingUtilities;

import org.jdesktop.swingworker.SwingWorker;

import solvato.SoundPlayerPanel;

class ActionMap_DenonHC4500$30 extends SwingWorker {
	final SoundPlayerPanel soundPlayerPanel;
	final double targetValue;

	ActionMap_DenonHC4500$30(ActionMap_DenonHC4500 actionMap, SoundPlayerPanel soundPlayerPanel, double target) {
		this.soundPlayerPanel = soundPlayerPanel;
		this.targetValue = target;
	}

	protected Object doInBackground() {
		SwingUtilities.invokeLater(new ActionMap_DenonHC4500$30$1(this));
		return Boolean.valueOf(true);
	}
}
