package solvato;

import java.awt.Dimension;
import java.awt.Toolkit;

public class DecibelDisplayListener implements ButtonModeListener {
	private MainController mixer;

	DecibelDisplayListener(final MainController mixer) {
		this.mixer = mixer;
	}
	
	/**
	 * Any mode other than 1 sends pitch-up with false.
	 */
	public final void buttonModeChanged(final int mode) {
		if (mode == 1) {
			mixer.sendMidiOut(mixer.pitchUpPlayer1On, true);
		}
		else {
			mixer.sendMidiOut(mixer.pitchUpPlayer1On, false);
		}
	}

	public DecibelDisplayListener() {
		super();
	}

	/**
	 * Formats a linear gain value as decibels.
	 * @param number linear gain value to format.
	 * @return "mute" for zero, otherwise the value in dB rounded to one decimal.
	 */
	public static String formatDecibels(final double number) {
		final double value;
		// Zero returns mute because log10(0) is negative infinity; negative input gives NaN.
		if (number == 0) {
			return "mute";
		}
		else {
			// Example: 0.5 gives 20 * log10(0.5), about -6.0 dB; 1.0 gives 0.0 dB.
			value = 20.0 * Math.log10(number);
		}
		return MathUtil.round(value, 1) + " dB";
	}
	/**
	 * Returns the screen resolution as a string formatted as "WIDTHxHEIGHT"
	 * in pixels.
	 * @return {@code String} representation of the screen resolution.
	 */
	public static String getScreenResolution() {
		final Dimension dimension = Toolkit
			.getDefaultToolkit().getScreenSize();
		return dimension.width + "x" + dimension.height;
	}	
}
