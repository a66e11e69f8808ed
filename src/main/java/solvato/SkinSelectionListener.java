/*
 * Keeps the apply and remove buttons enabled only while the skin table has at least one selected
 * row, so those actions always have a skin to work on.
 */
package solvato;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class SkinSelectionListener implements ListSelectionListener {

    private SkinningOptions panel;

    SkinSelectionListener(SkinningOptions skinPanel) {
        panel = skinPanel;
    }

	public final void valueChanged(ListSelectionEvent arg0) {
		final boolean hasSelection = panel.skinTable.getSelectedRowCount() > 0;
		panel.applyButton.setEnabled(hasSelection);
		panel.removeButton.setEnabled(hasSelection);
	}

}
