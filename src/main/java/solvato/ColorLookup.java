package solvato;

import java.awt.Color;

/**
 * Converts the colours of the file archive groups to and from their stored text form ("#rrggbb").
 */
public final class ColorLookup {

	private ColorLookup() {
	}

	/**
	 * Returns the colour as "#rrggbb", or "#aarrggbb" if the alpha value is asked for.
	 */
	public static String formatColor(Color color, boolean withAlpha) {
		if (color == null) {
			return null;
		}
		if (withAlpha) {
			return String.format("#%08x", color.getRGB());
		}
		return String.format("#%06x", color.getRGB() & 0xffffff);
	}

	/**
	 * Same as {@link #formatColor(Color, boolean)}.
	 */
	public static String toColorString(Color color, boolean withAlpha) {
		return formatColor(color, withAlpha);
	}

	/**
	 * Parses a colour written by {@link #formatColor(Color, boolean)}; <code>null</code> if it can't be read.
	 */
	public static Color stringToColor(String text) {
		if (text == null) {
			return null;
		}
		String hex = text.trim();
		if (hex.startsWith("#")) {
			hex = hex.substring(1);
		}
		try {
			long value = Long.parseLong(hex, 16);
			if (hex.length() > 6) {
				return new Color((int) value, true);
			}
			return new Color((int) value);
		} catch (NumberFormatException e) {
			return null;
		}
	}
}
