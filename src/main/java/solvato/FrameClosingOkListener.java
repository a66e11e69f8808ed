/*
 * Applies the chosen frame-closing option after disposing the dialog. It then stores the tray and
 * minimode flags, and whether to ask next time, in SystemPreferences.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FrameClosingOkListener implements ActionListener 
{
	private FrameClosingDialog dialog;
	
	
	
    FrameClosingOkListener(FrameClosingDialog pDialog) 
    {
		super();
		dialog = pDialog;
	}



	public final void actionPerformed(ActionEvent evt) 
    {
        dialog.dispose();

        // The branches are checked in the order quit, tray, minimode. The ButtonGroup allows at
        // most one of them to be selected; with none selected, no action runs, but the preferences
        // below are still written.
        if (dialog.quitRadio.isSelected()) 
        {
        	MainWindow.getInstance().requestQuit(false);
        } 
        else if (dialog.trayRadio.isSelected()) 
        {
        	MainWindow.getInstance().startDockHelper();
        }
        else if (dialog.minimodeRadio.isSelected())
        {
        	MainWindow.getInstance();
        	MainWindow.showStartupDialog();
        }
        
        SystemPreferences.getInstance().setTrayOnFrameClosing(
        		dialog.trayRadio.isSelected());
        
        SystemPreferences.getInstance().setMinimodeOnFrameClosing(
        		dialog.minimodeRadio.isSelected());
        
        SystemPreferences.getInstance().setAskOnFrameClosing(
                !dialog.rememberCheckBox.isSelected());
    }
}
