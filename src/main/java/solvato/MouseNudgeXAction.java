/*
 * Moves the system mouse pointer sideways through the window's Robot, by the stroke's second data
 * byte, starting from where the pointer is now.
 */
package solvato;

import java.awt.MouseInfo;
import java.awt.Point;

final class MouseNudgeXAction extends OverridableAction {
	private ConsoleActionMapper mainWindow;
	MouseNudgeXAction(final ConsoleActionMapper mainWindow) {
		this.mainWindow = mainWindow;
	}
	@Override
	public final void actionPerformed(final MidiStroke event, final int deckID) {
		final int velocity = event.getData2();
		// Move the mouse by the specified amount.
		final Point pt = MouseInfo.getPointerInfo().getLocation();
		// The vertical coordinate stays the same. For example, a byte of 5 at (100, 200) moves the
		// pointer to (105, 200).
		mainWindow.getRobot().mouseMove(pt.x + velocity, pt.y);
	}	
}
