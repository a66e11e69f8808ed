/*
 * When the stroke value is above 64, flips the monitor button of the left section for player 1 or
 * of the right section for player 2.
 */
package solvato;

final class ToggleStateAction extends OverridableAction {

	ToggleStateAction(BcdMixerController controller) {
	}

	@Override
	public final void actionPerformed(final MidiStroke stroke, final int playerID) {
		final int command = stroke.getData2();

		// Player IDs other than 1 and 2 are ignored, unlike the deck actions here that send every
		// other ID to the right section.
		if (playerID == 1) {
			final MonitorToggleButton control = AppContext.getInstance().leftSection.getMonitorButton();
			if (command > 64)
				control.setSelected(!control.isSelected());
		} else if (playerID == 2) {
			final MonitorToggleButton control = AppContext.getInstance().rightSection.getMonitorButton();
			if (command > 64)
				control.setSelected(!control.isSelected());
		}
	}
}
