/*
 * Task that ends a drag on a deck's pitch slider. The deck is resolved by player id from the
 * dispatcher's controller when the task runs, not when it is queued.
 */
package solvato;

final class SoundPlayerPanelRaiseTask implements Runnable {
	private SoundPlayerPanelDispatchHandler dispatcher;	
	private int playerId;
	
	SoundPlayerPanelRaiseTask(SoundPlayerPanelDispatchHandler dispatcher, int playerId) {
		this.dispatcher = dispatcher;		
		this.playerId = playerId;
	}

	//Runnable	
	public final void run() {
		SoundPlayerPanel soundPlayerPanel = dispatcher.mainWindow.getSoundPlayerPanelByPlayerID(playerId);		
		soundPlayerPanel.pitchSlider.dragEnded();		
	}	
}
