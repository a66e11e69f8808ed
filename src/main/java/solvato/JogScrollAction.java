package solvato;

final class JogScrollAction extends OverridableAction {

	JogScrollAction(BcdMixerController controller) {
	}

	@Override
	public final void actionPerformed(final MidiStroke stroke, final int playerID) {
		final PlayerItemBase control;

		final int command = stroke.getData2();

		if (playerID == 1)
			control = AppContext.getInstance().leftSection.getJogControl();
		else
			control = AppContext.getInstance().rightSection.getJogControl();

		control.applyKnobMode(command);
	}
}
