/*
 * Turns on the bindings' syncEnabled flag and selects a section's mute button, but only when the
 * flag is still off.
 */
package solvato;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public final class BindSyncAction
	extends AbstractAction
{
	private PlayerKeyBindings keyBindings;
	
	
	/**
	 * Creates the object.
	 */
	public BindSyncAction(PlayerKeyBindings pkb) {
		super();
		keyBindings = pkb;
	}
	
	public final void actionPerformed(ActionEvent ae) {
		if (!keyBindings.syncEnabled) {
	    	keyBindings.syncEnabled = true;
	    	MuteToggleButton synchroToggleButton = null;
	    	// A deckNumber of 1 picks the left section; every other value, such as 2 or 0, picks
	    	// the right section.
	    	if (keyBindings.deckNumber == 1) {
	    		synchroToggleButton =
	    			AppContext.getInstance().leftSection.getMuteButton();
	    	}
	    	else {
	    		synchroToggleButton =
	    			AppContext.getInstance().rightSection.getMuteButton();	    		
	    	}
	    	synchroToggleButton.setSelected(true);
		}
	}
}
