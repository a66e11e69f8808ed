package solvato;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Numbered state flags of a component (a deck: 1 = empty, 2 = loading, 3 = loaded,
 * 4 = has a file; the fading panel: 1 = idle, 2 = fading). Listeners are told of
 * every change.
 */
public final class ComponentState {

	/** The component whose state this is. */
	private Object owner;

	/** The flags set so far. */
	private HashMap<Integer, Boolean> flags = new HashMap<Integer, Boolean>();

	/** The listeners to tell of a change. */
	private ArrayList<Dismissable> listeners = new ArrayList<Dismissable>(2);

	public ComponentState(Object owner) {
		this.owner = owner;
	}

	/**
	 * Sets the flags of the given rules and tells the listeners.
	 *
	 * @param rules the flag numbers and their new values
	 */
	public final void setStates(LayoutRule... rules) {
		synchronized (this) {
			for (LayoutRule rule : rules) {
				flags.put(Integer.valueOf(rule.value), Boolean.valueOf(rule.enabled));
			}
		}
		Iterator<Dismissable> iterator = new ArrayList<Dismissable>(listeners).iterator();
		while (iterator.hasNext()) {
			iterator.next().dismiss();
		}
	}

	/**
	 * @param flag the flag number
	 * @return true if the flag is set
	 */
	public final synchronized boolean isFlagSet(int flag) {
		Boolean value = flags.get(Integer.valueOf(flag));
		return value != null && value.booleanValue();
	}

	public final void addListener(Dismissable listener) {
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}
}
