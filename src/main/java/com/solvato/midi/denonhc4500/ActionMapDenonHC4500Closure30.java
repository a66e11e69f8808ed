package com.solvato.midi.denonhc4500;

import javax.swing.SwingUtilities;

import org.jdesktop.swingworker.SwingWorker;

import solvato.SoundPlayerPanel;

class ActionMapDenonHC4500Closure30 extends SwingWorker {
	final SoundPlayerPanel soundPlayerPanel;
	final double targetValue;

	ActionMapDenonHC4500Closure30(ActionMap_DenonHC4500 actionMap, SoundPlayerPanel soundPlayerPanel, double target) {
		this.soundPlayerPanel = soundPlayerPanel;
		this.targetValue = target;
	}

	protected Object doInBackground() {
		SwingUtilities.invokeLater(new ActionMapDenonHC4500Closure30x1(this));
		return Boolean.valueOf(true);
	}
}
