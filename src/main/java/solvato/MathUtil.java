package solvato;

/**
 * Numeric helpers.
 */
public final class MathUtil {

	private MathUtil() {
	}

	/**
	 * Rounds the value half up to the given number of decimal places.
	 */
	public static double round(double value, int decimals) {
		double factor = Math.pow(10, decimals);
		return Math.round(value * factor) / factor;
	}
}
