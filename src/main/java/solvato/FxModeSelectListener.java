/*
 * Reacts to any item change on the FX button, selection or deselection alike, by setting
 * HerculesConsoleController's three-button mode to 1.
 */
package solvato;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class FxModeSelectListener implements ItemListener {
	FxModeSelectListener(HerculesEqFxPanel owner) {
	}
	 	 	  	    	        
	//ItemListener
	public final void itemStateChanged(ItemEvent e) {
	    HerculesConsoleController.setThreeButtonMode(1);		      
	}		
}
