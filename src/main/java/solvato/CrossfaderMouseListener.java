package solvato;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/**
 * Slider mouse listener. 
 * Resets the slider on right button release and stops 
 * running transitions on press.  
 *
 */
final class CrossfaderMouseListener extends MouseAdapter {

	private CrossfaderSlider slider;
	
	CrossfaderMouseListener(CrossfaderSlider s) {
		slider = s;
	}
	
	@Override
	public void mouseReleased(MouseEvent event) {
		if (SwingUtilities.isRightMouseButton(event)) {
			// A right click resets the crossfader without moving through a drag.
			slider.reset2();
		}
	}
	
	@Override
	public void mousePressed(MouseEvent event) {
		// disable transition animations
		FadingCardPanel cp = slider.getDeck().midSection;
		// && binds tighter than ||, so each null check guards only its own animator's isAnimating
		// call.
		boolean autoMixRunning = 
			cp.forwardAnimator != null && 
            cp.forwardAnimator.isAnimating() || 
			cp.reverseAnimator != null && 
            cp.reverseAnimator.isAnimating();
		if (autoMixRunning) {
			// A press halts a running transition so it does not fight the user's drag.
			slider.getDeck().midSection.stopAnimations();
		}
	}
}
