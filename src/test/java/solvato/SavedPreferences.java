package solvato;

import java.util.HashMap;
import java.util.Map;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

/**
 * The keys and values of a user preferences node, put back as they were after a test
 * (keys the test added are removed again).
 */
public final class SavedPreferences {

	private final Preferences node;

	private final Map<String, String> values = new HashMap<String, String>();

	public SavedPreferences(Class<?> preferencesClass) throws BackingStoreException {
		node = Preferences.userNodeForPackage(preferencesClass);
		for (String key : node.keys()) {
			values.put(key, node.get(key, null));
		}
	}

	public void restore() throws BackingStoreException {
		for (String key : node.keys()) {
			if (!values.containsKey(key)) {
				node.remove(key);
			}
		}
		for (Map.Entry<String, String> entry : values.entrySet()) {
			if (!entry.getValue().equals(node.get(entry.getKey(), null))) {
				node.put(entry.getKey(), entry.getValue());
			}
		}
	}
}
