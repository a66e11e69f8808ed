/*
 * Records the text field in which a key was last released, so the window activation listener can
 * put focus back there when the dialog reopens.
 */
package solvato;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class FocusTrackingKeyAdapter extends KeyAdapter {
    
    private SearchDialog dialog;
    
    FocusTrackingKeyAdapter(SearchDialog searchDialog) {
        this.dialog = searchDialog;
    }

    @Override
    public void keyReleased(final KeyEvent event) {
        dialog.focusedField = (ContextMenuTextField) event.getComponent();
    }
}
