/*
 * When data2 is above the jog wheel center, schedules a click of the slot's track-backward button
 * on the Swing event thread. Other values do nothing.
 */
package solvato;

import javax.swing.SwingUtilities;

final class SoundPanelCueAction extends OverridableAction {
	/**
	 * Package-private so the runnable can reach the mapper.
	 */
	final ActionMapper mixer;
	
	SoundPanelCueAction(ActionMapper mixer) {
		this.mixer = mixer;
	}
	
	@Override
	public final void actionPerformed(MidiStroke e, int slot) {
		if (e.getData2() > mixer.jogwheelCenter) {
			SwingUtilities.invokeLater(new SoundPanelCueRunnable(this, slot));
		}
	}
}
