/*
 * When the second data byte is above the jogwheel center, opens or closes the selected
 * file-archive group in tree mode, or else loads the library selection into this channel's player.
 */
package com.solvato.midi.denonhc4500;

import javax.swing.SwingUtilities;

import solvato.LibraryPanel;
import solvato.MidiStroke;
import solvato.OverridableAction;

class ActionMapDenonHC4500Closure65 extends OverridableAction {
	ActionMapDenonHC4500Closure65(ActionMap_DenonHC4500 actionMap) {
		this.map = actionMap;
	}

	@Override
	public void actionPerformed(MidiStroke stroke, final int channel) {
		int val = stroke.getData2();

		if (val > this.map.jogwheelCenter) {
			if (this.map.preferences.isEnableFATreeMode())
				this.map.openOrCloseSelectedFileArchiveGroup();
			else
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						LibraryPanel.getInstance().loadSelectedIntoPlayer(channel);
					}
				});
		}
	}

	private ActionMap_DenonHC4500 map;
}
