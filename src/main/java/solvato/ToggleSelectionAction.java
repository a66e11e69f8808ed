/*
 * Action that flips the selected state of the monitor button for its key bindings' deck, where
 * deck 1 uses the left section and deck 2 the right.
 */
package solvato;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * The action for toggling the monitor selection of a deck.
 */
public final class ToggleSelectionAction extends AbstractAction {
	private PlayerKeyBindings owner;

	/**
	 * Creates new ToggleSelectionAction.
	 */
	public ToggleSelectionAction(PlayerKeyBindings owner) {
		super();
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent ae) {
		MonitorToggleButton panel = null;
		if (owner.deckNumber == 1) {
			panel = AppContext.getInstance().leftSection.getMonitorButton();
		} else if (owner.deckNumber == 2) {
			panel = AppContext.getInstance().rightSection.getMonitorButton();
		}

		// Any other deck number leaves panel null, so the action then does nothing.
		if (panel != null) {
			panel.setSelected(!panel.isSelected());
		}
	}
}
