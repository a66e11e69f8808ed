package solvato;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

/**
 * Crossfader: its position (0 = left, 100 = right) splits the volume between
 * deck 1 (the fading line) and deck 2 (the fading curve) as the curve set by the
 * fading mode buttons says.
 */
public class CrossfaderCurveTest {

	@After
	public void linearCurves() {
		setCurves(0, 0, 100, 50, 100, 0, 0, 50);
	}

	private static void setCurves(int lsx, int lsy, int lex, int ley, int rsx, int rsy, int rex, int rey) {
		FadingLine.startX = lsx;
		FadingLine.startY = lsy;
		FadingLine.endX = lex;
		FadingLine.endY = ley;
		FadingCurvePanel.startX = rsx;
		FadingCurvePanel.startY = rsy;
		FadingCurvePanel.endX = rex;
		FadingCurvePanel.endY = rey;
	}

	@Test
	public void positionSplitsTheVolumeAlongTheCurves() {
		// linear mode (FadingModeButton): one fades out as the other fades in
		setCurves(0, 0, 100, 50, 100, 0, 0, 50);
		assertEquals(100, FadingLine.toFadingPercent(0), 0);
		assertEquals(0, FadingCurvePanel.convertValue(0), 0);
		assertEquals(50, FadingLine.toFadingPercent(50), 0);
		assertEquals(50, FadingCurvePanel.convertValue(50), 0);
		assertEquals(20, FadingLine.toFadingPercent(80), 0);
		assertEquals(80, FadingCurvePanel.convertValue(80), 0);
		assertEquals(0, FadingLine.toFadingPercent(100), 0);
		assertEquals(100, FadingCurvePanel.convertValue(100), 0);

		// "fade from the middle" mode: deck 1 stays full up to the centre, deck 2 silent before it
		setCurves(50, 0, 100, 50, 50, 0, 0, 50);
		assertEquals(100, FadingLine.toFadingPercent(30), 0);
		assertEquals(50, FadingLine.toFadingPercent(75), 0);
		assertEquals(100, FadingCurvePanel.convertValue(60), 0);
		assertEquals(40, FadingCurvePanel.convertValue(20), 0);
	}
}
