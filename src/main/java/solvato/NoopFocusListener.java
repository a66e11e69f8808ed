/*
 * Focus listener whose two handlers only delegate to FocusAdapter's empty defaults; the search
 * panel argument is not stored.
 */
package solvato;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class NoopFocusListener extends FocusAdapter {

	NoopFocusListener(SearchPanel panel) {
	}

	@Override
	public final void focusGained(FocusEvent event) {
		super.focusGained(event);
	}

	@Override
	public final void focusLost(FocusEvent event) {
		super.focusLost(event);
	}
}
