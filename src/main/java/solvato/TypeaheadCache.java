package solvato;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Remembers the rows found for the last search texts of a {@link ListFilter}, so that deleting
 * characters doesn't search again.
 */
public final class TypeaheadCache {

	private LinkedHashMap<String, Object> results;

	public TypeaheadCache(ListFilter filter, final int size) {
		results = new LinkedHashMap<String, Object>(size, 0.75f, true) {
			private static final long serialVersionUID = 1L;

			@Override
			protected boolean removeEldestEntry(Map.Entry<String, Object> eldest) {
				return size() > size;
			}
		};
	}

	public final void store(String search, Object rows) {
		results.put(search, rows);
	}

	/**
	 * Returns the rows stored for the search text, or <code>null</code>.
	 */
	public final Object lookup(String search) {
		return results.get(search);
	}
}
