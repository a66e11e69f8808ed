/*
 * MIDI action that forwards the stroke and id unchanged to one of two actions in the
 * ReloopController action map. The swap-pitch/volume preference decides which one gets it.
 */
package solvato;

import com.solvato.midi.reloop.MidiPreferences_Reloop;

final class PitchVolumeSwapDispatchHandler extends OverridableAction {
	private ReloopController mainWindow;
	
	PitchVolumeSwapDispatchHandler(ReloopController mainWindow) {
		this.mainWindow = mainWindow;		
	}
	
	@Override
	public final void actionPerformed(MidiStroke midiStroke, int id) {
		MidiPreferences_Reloop midiPrefs = MidiPreferences_Reloop.getInstance();
		OverridableAction action;
		// When the swap is on, the stroke goes to incremental pitch, and otherwise to incremental
		// volume. A key with no action registered is skipped without error.
		if (midiPrefs.isSwapPitchVolume()) {
			action = (OverridableAction) mainWindow.getActionMap().get(ActionKeys.ACTION_SP_PITCH_INCREMENTAL);
		} else {
			action = (OverridableAction) mainWindow.getActionMap().get(ActionKeys.ACTION_MIXER_VOLUME_INCREMENTAL);
		}		
		if (action != null) {
			action.actionPerformed(midiStroke, id);
		}		
	}
}
