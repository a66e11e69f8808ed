/*
 * Handles right-button releases on a PlayButton2. It starts playPause playback when the engine is
 * not playing and calls playWithoutWait otherwise. It reads button.player, which is null before
 * the button's first click.
 */
package solvato;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

final class PlayMouseListener extends MouseAdapter
{
	private PlayButton2 button;
	
	PlayMouseListener( PlayButton2 button ){ this.button = button; }

	public final void mouseReleased(MouseEvent e)
	{
		if ( SwingUtilities.isRightMouseButton(e) ) {
			if ( !button.player.settings.isEnginePlaying() ){
				button.player.playPause.startPlayback();
			} else {
				button.player.playPause.playWithoutWait();
			}
		}
	}
}
