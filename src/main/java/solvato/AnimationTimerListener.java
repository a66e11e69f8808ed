package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Steps the panel's frame index on each timer tick, wrapping at frameCount.
 */
final class AnimationTimerListener implements ActionListener {
	private AnimatedImagePanel panel;

	AnimationTimerListener(AnimatedImagePanel panel) {
		this.panel = panel;
	}

	//***** EVENT HANDLING *****
	@Override
	public final void actionPerformed(ActionEvent ae) {
		// advance to the next frame
		panel.currentFrame++;

		// if animation is at its end, start it again
		if (panel.currentFrame >= panel.frameCount) {
			// Wraps to the first frame. With 24 frames, index 24 becomes 0, so the index stays in
			// 0..23.
			panel.currentFrame = 0;
		}

		// redraw panel
		panel.repaint();
	}
}
