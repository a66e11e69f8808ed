/*
 * A mixer knob for the channel's filter cutoff that rests at 100 and, on each change, sends its
 * value times 50 to the channel, so the resting value sends 5000.
 */
package solvato;

import javax.swing.event.ChangeEvent;

public class CutoffKnob extends MixerKnob {

	public CutoffKnob(Player player) {
		super(player);
		if (AudioPlayer.isFeatureAvailable(1)) {
			this.setMode(1);
			this.loadSkin("mixer,knob", "cutoff");
		}
		this.setValue(100);

	}

	@Override
	public final void reset2() {
		this.setValue(100);
	}

	@Override
	public String getToolTipText() {
		// Shows the offset from the resting value 100 as a signed percent: 130 reads "+30 %", 100
		// reads "0 %" and 80 reads "-20 %".
		int value = this.getValue() - 100;
		String text;
		if (value > 0 && value != 0)
			text = String.valueOf("+" + value);
		else
			text = String.valueOf(value);
		text +=	" %";
		String label = getLabel();
		if (label != null)
			text += " (" + label + ")";
		return text;
	}

	@Override
	public final int getScaledValue() { return this.getValue() * 50; }

	@Override
	public void stateChanged(ChangeEvent e) {
		channel.setFilterCutoff(this.getValue() * 50);
	}

	public final void refresh(){}

	@Override
	public final void reset() {}

}
