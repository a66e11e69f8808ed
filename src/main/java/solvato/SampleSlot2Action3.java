package solvato;

import javax.swing.Action;

final class SampleSlot2Action3 extends OverridableAction {
	private MainController mixer;
	SampleSlot2Action3(final MainController mixer) {
		this.mixer = mixer;
	}
	
	@Override
	public final void actionPerformed(final MidiStroke event, final int deckID) {
		final int velocity = event.getData2();
		if (velocity > mixer.jogwheelCenter) {
			final Action action = ShortcutManager.getInstance().component
				.getActionMap().get("sampleplayer.slot2_on");
			action.actionPerformed(null);			
		}
		else {
			final Action action = ShortcutManager.getInstance().component
				.getActionMap().get("sampleplayer.slot2_off");
			action.actionPerformed(null);					
		}
	}
}
