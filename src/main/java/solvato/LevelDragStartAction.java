/*
 * Tells the bound deck panel's pitch slider that a drag has started; LevelDragEndAction's
 * dragEnded call closes the same drag.
 */
package solvato;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public final class LevelDragStartAction
	extends AbstractAction
{
	private PlayerKeyBindings keyBindings;
	
	
	/**
	 * Creates the object.
	 */
	public LevelDragStartAction(PlayerKeyBindings pkb) {
		super();
		keyBindings = pkb;
	}
	
	public final void actionPerformed(ActionEvent ae) {
		SoundPlayerPanel dp = keyBindings.getDeckPanel();
		dp.pitchSlider.dragStarted();
	}
}
