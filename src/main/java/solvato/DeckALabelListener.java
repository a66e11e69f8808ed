/*
 * Keeps the buffer size label in step with its slider whenever the slider's value changes.
 */
package solvato;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * State change listener for the buffer size slider.
 */
final class DeckALabelListener implements ChangeListener 
{
	private AudioSettingsPanel owner;
	private String prefix;
	
	
	DeckALabelListener(AudioSettingsPanel owner, String prefix)
	{
		this.owner = owner;
		this.prefix = prefix;
	}
	

    public final void stateChanged(ChangeEvent evt) 
	{
		// The label shows the prefix, a colon and a space, then the value, so 512 shows as the
		// prefix followed by ": 512".
		owner.bufferSizeLabel.setText(prefix + ": " + String.valueOf(owner.bufferSizeSlider.getValue()));
	}	
	
}
