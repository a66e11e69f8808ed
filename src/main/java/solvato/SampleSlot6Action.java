/*
 * Drives sample slot 6 through the shortcut component's action map. A note-on command runs the
 * slot's on action, and any other command runs its off action, each with a null event.
 */
package solvato;

import javax.swing.Action;

final class SampleSlot6Action extends OverridableAction {
	SampleSlot6Action(final ConsoleActionMapper control) { }
	@Override
	public final void actionPerformed(final MidiStroke event, final int deckID) {
		if (event.message.getCommand() == KeyMapBase.statusNoteOn) {
			final Action action = ShortcutManager.getInstance().component
				.getActionMap().get("sampleplayer.slot6_on");
			action.actionPerformed(null);			
		}
		else {
			final Action action = ShortcutManager.getInstance().component
					.getActionMap().get("sampleplayer.slot6_off");
				action.actionPerformed(null);					
		}
	}
}
