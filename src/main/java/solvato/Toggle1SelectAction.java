/*
 * When the stroke value is above 64, flips the second slot button of the sample bank in the shared
 * dual player panel, whichever player sent the stroke.
 */
package solvato;

final class Toggle1SelectAction extends OverridableAction {

	Toggle1SelectAction(BcdMixerController controller) {
	}

	@Override
	public final void actionPerformed(final MidiStroke stroke, final int playerID) {
		final int command = stroke.getData2();
		if (command > 64) {
			final DualSoundPlayerPanel panel = DualSoundPlayerPanel.getInstance();
			final MiddleConsolePanel2 pnl = panel.consolePanel.infoPanel;
			final SampleBankPanel sampleBank = pnl.samplePlayer;
			final ShortcutToggleButton b = sampleBank.slotGrid.getButtons()[1];
			b.setSelected(!b.isSelected());
		}
	}
}
