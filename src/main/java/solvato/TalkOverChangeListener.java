/*
 * Keeps the volume label in step with the slider, rewriting it as "<text>: <value> %" on every
 * change, e.g. "Volume: 40 %".
 */
package solvato;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class TalkOverChangeListener	implements ChangeListener {
	private TalkOverOptions panel;
	private AntialiasedLabel label;
	private String text;

	TalkOverChangeListener(TalkOverOptions optionsPanel,
			AntialiasedLabel newLabel, String newText) {
		panel = optionsPanel;
		label = newLabel;
		text = newText;
	}

	public final void stateChanged(ChangeEvent arg0) {
		// text is the label's base text captured before any suffix, so suffixes never pile up.
		label.setText(text + ": " + panel.reducedVolumeSlider.getValue() + " %");
	}	
}
