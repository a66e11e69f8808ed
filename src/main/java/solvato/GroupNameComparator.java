package solvato;

import java.util.Comparator;

/**
 * Orders groups by name, ignoring case.
 */
final class GroupNameComparator implements Comparator<Object> {

	public final int compare(Object o1, Object o2) {
		String n1 = ((FolderNode) o1).getName2();
		String n2 = ((FolderNode) o2).getName2();
		if (n1 == null) {
			return n2 == null ? 0 : -1;
		}
		if (n2 == null) {
			return 1;
		}
		return n1.compareToIgnoreCase(n2);
	}
}
