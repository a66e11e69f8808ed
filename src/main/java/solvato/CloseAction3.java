/*
 * Records -1 in slot 0 of the shared results array, then disposes the window holding the given
 * button, so code reading results[0] sees a close without a choice.
 */
package solvato;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

final class CloseAction3 implements ActionListener {

    private int[] results;
    private RepeatButton dialog;

    CloseAction3(SplashScreen owner, int[] results, RepeatButton dialog) {
        this.results = results;
        this.dialog = dialog;
    }

    public final void actionPerformed(ActionEvent e) {
        results[0] = -1;
        Window w = SwingUtilities.getWindowAncestor(dialog);
        (w).dispose();
    }

}
