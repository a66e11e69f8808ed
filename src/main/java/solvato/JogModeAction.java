/*
 * Flips the player's stored jog mode between 0 and 1 on each stroke; any other mode is written
 * back unchanged.
 */
package solvato;

final class JogModeAction extends OverridableAction {
	private ActionMapper mixer;

	JogModeAction(ActionMapper mixer) {
		this.mixer = mixer;
	}

	@Override
	public final void actionPerformed(final MidiStroke stroke, final int playerID) {
		int jm = mixer.settings.getJogMode(playerID);

		System.out.println("playerID jobmode = " + playerID);
		System.out.println("playerID jobmode = " + stroke.getCommand());

		switch (jm) {
			case 0:
				jm = 1;
				System.out.println("JOG_MODE_SEARCH  Radius1000= ");
				break;

			case 1:
				jm = 0;
				System.out.println("JOG_MODE_PITCH  Radius1000= ");
				break;

			default:
				break;
		}
		// This runs after every branch, so setJogMode is called exactly once per stroke, including
		// for unknown modes.
		mixer.settings.setJogMode(playerID, jm);
	}
}
