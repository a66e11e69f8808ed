package solvato;

import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

import org.junit.Test;

/**
 * Echo and compressor windows: each knob sets its own effect parameter, and the
 * whole effect is handed to the deck chosen in the window.
 */
public class EffectWindowsTest {

	private static List<MixerKnob> knobs(JPanel window) {
		List<MixerKnob> knobs = new ArrayList<MixerKnob>();
		for (Component c : window.getComponents()) {
			if (c instanceof MixerKnob) {
				knobs.add((MixerKnob) c);
			}
		}
		return knobs;
	}

	@Test
	public void knobsSetTheirParameterOnTheChosenDeck() {
		RecordingPlayer deck = new RecordingPlayer(1);

		EchoPanel echo = new EchoPanel();
		echo.device = deck;
		List<MixerKnob> e = knobs(echo); // level, pan, feedback, delay
		e.get(0).setValue(80);
		e.get(1).setValue(30);
		e.get(2).setValue(60);
		e.get(3).setValue(20);
		assertEquals("setEcho(false,20.0,60.0,80.0,30.0,false)", deck.last("setEcho"));
		echo.enableButton.doClick();
		assertEquals("setEcho(true,20.0,60.0,80.0,30.0,false)", deck.last("setEcho"));

		CompressorPanel compressor = new CompressorPanel();
		compressor.device = deck;
		List<MixerKnob> c = knobs(compressor); // threshold, ratio, attack, release, make-up gain, knee
		for (int i = 0; i < c.size(); i++) {
			c.get(i).setValue(10 * (i + 1));
		}
		assertEquals("setCompressor(false,10.0,20.0,30.0,40.0,50.0,60.0)", deck.last("setCompressor"));
	}
}
