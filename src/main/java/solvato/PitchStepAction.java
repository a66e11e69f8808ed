package solvato;

final class PitchStepAction extends OverridableAction {
	private ActionMapper mixer;

	PitchStepAction(ActionMapper mixer) {
		this.mixer = mixer;
	}

	@Override
	public final void actionPerformed(final MidiStroke stroke, final int playerID) {
		final int data0 = stroke.getData2();
		final PitchSlider control = mixer.getSoundPlayerPanelByPlayerID(playerID).levelSlider;

		final int max = control.getMaximum();
		final int min = control.getMinimum();
		int newValue = data0;
		if (data0 > 64) {
			if (control.getValue() >= (max - 15))
				newValue = max;
			else
				newValue = control.getValue() + 15;
		} else if (data0 < 64) {
			if (control.getValue() <= (min + 15))
				newValue = min;
			else
				newValue = control.getValue() - 15;
		}
		control.setValue(newValue);
	}
}
