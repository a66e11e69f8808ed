/*
 * MIDI action that, on a press, selects the FX or EQ button on the controller panel. It also
 * switches the controller's loop-in and loop-out lights on or off to match.
 */
package solvato;

final class ThreeButtonModeHandler extends OverridableAction {
	ThreeButtonModeHandler(ReloopController mainWindow) {
	    this.mainWindow = mainWindow;
	 }
	  
	 @Override
	 public final void actionPerformed(MidiStroke midiStroke, int id) {
		 int value = midiStroke.getData2();
		 if (value == 0) return; //do nothing on key up
	    
		 // The branch depends on the static threeButtonMode as it stands when the press arrives.
		 // Mode 0 selects FX and sends on, and any other mode selects EQ and sends off.
		 if (ReloopController.threeButtonMode == 0) {
	    	 // This requires MidiManager's current controller panel to be an EqFxModePanel2, or
	    	 // the cast fails.
	    	 EqFxModePanel2 p = (EqFxModePanel2) MidiManager.getInstance().getControllerPanel(); 
	    	 p.fxButton.setSelected(true);
	    	 // change loop active leds on controller
		     mainWindow.sendMidiOut(ReloopController.jogWheelLoopInButton,  true); // on
		     mainWindow.sendMidiOut(ReloopController.jogWheelLoopOutButton,  true); // on
	     } else {
	    	 EqFxModePanel2 p = (EqFxModePanel2) MidiManager.getInstance().getControllerPanel(); 
	    	 p.eqButton.setSelected(true);
	    	 // change loop active leds on controller
		     mainWindow.sendMidiOut(ReloopController.jogWheelLoopInButton,  false);
		     mainWindow.sendMidiOut(ReloopController.jogWheelLoopOutButton,  false);
	     }	    		
	 }
	  
	 
	 
	 private ReloopController mainWindow;

}
