/*
 * Handles the support panel's send button, choosing send or cancel by comparing the button's
 * current text with the panel's sendText and cancelText. A send validates the form, fills the
 * panel's request template and appends the compressed log files. It then creates the request with
 * the panel as its listener and hands it to SendLogsThread. Cancel aborts any pending request and
 * restores the idle form.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.regex.Matcher;

import org.jdesktop.http.Method;
import org.jdesktop.http.async.XmlHttpRequest;

final class LogPanelButtonListener implements ActionListener {

	private LogPanel panel;
	
	LogPanelButtonListener(LogPanel logPanel) {
		panel = logPanel;
	}


	public final void actionPerformed(ActionEvent ae) {
        if (panel.sendButton.getText().equals(panel.sendText)) {
            
            String mail = panel.emailField.getText().trim();
            String orderNumber = panel.orderNumberField.getText().trim();
        	String supportCode = panel.supportCodeField.getText().trim();
        	String problem  = panel.problemField.getText().trim();
            String locale = SystemPreferences.getInstance().getLocale().getLanguage();
            
            // validate email address
            if (!mail.matches(".*@.*")) {
            	MessageDialogs.showMessageDialog(panel, panel.localizer.
					getString("setup/extras/jdialog[@id='valid_email']/message"));
            	panel.emailField.requestFocus();
    			return;
            }
            // validate support code
            if (!supportCode.matches(".{1,}")) {    // match at least one character
            	MessageDialogs.showMessageDialog(panel, panel.localizer.
                		getString("setup/extras/jdialog[@id='valid_supportcode']/message"));
            	panel.supportCodeField.requestFocus();
    			return;
            }
            
        	// Starts from the shared template; each placeholder is replaced once with a value
        	// escaped by xmlReplacement.
        	panel.requestBody = "" + panel.requestTemplate;
        	panel.requestBody = panel.requestBody.replaceFirst("\\{mail\\}", xmlReplacement(mail));
        	panel.requestBody = panel.requestBody.replaceFirst("\\{ordernumber\\}", xmlReplacement(orderNumber));
        	panel.requestBody = panel.requestBody.replaceFirst("\\{supportcode\\}", xmlReplacement(supportCode));
        	panel.requestBody = panel.requestBody.replaceFirst("\\{locale\\}", xmlReplacement(locale));
        	panel.requestBody = panel.requestBody.replaceFirst("\\{problem\\}", xmlReplacement(problem));

        	String logText = "";
			
			// Every file in the user directory accepted by LogFileFilter is framed by dashed lines
			// and its name. The joined text is compressed and Base64 encoded, so it travels as
			// plain characters inside the XML.
			LogFileFilter logFileFilter = new LogFileFilter();        
			File[] logFiles = new File(SystemPreferences.getUMUserDirectory()).listFiles(logFileFilter);
			for (File file : logFiles){
				logText += "\n\n------------------------------------------";
				logText += "--- " + file.getName() + " ---\n";
				logText += "\n" + FileAccess.readFile(file); 
				logText += "------------------------------------------";
			}
			logText = Base64Codec.encode(JarUtils.compress(logText.getBytes()));
	        
			// Plain replace, not replaceFirst: Base64 text needs no regex quoting.
			panel.requestBody = panel.requestBody.replace("{logfiles}", logText);
            long size2 = panel.requestBody.length();
            System.out.println("size2 = " + JarUtils.formatSize(size2, 1));

            // Open server connection
            panel.request = new XmlHttpRequest();
            // The panel is registered before open so it also receives the OPEN state change.
            panel.request.addReadyStateChangeListener(panel);
            panel.request.open(Method.POST, panel.logUrl);
            panel.request.setFollowsRedirects(true);
            
            SendLogsThread thread = new SendLogsThread(panel);
            // The button switches to cancelText before the thread starts, so a second click aborts
            // rather than sending again.
            panel.setSending(true);
            panel.showBusy(panel.connectingText);
            thread.start();
        			
		} else if ((panel.sendButton.getText().equals(panel.cancelText))) {
			// request is null if no send has ever been started.
			if (panel.request != null) {
				panel.request.abort();
			}
	        panel.setSending(false);
			
		}
		
	}

	// escapes XML markup and regex replacement characters in a form value
	private static String xmlReplacement(String value) {
		// & is replaced first so the entities added afterwards are not escaped twice, e.g. "a<b &
		// $1" becomes "a&lt;b &amp; $1"; quoteReplacement then keeps $1 literal for replaceFirst.
		String escaped = value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
		return Matcher.quoteReplacement(escaped);
	}

}
