package com.solvato.midi.denonhc4500;

/**
 * The character positions of the Denon display: each position takes the high nibble of a
 * character on one control change and the low nibble on another (see LCD_TEXT). Positions
 * 1 to 12 are the first line, 13 to 24 the second.
 */
class LCD_DIGITS {
	private static final LCD_DIGITS[] digits = new LCD_DIGITS[24];
	static {
		for (int i = 1; i <= 24; i++) {
			// line 1: 0x01-0x05 and 0x07-0x0D (0x06 is skipped), line 2: 0x0E-0x19
			int high = i <= 5 ? i : i + 1;
			digits[i - 1] = new LCD_DIGITS(high, high + 0x20);
		}
	}

	/** Control change number taking the high nibble. */
	public int highControl;

	/** Control change number taking the low nibble. */
	public int lowControl;

	private LCD_DIGITS(int highControl, int lowControl) {
		this.highControl = highControl;
		this.lowControl = lowControl;
	}

	/**
	 * @param position 1 to 24
	 * @return the position, or null outside the display
	 */
	public static LCD_DIGITS getDigit(int position) {
		if (position < 1 || position > digits.length) {
			return null;
		}
		return digits[position - 1];
	}
}
