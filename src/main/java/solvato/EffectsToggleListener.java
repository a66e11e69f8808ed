package solvato;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

// This class listens for effect toggle events and toggles the effect accordingly
final class EffectsToggleListener implements ItemListener {
	private ActionMapper mixer;
	
	EffectsToggleListener(ActionMapper mixer) {
		this.mixer = mixer;
	}
	public final void itemStateChanged(ItemEvent event) {
		// The first argument is fixed at 1 whatever item fired; SELECTED passes true, DESELECTED
		// false.
		mixer.setEffectsEnabled(1, event.getStateChange() == ItemEvent.SELECTED);
	}
}
