package solvato;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * A controller knob or fader (MIDI value 0..127) sets a mixer knob over the whole range of the knob:
 * its centre lands on the knob's centre.
 */
public class MixerKnobTest {

	@Test
	public void controllerValueIsSpreadOverTheKnobRange() {
		GainKnob knob = new GainKnob(new AudioPlayer(1));

		knob.applyKnobMode(0);
		assertEquals(0, knob.getValue());
		knob.applyKnobMode(64);
		assertEquals(knob.getRangeSize() / 2, knob.getValue());
		knob.applyKnobMode(127);
		assertEquals(199, knob.getValue());
	}
}
