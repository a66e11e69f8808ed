/*
 * On its first trigger, sets the shared cueBound flag and selects the channel bindings' flanger
 * toggle. While cueBound stays true, later triggers do nothing.
 */
package solvato;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public final class SelectMenuItemAction extends AbstractAction {
	
	private PlayerKeyBindings mainWindow;
	
	
	public SelectMenuItemAction(PlayerKeyBindings mainWindow) {
		super();
		this.mainWindow = mainWindow;
	}

	public final void actionPerformed(ActionEvent ev) {
		if (!this.mainWindow.cueBound) {
			this.mainWindow.cueBound = true;
			this.mainWindow.channelBindings.getFlangerToggle().setSelected(true);
		}
  
	}

}
