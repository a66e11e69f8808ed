package solvato;

final class JogScrollAction extends OverridableAction {

	JogScrollAction(BcdMixerController controller) {
	}

	@Override
	public final void actionPerformed(final MidiStroke stroke, final int playerID) {
		final PlayerItemBase control;

		final int command = stroke.getData2();

		if (playerID == 1)
			control = AppContext.getInstance().leftPanel.getJogControl();
		else
			control = AppContext.getInstance().rightPanel.getJogControl();

		control.applyKnobMode(command);
	}
}
