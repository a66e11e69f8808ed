/*
 * Reacts to any item change on the EQ button, selection or deselection alike, by setting
 * HerculesConsoleController's three-button mode to 0.
 */
package solvato;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class EqModeSelectListener implements ItemListener {
	EqModeSelectListener(HerculesEqFxPanel owner) {
	}
	 	 	  	    	      
	//ItemListener
	public final void itemStateChanged(ItemEvent e) {
	      HerculesConsoleController.setThreeButtonMode(0);		    
	}		
}
