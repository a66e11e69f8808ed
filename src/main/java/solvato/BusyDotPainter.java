/*
 * Plain BusyPainter subtype that BusyLayerUI creates as its busy-dot indicator.
 */
package solvato;

import org.jdesktop.swingx.painter.BusyPainter;

final class BusyDotPainter extends BusyPainter
{
	BusyDotPainter(final BusyLayerUI ui)
	{
		super();

	}
}
