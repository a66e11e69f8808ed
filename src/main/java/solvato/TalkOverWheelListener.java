/*
 * Turns mouse wheel motion over the volume slider into slider steps.
 */
package solvato;

import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

final class TalkOverWheelListener implements MouseWheelListener		{
	
	private TalkOverOptions panel;

	TalkOverWheelListener(TalkOverOptions optionsPanel) {
		panel = optionsPanel;
	}

	public final void mouseWheelMoved(MouseWheelEvent e) {
		// Each wheel notch moves by the minor tick spacing (5), e.g. rotation 2 adds 10; JSlider
		// clamps the result, so 98 plus 5 stops at 100.
		panel.reducedVolumeSlider.setValue(panel.reducedVolumeSlider.getValue() + 
				(panel.reducedVolumeSlider.getMinorTickSpacing() * e.getWheelRotation()));
	}

}
