package solvato;

final class Toggle0SelectAction extends OverridableAction {

	Toggle0SelectAction(BcdMixerController controller) {
	}

	@Override
	public final void actionPerformed(final MidiStroke stroke, final int playerID) {
		final int command = stroke.getData2();
		if (command > 64) {
			final MainFrame frame = MainFrame.getInstance();
			final DualSoundPlayerPanel panel = frame.consolePanel;
			final MiddleConsolePanel2 pnl = panel.infoPanel;
			final SampleBankPanel sampleBank = pnl.samplePlayer;
			final ShortcutToggleButton b = sampleBank.slotGrid.getButtons()[0];
			b.setSelected(!b.isSelected());
		}
	}
}
