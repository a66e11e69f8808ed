package solvato;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Master section, AGC: a preset put on the AGC panel sets each knob, and the
 * panel's settings read the same three values back for saving.
 */
public class AgcPanelTest {

	@Test
	public void presetSetsEachKnobAndReadsBack() {
		AgcSettings preset = new AgcSettings();
		preset.setThreshold(7000);
		preset.setAttack(250);
		preset.setRelease(4000);
		AgcPanel panel = new AgcPanel();

		panel.setSettings(preset);
		AgcSettings read = panel.getSettings();

		assertEquals(7000, read.getThreshold());
		assertEquals(250, read.getAttack());
		assertEquals(4000, read.getRelease());
	}
}
