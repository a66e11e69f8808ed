package solvato;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Per-deck mixer channel: each knob hands its value to its own deck's engine
 * setting, scaled to the engine's range (knob 0..200 -> 0..10000).
 */
public class MixerChannelTest {

	@Test
	public void knobsHandTheirValueToTheirOwnSetting() {
		RecordingPlayer deck = new RecordingPlayer(2);

		new EqKnob(deck, 0).setValue(40);
		new EqKnob(deck, 1).setValue(150);
		new EqKnob(deck, 2).setValue(200);
		assertEquals("setBass(2000)", deck.last("setBass"));
		assertEquals("setMid(7500)", deck.last("setMid"));
		assertEquals("setTreble(10000)", deck.last("setTreble"));

		new GainKnob(deck).setValue(120);
		assertEquals("setGain(6000)", deck.last("setGain"));
		new PanKnob(deck).setValue(0);
		assertEquals("setPan(0)", deck.last("setPan"));
		new MonitorKnob(deck).setValue(80);
		assertEquals("setVolumeMonitor(8000)", deck.last("setVolumeMonitor"));
		new CutoffKnob(deck).setValue(60);
		assertEquals("setFilterCutoff(3000)", deck.last("setFilterCutoff"));
		new ResonanceKnob(deck).setValue(30);
		assertEquals("setResonanceAmount(1500)", deck.last("setResonanceAmount"));

		// flanger depth follows its square curve: full at 200, a quarter at 100
		FlangerKnob flanger = new FlangerKnob(deck);
		flanger.setValue(200);
		assertEquals("setFlangerDepth(10000)", deck.last("setFlangerDepth"));
		flanger.setValue(100);
		assertEquals("setFlangerDepth(7500)", deck.last("setFlangerDepth"));
	}
}
