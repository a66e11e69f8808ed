/*
 * Always clears the bindings' syncEnabled flag and deselects the section's mute button, undoing
 * BindSyncAction; unlike the bind side it has no guard.
 */
package solvato;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public final class UnbindSyncAction
	extends AbstractAction
{
	private PlayerKeyBindings keyBindings;
	
	
	/**
	 * Creates the object.
	 */
	public UnbindSyncAction(PlayerKeyBindings pkb) {
		super();
		keyBindings = pkb;
	}
	
	public final void actionPerformed(ActionEvent ae) {
    	keyBindings.syncEnabled = false;
    	MuteToggleButton synchroToggleButton = null;
    	// The same deck choice as in BindSyncAction: deck 1 uses the left section, and any other
    	// number uses the right.
    	if (keyBindings.deckNumber == 1) {
    		synchroToggleButton =
    			AppContext.getInstance().leftSection.getMuteButton();
    	}
    	else {
    		synchroToggleButton =
    			AppContext.getInstance().rightSection.getMuteButton();	    		
    	}
    	synchroToggleButton.setSelected(false);
	}
}
