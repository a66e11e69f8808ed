package solvato;

import javax.swing.Action;

final class SampleSlot1Action4 extends OverridableAction {
	private MainController mixer;
	SampleSlot1Action4(final MainController mixer) {
		this.mixer = mixer;
	}
	
	@Override
	public final void actionPerformed(final MidiStroke event, final int deckID) {
		final int velocity = event.getData2();
		if (velocity > mixer.jogwheelCenter) {
			final Action action = ShortcutManager.getInstance().component
				.getActionMap().get("sampleplayer.slot1_on");
			action.actionPerformed(null);			
		}
		else {
			final Action action = ShortcutManager.getInstance().component
				.getActionMap().get("sampleplayer.slot1_off");
			action.actionPerformed(null);					
		}
	}
}
