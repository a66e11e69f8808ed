/*
 * Starts or stops a player's timer from the mapper's timers1 array, depending on whether data2 is
 * above the jog wheel center.
 */
package solvato;

final class TimerToggleAction1 extends OverridableAction {
	private ActionMapper mixer;

	TimerToggleAction1(ActionMapper mixer) {
		this.mixer = mixer;
	}

	@Override
	public final void actionPerformed(MidiStroke midiEvent, int player) {
		// Player is 1-based, so player 2 reads index 1. Starting skips a running timer and
		// stopping skips a null or stopped one, so repeated messages change nothing. The press
		// branch needs a timer in that slot.
		if (midiEvent.getData2() > mixer.jogwheelCenter) {
			// start the timer on press, stop it on release
			if (! mixer.timers1[player - 1].isRunning()) {
				mixer.timers1[player - 1].start();
			}
		}
		else if (mixer.timers1[player - 1] != null && mixer.timers1[player - 1].isRunning()) {
			mixer.timers1[player - 1].stop();
		}
	}
}
