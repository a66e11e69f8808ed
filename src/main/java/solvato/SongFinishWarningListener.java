/*
 * Enables the panel's song-finish-warning spinner and label while its checkbox is ticked, and
 * disables them when it is cleared.
 */
package solvato;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class SongFinishWarningListener implements ItemListener
{
	private MixingSettingsPanel	panel;

	SongFinishWarningListener(MixingSettingsPanel panel) 
	{
		this.panel = panel;
	}

	public final void itemStateChanged(ItemEvent event)
	{
		// Events that fire before both controls exist are ignored.
		if (this.panel.songFinishWarningSpinner==null||this.panel.songFinishWarningLabel==null)
				return;
		this.panel.songFinishWarningSpinner.setEnabled(this.panel.songFinishWarningBox.isSelected()); 
		this.panel.songFinishWarningLabel.setEnabled(this.panel.songFinishWarningBox.isSelected());
	}
	
}
