/*
 * Moves the selected entry of a sound player's playlist up, then selects the row above the one
 * that was selected.
 */
package com.solvato.midi.denonhc4500;

import solvato.BaseTrackTable;
import solvato.SoundPlayerPanel;

class ActionMapDenonHC4500Closure36x2 implements Runnable {
	private SoundPlayerPanel soundPlayerPanel;

	ActionMapDenonHC4500Closure36x2(ActionMapDenonHC4500Closure36 actionMap, SoundPlayerPanel soundPlayerPanel) {
		this.soundPlayerPanel = soundPlayerPanel;
	}

	public void run() {
		// The index is read before the move; with row 3 selected, moveSelectedUp runs and then row
		// 2 is selected.
		int selectedRow = ((BaseTrackTable) this.soundPlayerPanel.playlist.table)
				.getSelectedRow();
		((BaseTrackTable) this.soundPlayerPanel.playlist.table).moveSelectedUp();
		((BaseTrackTable) this.soundPlayerPanel.playlist.table).selectRow(selectedRow - 1);
	}
}
