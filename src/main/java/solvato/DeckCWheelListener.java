/*
 * Moves the owning panel's DSP buffer size slider one step per wheel event.
 */
package solvato;

import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

final class DeckCWheelListener implements MouseWheelListener 
{
	private AudioSettingsPanel owner;
	
	
	DeckCWheelListener(AudioSettingsPanel owner)
	{
		this.owner = owner;
	}
	

	public final void mouseWheelMoved(MouseWheelEvent e) 
	{
		// Positive rotation, meaning the wheel turned toward the user, calls wheelDown; zero or
		// negative calls wheelUp.
		if (e.getWheelRotation() > 0)
		{
			owner.dspBufferSizeSlider.wheelDown();
		}
		else
		{
			owner.dspBufferSizeSlider.wheelUp();
		}							
	}
}
