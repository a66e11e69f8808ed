/*
 * Action bound to the Escape key that disposes the frame-closing dialog, so Escape acts like
 * Cancel and stores no choice.
 */
package solvato;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class EscapeKeyAction extends AbstractAction
{
    
	private FrameClosingDialog dialog;
	
	
	
	EscapeKeyAction(FrameClosingDialog pDialog) 
	{
		super();
		dialog = pDialog;
	}


	
	/**
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public final void actionPerformed(ActionEvent event) 
    {
        dialog.dispose();
    }
    
    
}
