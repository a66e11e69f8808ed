/*
 * Asks the user in a yes/no dialog whether to open the purchase web page. On yes, it opens a fixed
 * vendor URL in the desktop browser. A malformed URL is logged as a warning to the dialog's
 * logger.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Level;

import javax.swing.JOptionPane;

final class PurchaseAction implements ActionListener {
	private ActivationDialog dialog;
	PurchaseAction(ActivationDialog dialog) {
		super();
		this.dialog = dialog;
	}

	public final void actionPerformed(final ActionEvent actionevent) {
        String optionTitle = dialog.strings.createLabel("activation/jdialog[@id='activation']/jbutton[@id='purchase']").getText();
        final String message = dialog.strings.getString("activation/messages/message[@id='open_website']");
        // The dialog title reuses the purchase button's label text.
        int result = MessageDialogs.showChoice(ActivationDialog.instance, message, optionTitle, JOptionPane.YES_NO_OPTION);
        if(result == JOptionPane.YES_OPTION) {
	        try {
	            DesktopUtil.openUrl(new URL("http://www.vendor.example/index.php?c=cHVyY2hhc2U=&uma=4"));
	    	} catch(MalformedURLException e) {
	    		dialog.logger.log(Level.WARNING, "", e);
	    	}	
        }
	
	}
}
