/*
 * Ignores the bindings passed to its constructor and asks the application's mid section fading
 * panel to toggle its checkbox.
 */
package solvato;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public final class FadeOutCardAction
	extends AbstractAction
{
	
	/**
	 * Creates the object.
	 */
	public FadeOutCardAction(PlayerKeyBindings pkb) {
	}
	
	public final void actionPerformed(ActionEvent ae) {
		AppContext ac = AppContext.getInstance();
		FadingCardPanel fcp = ac.midSection;
		fcp.fadingPanel.toggleCheckbox();
	}
}
