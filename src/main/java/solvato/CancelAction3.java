/*
 * Swing action that SetupDialog binds to the Escape key; it calls cancel(true) so that changes in
 * opened panels are reverted.
 */
package solvato;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class CancelAction3 extends AbstractAction 
{
    private SetupDialog setupDialog;

    CancelAction3(SetupDialog setupDialog) 
    {
    	this.setupDialog = setupDialog;
    }

    @Override
    public final void actionPerformed(ActionEvent actionEvent) 
    {
    	setupDialog.cancel(true);
    }
}
