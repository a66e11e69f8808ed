package solvato;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Item state listener that flags a required restart.
 */
final class CheckStateListener implements ItemListener 
{
	private AudioSettingsPanel owner;
	
	
	/**
	 * The owner's restart flag is set from this listener's events and never cleared here.
	 */
	CheckStateListener(AudioSettingsPanel owner)
	{
		this.owner = owner;
	}
	
	/** Marks that a restart is required when an item gets selected. */
	public final void itemStateChanged(ItemEvent evt) 
	{
		// Only SELECTED events set the flag; deselection leaves it unchanged.
		if (evt.getStateChange() == ItemEvent.SELECTED)
        {
			evt.getItem();
			owner.restartRequired = true;
		}
	}
	
}
