/*
 * Holds the search panel in a dialog whose button panel is a blank label, replacing the one
 * JXDialog would otherwise build. The search panel adds its own OK and Cancel buttons.
 */
package solvato;

import java.awt.Frame;

import javax.swing.JComponent;
import javax.swing.JLabel;

import org.jdesktop.swingx.JXDialog;

/**
 * A JXDialog with overridden button panel creation method.
 * 
 *
 */
final class SearchDialogContainer extends JXDialog {

    SearchDialogContainer(SearchDialog searchDialog, Frame frame, JComponent jComponent) {
        super(frame, jComponent);
    }

    protected final JComponent createButtonPanel() {
        final JLabel element = new JLabel();
        return element;
    }
  
}
