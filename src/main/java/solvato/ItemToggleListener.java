package solvato;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class ItemToggleListener implements ItemListener {
	private MainController mixer;

	ItemToggleListener(final MainController mixer) {
		this.mixer = mixer;
	}

	/**
	 * Deselection also arrives here, so both states reach the light.
	 */
	@Override
	public final void itemStateChanged(final ItemEvent event) {
        // Turn on the pitch LED of deck 1 while the item is selected, and turn
		// it off otherwise.
        MainController.updateDeckOneLight(mixer, 1, event.getStateChange() == ItemEvent.SELECTED);
	}
}
