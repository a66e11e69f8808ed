package solvato;

import java.awt.Color;
import java.awt.Font;

/**
 * Styling details for a label within the sound player lcd.
 */
public final class LcdElementStyle {

	/**
	 * The x position of the label
	 */
	public int x = 0;

	/**
	 * The y position of the lbl
	*/
	public int y = 0;

	/**
	 * The color of the label
	 */
	public Color color;

	/**
	 * The font of the label
	 */
	public Font font;

	/**
	 * Creates an empty style for the given lcd.
	 *
	 * @param lcd The lcd the style belongs to.
	 */
	public LcdElementStyle(LcdScreen lcd) {
	}

}
