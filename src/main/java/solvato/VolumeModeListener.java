/*
 * Stores slider mode 1 in EffectsPanel2's preferences when its Volume button becomes selected; the
 * isSelected check skips the deselect event.
 */
package solvato;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class VolumeModeListener
		implements ItemListener {

	private EffectsPanel2 panel;

	VolumeModeListener(EffectsPanel2 panel) {
		this.panel = panel;
	}

	public final void itemStateChanged(ItemEvent itemEvent) {
		if (this.panel.volumeButton.isSelected()) {
			this.panel.midiPreferences.setPitchSliderMode(1);
		}

	}
}
