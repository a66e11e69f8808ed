/*
 * Cancel button handler that only disposes the frame-closing dialog, leaving every preference
 * unchanged and taking no closing action.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FrameClosingCancelListener implements ActionListener 
{
	private FrameClosingDialog dialog;
	
	
	
    FrameClosingCancelListener(FrameClosingDialog pDialog) 
    {
		super();
		dialog = pDialog;
	}



	public final void actionPerformed(ActionEvent evt) 
    {
        dialog.dispose();
    }
}
