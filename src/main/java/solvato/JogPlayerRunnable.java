/*
 * On the Swing event thread, sets the pitch slider of the captured player ID from the captured
 * value, passing true.
 */
package solvato;

final class JogPlayerRunnable implements Runnable {
	private JogPlayerAction owner;
	private int playerId;
	private int value;

	JogPlayerRunnable(JogPlayerAction owner, int playerId, int value) {
		this.owner = owner;
		this.playerId = playerId;
		this.value = value;
	}

	public final void run() {
		owner.mixer.getSoundPlayerPanelByPlayerID(playerId).pitchSlider.setPitchFromSlider(value, true);
	}
}
