/*
 * Queues, on the Swing event thread, adding the library's current selection to the given channel's
 * playlist; the stroke and the passed map are not used.
 */
package com.solvato.midi.denonhc4500;

import javax.swing.SwingUtilities;

import solvato.LibraryPanel;
import solvato.MidiStroke;
import solvato.OverridableAction;

class ActionMapDenonHC4500Closure66 extends OverridableAction {
	ActionMapDenonHC4500Closure66(ActionMap_DenonHC4500 actionMap) {
	}

	@Override
	public void actionPerformed(MidiStroke stroke, final int channel) {
		SwingUtilities
				.invokeLater(new Runnable() {
					public void run() {
						LibraryPanel.getInstance().addSelectedToPlaylist(channel);
					}
				});
	}
}
