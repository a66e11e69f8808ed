package solvato;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

final class DeckBResetListener extends MouseAdapter 
{
	private AudioSettingsPanel owner;
	
	
	DeckBResetListener(AudioSettingsPanel owner)
	{
		this.owner = owner;
	}
	

	@Override
    public final void mouseClicked(MouseEvent e) 
	{
		//RIGHT MOUSE button click resets the slider to the preferences value
		
		if (SwingUtilities.isRightMouseButton(e))
		{
			// Only right clicks reset; the stream slider takes whatever
			// getAudioStreamBufferSize(true) returns, other buttons do nothing.
			owner.streamBufferSizeSlider.setValue(owner.preferences.getAudioStreamBufferSize(true));
		}
	}
	
}
