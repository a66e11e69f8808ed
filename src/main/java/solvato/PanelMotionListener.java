package solvato;

import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/**
 * Shows the hand cursor while the mouse is over the website link area of the tool switch panel
 * (the area {@link WebsiteClickListener} opens the website for).
 */
final class PanelMotionListener extends MouseMotionAdapter {
	private ToolSwitchPanel owner;

	PanelMotionListener(ToolSwitchPanel owner) {
		this.owner = owner;
	}

	@Override
	public final void mouseMoved(MouseEvent event) {
		if(owner.bounds.contains(event.getPoint())) {
			owner.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		} else {
			owner.setCursor(Cursor.getDefaultCursor());
		}
	}
}
