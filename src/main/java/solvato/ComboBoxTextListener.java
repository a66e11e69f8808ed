/*
 * Mirrors the tag dialog's genre combo box selection into its genre text field.
 */
package solvato;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Copies the selected genre into the genre field.
 */
final class ComboBoxTextListener implements ItemListener {

	private TagEditDialog owner = null;

	ComboBoxTextListener(TagEditDialog owner) {
		this.owner = owner;
	}

	public final void itemStateChanged(ItemEvent ie) {

		// Reads the combo box's current selection rather than the event's item.
		owner.genreField.setText((String) owner.genreCombo.getSelectedItem());
	}
}
