/*
 * Moves the system mouse pointer vertically through the window's Robot, by the stroke's second
 * data byte, starting from where the pointer is now.
 */
package solvato;

import java.awt.MouseInfo;
import java.awt.Point;

final class MouseNudgeYAction extends OverridableAction {
	private ConsoleActionMapper mainWindow;
	MouseNudgeYAction(final ConsoleActionMapper mainWindow) {
		this.mainWindow = mainWindow;
	}
	@Override
	public final void actionPerformed(final MidiStroke event, final int deckID) {
		final int velocity = event.getData2();

		final Point pt = MouseInfo.getPointerInfo().getLocation();
		// The horizontal coordinate stays the same. For example, a byte of 5 at (100, 200) moves
		// the pointer to (100, 205).
		mainWindow.getRobot().mouseMove(pt.x, pt.y + velocity);
	}
}
