package solvato;

final class MidiFaderAction extends OverridableAction {
	MidiFaderAction(ActionMapper mapper) {
	}
	@Override
	public final void actionPerformed(MidiStroke e, int value) {
		MasterEffects.getInstance().masterEffectsPanel.masterVolumePanel.setMasterVolume(e.getData2());
	}
}
