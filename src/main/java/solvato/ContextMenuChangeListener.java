package solvato;

/**
 * Listener of a {@link ContextMenuTextField} that is told each time its text changes.
 */
public interface ContextMenuChangeListener {

	/** Called after the text of the field has changed. */
	void textChanged();
}
