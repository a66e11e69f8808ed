/*
 * Flips the flanger toggle on a stroke value above 64, using the left section for player 1 and the
 * right section for any other player.
 */
package solvato;

final class ToggleDeckAction extends OverridableAction {

	ToggleDeckAction(BcdMixerController controller) {
	}

	@Override
	public final void actionPerformed(final MidiStroke stroke, final int playerID) {
		final PlayerItemBase control;

		final int command = stroke.getData2();

		if (playerID == 1)
			control = AppContext.getInstance().leftSection.getFlangerToggle();
		else
			control = AppContext.getInstance().rightSection.getFlangerToggle();

		// A null toggle is skipped, whatever the stroke value.
		if (control != null && command > 64)
			control.setSelected(!control.isSelected());
	}
}
