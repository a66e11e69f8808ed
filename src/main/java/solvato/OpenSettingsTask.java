/*
 * Clicks the setup dialog's MIDI button to select that page, then shows the shared setup dialog
 * instance.
 */
package solvato;

final class OpenSettingsTask implements Runnable {

   /**
	* The mouse adapter
	*/
	OpenSettingsTask( NoControllerMouseAdapter noControllerMouseAdapter ) {
	}

   /**
	* The thread's body
	*/
	public final void run() {
		SetupDialog setupDialog = SetupDialog.getInstance();
		setupDialog.midiButton.doClick();
		SetupDialog.getInstance().setVisible( true );
	}
}
