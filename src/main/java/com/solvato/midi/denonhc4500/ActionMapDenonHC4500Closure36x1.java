/*
 * Moves the selected entry of a sound player's playlist down, then selects the row below the one
 * that was selected.
 */
package com.solvato.midi.denonhc4500;

import solvato.BaseTrackTable;
import solvato.SoundPlayerPanel;

class ActionMapDenonHC4500Closure36x1 implements Runnable {
	private SoundPlayerPanel soundPlayerPanel;

	ActionMapDenonHC4500Closure36x1(ActionMapDenonHC4500Closure36 actionMap, SoundPlayerPanel soundPlayerPanel) {
		this.soundPlayerPanel = soundPlayerPanel;
	}

	public void run() {
		// The index is read before the move; with row 3 selected, moveSelectedDown runs and then
		// row 4 is selected.
		int selectedRow = ((BaseTrackTable) this.soundPlayerPanel.playlist.table)
				.getSelectedRow();
		((BaseTrackTable) this.soundPlayerPanel.playlist.table).moveSelectedDown();
		((BaseTrackTable) this.soundPlayerPanel.playlist.table).selectRow(selectedRow + 1);
	}
}
