/*
 * Opens the setup dialog on its MIDI page when the no-controller label is clicked, running
 * OpenSettingsTask on a new thread.
 */
package solvato;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class NoControllerMouseAdapter extends MouseAdapter {

   /**
	* The parent panel
	*/
	NoControllerMouseAdapter( NoControllerPanel noControllerPanel ) {
	}

    /**
	 * Mouse click
	 */
	@Override
	public final void mouseClicked( MouseEvent mouseEvent ) {
		Thread thread = new Thread( new OpenSettingsTask( this ) );
		thread.start();
	}
}
