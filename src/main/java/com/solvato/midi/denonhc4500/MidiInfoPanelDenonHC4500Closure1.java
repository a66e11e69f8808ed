package com.solvato.midi.denonhc4500;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class MidiInfoPanelDenonHC4500Closure1
	implements ItemListener
{
	private MidiInfoPanel_DenonHC4500 panel;
    
    MidiInfoPanelDenonHC4500Closure1(MidiInfoPanel_DenonHC4500 panel)
	{
		this.panel = panel;
	}
	public void itemStateChanged(ItemEvent event)
	{
		if(panel.effectsButton.isSelected())
			panel.preferences.setEffectsMode(0);
	}

}
