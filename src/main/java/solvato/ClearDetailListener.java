/*
 * Saves the state of the dialog's clear-fields checkbox to the system preferences on each change.
 * The dialog's setVisible reads this preference to decide whether to empty the fields.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class ClearDetailListener implements ItemListener {

    private SearchDialog dialog;

    ClearDetailListener(SearchDialog searchDialog) {
        this.dialog = searchDialog;
    }

    public void itemStateChanged(ItemEvent itemevent) {
        SystemPreferences.getInstance().setClearDetailSearchEnabled(dialog.clearFieldsCheckBox.isSelected());
    }
}
