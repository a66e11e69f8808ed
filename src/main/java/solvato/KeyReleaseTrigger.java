package solvato;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Updates the file name on key release while renaming is enabled.
 */
final class KeyReleaseTrigger extends KeyAdapter {

	private TagEditDialog owner = null;

	KeyReleaseTrigger(TagEditDialog owner) {

		super();
		this.owner = owner;
	}

	public final void keyReleased(KeyEvent e) {

		// Key releases are ignored unless the rename check box is selected.
		if (owner.renameCheck.isSelected()) {

			owner.updateFileName();
		}
	}
}
