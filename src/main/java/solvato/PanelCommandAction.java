/*
 * When data2 is above the jog wheel center, tells the fading panel to move to the next song; other
 * values do nothing.
 */
package solvato;

final class PanelCommandAction extends OverridableAction {
	private ActionMapper mixer;

	PanelCommandAction(ActionMapper mixer) {
		this.mixer = mixer;
	}

	@Override
	public final void actionPerformed(MidiStroke midiEvent, int value) {
		if (midiEvent.getData2() > mixer.jogwheelCenter) {
			AppContext.getInstance().midSection.fadingPanel.clickNextSong();
		}
	}
}
