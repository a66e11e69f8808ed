/*
 * Tells the bound deck panel's pitch slider that a drag has ended, the counterpart of
 * LevelDragStartAction's dragStarted call.
 */
package solvato;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public final class LevelDragEndAction
	extends AbstractAction
{
	private PlayerKeyBindings keyBindings;
	
	
	/**
	 * Creates the object.
	 */
	public LevelDragEndAction(PlayerKeyBindings pkb) {
		super();
		keyBindings = pkb;
	}
	
	public final void actionPerformed(ActionEvent ae) {
		SoundPlayerPanel dp = keyBindings.getDeckPanel();
		dp.pitchSlider.dragEnded();
	}
}
