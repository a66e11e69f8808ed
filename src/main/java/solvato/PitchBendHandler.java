/*
 * MIDI action that nudges a deck's volume slider by a fixed 500 in one direction or the other,
 * depending on the stroke value.
 */
package solvato;

final class PitchBendHandler extends OverridableAction {
	@Override
	public final void actionPerformed(MidiStroke midiStroke, int id){
		int value = midiStroke.getData2();		
		
		VolumeSlider slider = null;
		// An id of 1 picks the left section and any other id picks the right section. A section
		// without a slider ends the call.
		if (id == 1)  {			
			slider = AppContext.getInstance().leftSection.getVolumeSlider();			
		} else {
			slider = AppContext.getInstance().rightSection.getVolumeSlider();
		}				
		if (slider == null) return;
		// The boundary is 64. For example, value 10 adds 500, while 64 or 127 subtracts 500.
		if (value < 64) {
			slider.adjustBy(500.0);
		} else {
			slider.adjustBy(-500.0);
		}				
	}
	
	PitchBendHandler(ReloopController mainWindow) {
	}
}
