/*
 * Turns each MIDI stroke into a move of the master volume slider by passing the stroke's second
 * data byte to applyKnobMode.
 */
package solvato;

final class BrowserScrollAction extends OverridableAction {
	BrowserScrollAction(final MainController mixer) { }
	@Override
	public final void actionPerformed(final MidiStroke event, final int deckID) {
        final MasterVolumePanel volume =
        		MasterEffectsPanel.getInstance().volumePanel;
        volume.volumeSlider.applyKnobMode(event.getData2());
	}
}
