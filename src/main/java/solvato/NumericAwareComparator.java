package solvato;

import java.util.Comparator;

/**
 * Compares cell values as numbers where both parse as numbers, else as text (ignoring case).
 */
final class NumericAwareComparator implements Comparator<Object> {

	public final int compare(Object o1, Object o2) {
		String s1 = o1 == null ? "" : o1.toString().trim();
		String s2 = o2 == null ? "" : o2.toString().trim();
		try {
			return Double.compare(Double.parseDouble(s1), Double.parseDouble(s2));
		} catch (NumberFormatException e) {
			return s1.compareToIgnoreCase(s2);
		}
	}
}
