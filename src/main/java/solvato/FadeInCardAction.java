/*
 * Ignores the bindings passed to its constructor and asks the application's mid section fading
 * panel to click to the next song.
 */
package solvato;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public final class FadeInCardAction
	extends AbstractAction
{
	
	/**
	 * Creates the object.
	 */
	public FadeInCardAction(PlayerKeyBindings pkb) {
	}
	
	public final void actionPerformed(ActionEvent ae) {
		AppContext ac = AppContext.getInstance();
		FadingCardPanel fcp = ac.midSection;
		fcp.fadingPanel.clickNextSong();
	}
}
