/*
 * When data2 is above the jog wheel center, schedules a click of the slot's track-forward button
 * on the Swing event thread. Other values do nothing.
 */
package solvato;

import javax.swing.SwingUtilities;

final class SoundPanelSlotAction extends OverridableAction {
	/**
	 * Package-private so SoundPanelClickRunnable can reach the mapper.
	 */
	final ActionMapper mixer;

	SoundPanelSlotAction(ActionMapper mixer) {
		this.mixer = mixer;
	}

	@Override
	public final void actionPerformed(MidiStroke midiEvent, int slot) {
		if (midiEvent.getData2() > mixer.jogwheelCenter) {
			SwingUtilities.invokeLater(new SoundPanelClickRunnable(this, slot));
		}
	}
}
