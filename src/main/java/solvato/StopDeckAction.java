/*
 * Clicks the bound deck panel's searchForwardButton with a zero press time, so its listeners run
 * immediately.
 */
package solvato;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public final class StopDeckAction
	extends AbstractAction
{
	private PlayerKeyBindings keyBindings;
	
	
	/**
	 * Creates the object.
	 */
	public StopDeckAction(PlayerKeyBindings pkb) {
		super();
		keyBindings = pkb;
	}
	
	public final void actionPerformed(ActionEvent ae) {
		SoundPlayerPanel dp = keyBindings.getDeckPanel();
		dp.searchForwardButton.doClick(0);
	}
}
