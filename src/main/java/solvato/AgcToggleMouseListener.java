/*
 * Lets the right mouse button drive the toggle as a momentary switch: pressing it selects the
 * button and releasing it deselects it. Other mouse buttons are ignored here.
 */
package solvato;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

final class AgcToggleMouseListener extends MouseAdapter
{

	private AgcToggleButton toggle;
	
	AgcToggleMouseListener(AgcToggleButton button)
	{
		toggle = button;
	}

	/**
	 * @see java.awt.event.MouseListener#mouseReleased(java.awt.event.MouseEvent)
	 */
	@Override
	public final void mouseReleased(MouseEvent e) {
		if(!SwingUtilities.isRightMouseButton(e))
			return;
		toggle.setSelected(false);
	}

	/**
	 * @see java.awt.event.MouseListener#mousePressed(java.awt.event.MouseEvent)
	 */
	@Override
	public final void mousePressed(MouseEvent e) {
		if(!SwingUtilities.isRightMouseButton(e))
			return;
		toggle.setSelected(true);
	}
}
