/*
 * Starts or stops a player's timer from the mapper's timers2 array, depending on whether data2 is
 * above the jog wheel center.
 */
package solvato;

final class TimerToggleAction2 extends OverridableAction {
	private ActionMapper mixer;

	TimerToggleAction2(ActionMapper mixer) {
		this.mixer = mixer;
	}

	@Override
	public final void actionPerformed(MidiStroke midiEvent, int player) {
		int dataValue2 = midiEvent.getData2();
		mixer.getSoundPlayerPanelByPlayerID(player);
		// Player is 1-based, so player 2 reads index 1. Starting skips a running timer and
		// stopping skips a null or stopped one, so repeated messages change nothing. The press
		// branch needs a timer in that slot.
		if (dataValue2 > mixer.jogwheelCenter) {
			// start the timer on press, stop it on release
			if (! mixer.timers2[player - 1].isRunning()) {
				mixer.timers2[player - 1].start();
			}
		}
		else if (mixer.timers2[player - 1] != null && mixer.timers2[player - 1].isRunning()) {
			mixer.timers2[player - 1].stop();
		}
	}
}
