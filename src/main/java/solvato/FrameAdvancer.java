/*
 * Steps the owning BusyLayerUI's busy animation one frame forward and asks for a repaint.
 */
package solvato;

final class FrameAdvancer implements Runnable
{
	private BusyLayerUI owner;


	FrameAdvancer(final BusyLayerUI inOwner)
	{
		owner = inOwner;
	}


	public final void run()
	{
		// Wraps after eight frames: frame 7 becomes (7 + 1) % 8 = 0.
		owner.frame = (owner.frame + 1) % 8;
		owner.busyPainter.setFrame(owner.frame);
		owner.markDirty();
	}
}
