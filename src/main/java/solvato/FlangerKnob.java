/*
 * A mixer knob for flanger depth that rests at 0. On each change it maps its value y onto the
 * channel's depth as 10000 - (200-y)^2/4. The feedback factor appears in both the numerator and
 * the denominator, so it cancels out.
 */
package solvato;

import javax.swing.event.ChangeEvent;

/**
 * Flanger depth: d = 10000 - k*(200-y)^2*10000/(200^2*k)
 * y = Value der Flanger Spur 0 bis 200
 * k = 0.7
 */
public class FlangerKnob extends MixerKnob {
	private double	feedback = 0.7;

	public FlangerKnob(Player player) {
		super(player);
		if (AudioPlayer.isFeatureAvailable(1)) {
			this.setMode(0);
			this.loadSkin("mixer,knob", "flanger");
		}
		this.setValue(0);
	}

	@Override
	public final void reset2() {
		this.setValue(0);
	}


	@Override
	public String getToolTipText() {
		// Halves the value, so a 0..200 knob reads 0 to 100 %; for example, 150 reads "75 %".
		int value=this.getValue()/2; //200->100
		String text = String.valueOf(value+" %");
		String label = getLabel();
		if (label != null)
			text += " (" + label + ")";
		return text;
	}

	@Override
	public void stateChanged(ChangeEvent e) {
		// Worked values: 0 gives 0, 100 gives 10000 - 2500 = 7500, and 200 gives 10000. The depth
		// rises fastest near 0 and flattens toward 200.
		channel.setFlangerDepth((int)(10000.0 - feedback * Math.pow((200 - this.getValue()), 2) * 10000.0 / (40000.0*feedback)));
	}

	@Override
	public final int getScaledValue() { return this.getValue() * 50; }

	public final void refresh(){}

	@Override
	public final void reset() {}

}
