/*
 * Keeps the stream buffer size label in step with its slider whenever the slider's value changes.
 */
package solvato;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * State change listener for the stream buffer size slider.
 */
final class DeckBLabelListener implements ChangeListener 
{
	private AudioSettingsPanel owner;
	private String prefix;
	
	
	DeckBLabelListener(AudioSettingsPanel owner, String prefix)
	{
		this.owner = owner;
		this.prefix = prefix;
	}
	

    public final void stateChanged(ChangeEvent evt) 
	{
		// The label shows the prefix, a colon and a space, then the value, so 2048 shows as the
		// prefix followed by ": 2048".
		owner.streamBufferSizeLabel.setText(prefix + ": " + String.valueOf(owner.streamBufferSizeSlider.getValue()));
	}	
	
}
