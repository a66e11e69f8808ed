package solvato;

import java.util.UUID;

/**
 * Generates globally unique ids (for groups, files, history entries) in the form
 * "XXXXXXXX-XXXX-XXXX-XXXX-XXXXXXXXXXXX".
 */
public final class IdGenerator {

	private final String value;

	/**
	 * @param secure whether a cryptographically strong random source is used (it always is here)
	 */
	public IdGenerator(boolean secure) {
		value = UUID.randomUUID().toString().toUpperCase();
	}

	/**
	 * Returns a new id of 32 characters.
	 */
	public static String generateId() {
		return new IdGenerator(true).toString().substring(0, 32);
	}

	@Override
	public String toString() {
		return value;
	}
}
