/*
 * Stores slider mode 0 in EffectsPanel2's preferences when its Pitch button becomes selected; the
 * isSelected check skips the deselect event.
 */
package solvato;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class PitchModeListener
		implements ItemListener {

	private EffectsPanel2 panel;

	PitchModeListener(EffectsPanel2 panel) {
		this.panel = panel;
	}

	public final void itemStateChanged(ItemEvent itemEvent) {
		if (this.panel.pitchButton.isSelected()) {
			this.panel.midiPreferences.setPitchSliderMode(0);
		}

	}
}
