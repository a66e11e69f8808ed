/*
 * Shows a support form whose send button is handled by LogPanelButtonListener. That listener
 * builds an XML body, starts the HTTP request and registers this panel for the request's
 * ready-state events. Those events drive the busy label and, once the reply is loaded, restore the
 * form and show the server's message or an error dialog. The button's text doubles as the panel's
 * state: the listener sends when it reads sendText and aborts when it reads cancelText, and
 * setSending switches between the two.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.net.SocketException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.http.async.AsyncHttpRequest.ReadyState;
import org.jdesktop.http.async.XmlHttpRequest;
import org.jdesktop.swingx.JXBusyLabel;
import org.jdesktop.swingx.JXPanel;
import org.w3c.dom.Node;
import org.xml.sax.SAXParseException;

public final class LogPanel extends JXPanel
							  implements PropertyChangeListener {
			
	ReadOnlyField emailField;							
	ReadOnlyField supportCodeField;							  
	ReadOnlyField orderNumberField;							  
	AntialiasedTextArea problemField;							  
	/**
	 * Replaced by the button listener on every send and read back here when the LOADED state
	 * arrives.
	 */
	XmlHttpRequest request;
	/**
	 * Target of the POST request opened by the button listener.
	 */
	String logUrl = "http://support.example/contact/logfiles.php";
	ShortcutButton sendButton;
	private JXBusyLabel busyLabel;
	private Logger logger = Logger.getLogger(this.getClass().getName());
	/**
	 * Filled by the button listener before SendLogsThread starts, which sends exactly this string.
	 */
	String requestBody;
	/**
	 * Each {name} placeholder is replaced once by the button listener; {logfiles} receives the
	 * compressed, Base64-encoded log text.
	 */
	static String requestTemplate = "<request><mail>{mail}</mail><ordernumber>{ordernumber}</ordernumber><supportcode>{supportcode}</supportcode><locale>{locale}</locale><problem>{problem}</problem><logfiles>{logfiles}</logfiles></request>";
	/**
	 * Static defaults, overwritten with localized text by the constructor, so every LogPanel and
	 * the listener compare against the same strings.
	 */
	static String cancelText = "Cancel";
	static String sendText = "Send Logfiles...";
	Localizer localizer  = Localizer.getInstance();
	String connectingText = "Connecting to server...";
	
    public LogPanel() {
		super();

    	setOpaque(false);
    	
	    // Must run before the send button is created, so the button's initial text equals the
	    // sendText the listener checks for.
	    sendText = localizer.getString("setup/extras/jbutton[@id='send']/text");
	    cancelText = localizer.getString("general/jbutton[@id='cancel']/text");
	    connectingText = localizer.getString("setup/extras/message[@id='connecting']");
 		  
	    AntialiasedLabel introHeadline = new AntialiasedLabel("Support");
	    introHeadline.setFont(
	    		introHeadline.getFont().deriveFont(20f));
	    	    
	    AntialiasedLabel introLabel = new AntialiasedLabel();
	    localizer.localize(introLabel, "setup/extras/jlabel[@id='introduction']");
	    introLabel.setFont(
	    		introLabel.getFont().deriveFont(12f));
	    introLabel.setOpaque(false);
	    introLabel.setLineWrap(true);

	    AntialiasedLabel emailLabel = new AntialiasedLabel("E-Mail");
	    localizer.localize(emailLabel, "setup/extras/jlabel[@id='email']");
	    
	    emailField = new ReadOnlyField();	      
	    
	    AntialiasedLabel orderNumberLabel = new AntialiasedLabel("Order Number");
	    localizer.localize(orderNumberLabel, "setup/extras/jlabel[@id='ordernumber']");
	    
	    orderNumberField = new ReadOnlyField();	      
	    orderNumberField.setEditable(false);    
	    
	    AntialiasedLabel supportCodeLabel = new AntialiasedLabel("Support Code");
	    localizer.localize(supportCodeLabel, "setup/extras/jlabel[@id='supportcode']");
	    
	    supportCodeField = new ReadOnlyField();	      
	    
	    AntialiasedLabel problemLabel = new AntialiasedLabel("Problem");
	    localizer.localize(problemLabel, "setup/extras/jlabel[@id='problem']");
	    problemField = new AntialiasedTextArea();	      
	    problemField.setEditable(true);
	    
	    sendButton = new ShortcutButton(sendText);
	    sendButton.addActionListener(new LogPanelButtonListener(this));
	    
	    busyLabel = new JXBusyLabel();
	    // Hidden and idle until a request starts; setSending and showBusy make it visible.
	    busyLabel.setVisible(false);
	    busyLabel.setBusy(false);
        
        JPanel buttonPanel= new JPanel(new MigLayout("insets 0 0 0 0", "", ""));
    	buttonPanel.setOpaque(false);
    	buttonPanel.add(sendButton, "");
    	buttonPanel.add(busyLabel, "");
	    
        // With flowy each add goes into the next row of the single column, so row index 6, the
        // only growing row, is the problem scroll pane.
        setLayout( new MigLayout(
        		"novisualpadding, flowy, "
				+ "width 400:400:, hmin 30, fill", // Layout-Constraints
			 "[grow,fill]", // Column constraints
			 "[][][][][][][grow][]")); // Row constraints	

        add(introLabel, "gapbottom 20");
	    add(emailLabel, "");
	    add(emailField, "gapbottom 5");
	    add(supportCodeLabel, "");
	    add(supportCodeField, "");
	    add(problemLabel, "");
	    add(new DropScrollPane(problemField), "gapbottom 5 , h pref:30%:, wmin 200, grow");
	    add(buttonPanel, "");
	    
 	}
	

	/**
	 * Switches between idle and sending: the button text flips between sendText and cancelText,
	 * the busy label shows or hides, and the input fields are disabled while sending.
	 */
	final void setSending(boolean sending) {

		if (sending) {
			sendButton.setText(cancelText);
		} else {
			sendButton.setText(sendText);
		} 

		busyLabel.setVisible(sending);
		busyLabel.setBusy(sending);
		
		supportCodeField.setEnabled(!sending);
		emailField.setEnabled(!sending);
		orderNumberField.setEnabled(!sending);
		problemField.setEnabled(!sending);
		
	}

	public final ShortcutButton getSendButton() {
		return sendButton;
	}


	/**
	 * Shows progress text without touching the button or fields; setSending(false) hides the label
	 * again, so a status only lasts until the request finishes.
	 */
	void showBusy(String status) {
		busyLabel.setVisible(true);
		busyLabel.setBusy(true);
		busyLabel.setText(status);
	}


	/**
	 * Prefills email and order number from the stored preferences; the support code and problem
	 * are left as they are.
	 */
	public final void loadUserDetails() {
		emailField.setText(SystemPreferences.getInstance().getUserEmail()); 
		orderNumberField.setText(SystemPreferences.getInstance().getPurchaseID()); 
		
	}


	/* 
	 * process status messages from webrequests
	 */
	public final void propertyChange(PropertyChangeEvent e) {
		// OPEN and SENT only update the status text; all result handling waits for LOADED.
		if (ReadyState.OPEN == e.getNewValue()){
	          showBusy("Connected to server...");
		} 
		else if (ReadyState.SENT == e.getNewValue()) {
	          showBusy("Sending data...");
	    } else if(ReadyState.LOADED == e.getNewValue()) {   
			String response;
			// Any LOADED state ends sending mode, whether the request failed or not, so the form
			// is unlocked before any dialog is shown.
			Exception exc = request.getException(); 
	        setSending(false);
	        if (exc != null) {
	            // A socket failure gets its own dialog, and handling ends there.
	            if (exc instanceof SocketException) { 
	                try {
						MessageDialogs.showMessageDialog(this, localizer.getString("setup/extras/message[@id='neeeds_internet']"), "", JOptionPane.ERROR_MESSAGE);
					} catch (Exception e1) {
						logger.log(Level.WARNING, "", e1);
					}
	                return;
	            } else {
	                String excMessage = exc.getMessage();
	                // A parse failure on a page containing the 404 title, or any other exception,
	                // shows the generic server error; parse failures on other responses end
	                // silently.
	                if (exc instanceof SAXParseException
	                        && (!request.getResponseText()
	                                .contains("<TITLE>404 Not Found</TITLE>"))) {
	                    // parse errors of responses other than a 404 page are not shown
	                } else {
	                    showServerError();
	                }
	                return;
	            }
	        } else if (request.getResponseXML()!=null) {
	      	    try {
	      	        Node messageNode = request.getResponseXML().getElement("/message");
	      	        if (messageNode == null) {
	      	            response = request.getResponseText();
	      	        } else {
	      	            response = messageNode.getTextContent();
	      	        }
	                MessageDialogs.showMessageDialog(this, response, "", JOptionPane.INFORMATION_MESSAGE);
				} catch (Exception e1) {
					logger.log(Level.WARNING, "", e1);
				}
	        }
    	
	    }
		
	}

    /**
     * Shows the localized server error dialog, logging any failure while showing it.
     */
    private void showServerError() {
      try {
          MessageDialogs.showMessageDialog(this,localizer.getString("setup/extras/message[@id='server_error']"), "", JOptionPane.ERROR_MESSAGE);
      } catch (Exception e1) {
          logger.log(Level.WARNING, "", e1);
      }			
      return;
    }


}
