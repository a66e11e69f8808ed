/*
 * Builds a single modal activation dialog: an OS-specific side image next to a CardLayout that
 * switches between demo (card1), registration (card2) and connecting (card3) cards. The
 * constructor creates the JDialog and calls startLoading. loadContent, which overrides
 * LoadingPanel's hook, lays out the two panels and shows the demo card. Each card is created
 * lazily and loaded by a SwingWorker, and a property listener on that worker shows the card again
 * once loading is done. RegistrationPanel fills in the text fields, the newsletter box and the
 * request button on this object. Listeners and ConnectingPanel read them, so they stay null until
 * card2 has loaded. submitActivation posts the form over HTTPS and returns the HTTP status.
 */
package solvato;

import com.l2fprod.util.OS;
import com.solvato.preferences.SystemPreferences;

import info.clearthought.layout.TableLayout;

import java.awt.CardLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;

import org.jdesktop.swingworker.SwingWorker;

public class ActivationDialog2 extends LoadingPanel {
	/* main panel - card layout */
	private JPanel sidePanel;
	/**
	 * Holds the cards under the names card1, card2 and card3. It is package-visible so the
	 * listeners can switch cards directly.
	 */
	JPanel cardPanel;
	
	PanelFactory messages = PanelFactory.getInstance();
	
	/* cards */
	LoadingPanel demoPanel;
	/**
	 * Stays null until the first showRegistration call, then is reused on every later call.
	 */
	LoadingPanel registrationPanel;
	/**
	 * Replaced with a new panel by RequestKeyListener on every key request.
	 */
	LoadingPanel connectingPanel;
	
	CardLayout cardLayout;
	
	static Logger logger6 = Logger.getLogger(ActivationDialog2.class.getName());
	
	/* dialog */
	JDialog dialog;
	
	/* buttons AKA actions */
	ShortcutButton requestKeyButton;
	
	/**
	 * Endpoint for the activation POST, kept encrypted and decrypted by CryptoStore only inside
	 * submitActivation.
	 */
	private static String encodedUrl = "JiomAQokZ85XPF6ocbESOtHVEG3LAx4owXZ5qo22Uk3v4xroX+s8swRYOLsJWVit"; 

	/* text fields */
	ContextMenuTextField lastNameField;
	/**
	 * Set by RegistrationPanel.loadContent, like emailField and newsletterCheckBox. Read by
	 * ConnectingPanel when it submits.
	 */
	ContextMenuTextField firstNameField;
	LabeledCheckBox newsletterCheckBox;
	ContextMenuTextField emailField;
	private static boolean initialized = false;
	private static ActivationDialog2 instance;
	private SplashScreen parent;
	/**
	 * Always either de or en. It picks the suffix of the localized button image files.
	 */
	String language;

	/**
	 * Lazy singleton guarded by the class lock. The splash argument only matters on the first
	 * call; later calls return the existing dialog and ignore it.
	 */
	public static synchronized ActivationDialog2 getInstance(SplashScreen splash) {
		if (instance == null){
			instance = new ActivationDialog2(splash);
		}
		
		return instance;
	}

	private ActivationDialog2(SplashScreen parent) {
		this.parent = parent;
		
		/* load language from existing settings */
		language = SystemPreferences.getInstance().getLocale().getLanguage();
		// Any locale other than German falls back to English, so for example fr becomes en.
		if (!language.equals("de")) {
			language = "en";
		}

		/* dialog */
		Frame frame = null; 
		if (parent != null) {
			frame = parent.getFrame();
		} else {
			// With no splash screen, this relies on at least one frame already existing to own the
			// dialog.
			frame = JFrame.getFrames()[0];
		}
		dialog = new JDialog(frame);
		dialog.setTitle(messages.getString("general/dialogs/jdialog[@id='demo']/title")); 
		dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		dialog.setBounds(50, 50, 600, 380);
		dialog.setMinimumSize(new Dimension(620, 280));
		// This size overrides the 600x380 given by setBounds. The 50,50 origin only lasts until
		// setLocationRelativeTo recenters the dialog.
		dialog.setSize(684, 417);
		dialog.setResizable(true);

		dialog.setModal(true);
		
		// Centers the dialog over the main window. resizeDialog later recenters it over the splash
		// frame instead.
		dialog.setLocationRelativeTo(MainWindow.getInstance());

		// Starts building the content through LoadingPanel. The panel is then placed in the
		// dialog's content pane.
		startLoading();

		dialog.getContentPane().add(this);

		dialog.addWindowListener(new DialogWindowListener(this));
	}

	@Override
	protected final void loadContent() {
		/* setup layout */
		double[][] tLayout = { { 163, -1 }, { -1 } };
		setLayout(new TableLayout(tLayout));

		/* add subpanels */
		sidePanel = createSidePanel();
		add(sidePanel, "0,0");
		
		cardPanel = new JPanel();
		cardLayout = new CardLayout();

		cardLayout.setHgap(10);
		cardLayout.setVgap(10);
		cardPanel.setLayout(cardLayout);
		
		// The c,c alignment centers the card panel inside its cell instead of stretching it.
		add(cardPanel, "1,0,c,c");
		// Builds and shows the demo card, so the dialog always opens on card1.
		showDemo();
	}

	private JPanel createSidePanel() {
		JPanel panel;

		/* add images */
		Image image = null;

		/* what OS do we have? */
		String imagePath;
		// The Windows image is the default. It is also used for any OS that is neither Linux nor
		// Mac.
		imagePath = "/res/pics/main/activation_windows.png";
		if (OS.isWindows()) {
			/* already set */
		} else if (OS.isLinux()) {
			imagePath = "/res/pics/main/activation_linux.png";
		} else if (OS.isMacintosh()) {
			imagePath = "/res/pics/main/activation_mac.png";
		} 
		image = Toolkit.getDefaultToolkit().createImage(
				this.getClass().getResource(imagePath));

		panel = new ImagePanel(this, image);

		// Nine rows: an 80-pixel top row followed by eight rows of 30 pixels.
		double[][] sLayout = { { -1 }, { 80, 30, 30, 30, 30, 30, 30, 30, 30 } };
		panel.setLayout(new TableLayout(sLayout));

		// wait for all images to load
		MediaTracker mt = new MediaTracker(panel);
		mt.addImage(image, 0);
		try {
			// Blocks until the image is fully loaded, so the first paint shows the whole picture.
			// An interrupt is only logged.
			mt.waitForID(0);
		} catch (InterruptedException e) {
			logger6.log(Level.WARNING, "", e);
		}
		panel.setPreferredSize(new Dimension(133, 457));
		return panel;
	}

	/**
	 * Switch cardLayout to card1
	 */
	public final void showDemo() {
		// The card is built only once. Later calls just switch back to it, so its state is kept.
		if (demoPanel == null) {
			// lazily instantiated
			demoPanel = new DemoLoadingPanel(this);

			SwingWorker task = demoPanel.startLoading();
			// When loading completes, DemoTaskListener2 shows card1 again and fits the dialog
			// height to the demo background.
			task.addPropertyChangeListener(new DemoTaskListener2(this));

			cardPanel.add("card1", demoPanel);

			cardLayout.addLayoutComponent(demoPanel, "card1");
		}

		cardLayout.show(cardPanel, "card1");
	}

	/**
	 * Switch cardLayout to card2
	 */
	public final void showRegistration() {
		if (registrationPanel == null) {
			// lazily instantiated
			registrationPanel = new RegistrationPanel(this);

			// The form is built on this worker. RegistrationTaskListener shows card2 again once
			// the worker reports task_done.
			SwingWorker task = registrationPanel.startLoading();
			task.addPropertyChangeListener(new RegistrationTaskListener(this));

			cardPanel.add("card2", registrationPanel);
			
			cardLayout.addLayoutComponent(registrationPanel, "card2");
		}

		cardLayout.show(cardPanel, "card2");
	}

	/**
	 * Dispose the dialog
	 */
	public final void close() {
		dialog.dispose();
	}
	
	/**
	 * Serializes the system details, name, email, app version and newsletter choice into one POST
	 * body and sends it to the decrypted endpoint. It returns the HTTP status code. 400 (bad
	 * request) is returned whenever no response code was read, because tmpStatusCode only changes
	 * after getResponseCode succeeds.
	 */
	public static int submitActivation(String email, String firstName, String lastName, boolean newsletter) {
		TrustManager[] trustAllCerts = new TrustManager[]{new TrustAllManager()};
		
		try {
		    SSLContext sc = SSLContext.getInstance("SSL");
		
		    if (sc == null) {
		    	logger6.warning("Failed to get SSLContext");
		    } else {			    	
			    sc.init(null, trustAllCerts, null);
			    HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
			}
		    
		    HostnameVerifier hv = new DomainHostnameVerifier();
		    HttpsURLConnection.setDefaultHostnameVerifier(hv);
		} catch (Exception e) {
			logger6.log(Level.WARNING, "", e);
		}
		
		int tmpStatusCode = HttpURLConnection.HTTP_BAD_REQUEST;

		TrackingPayload trackingPayload;
		trackingPayload = new TrackingPayload();

		StringBuffer buf = new StringBuffer();
		
		SystemInfo systemInfo = new SystemInfo();
		trackingPayload.setUserName(systemInfo.userName);
		trackingPayload.setLanguage(systemInfo.language);
		trackingPayload.setOsVersion(systemInfo.osName);
		trackingPayload.detectOs();
		
		trackingPayload.setFirstName(firstName);
		trackingPayload.setLastName(lastName);
		trackingPayload.setUserId(email);
		
		trackingPayload.setAppVersion(SystemPreferences.getInstance().getSolvaToVersion());
		
		trackingPayload.setNewsletter(newsletter);

		// Writes the payload into buf, which becomes the request body.
		trackingPayload.appendTo(buf, false);
		
		try {
			String decodedUrl = CryptoStore.getInstance().decrypt(encodedUrl);
			URL url = new URL(decodedUrl);
			
			// If the decrypted URL is not https, this cast throws. The outer catch logs the
			// exception and the method returns 400.
			HttpsURLConnection urlConnection = (HttpsURLConnection) url
					.openConnection();
			logger6.info("urlConnection successfully opened");
			
			if (urlConnection == null) {
				logger6.info("Failed to open urlConnection ");
				return HttpURLConnection.HTTP_BAD_REQUEST;
			}
			
			urlConnection.setDoOutput(true);
			urlConnection.setRequestMethod("POST");
			
			OutputStreamWriter osw = null;
			// An IOException while writing or reading the response is swallowed, which leaves the
			// 400 default in place.
			try {
				osw = new OutputStreamWriter(urlConnection.getOutputStream());
				
				osw.write(buf.toString());
				
				osw.flush();
				
				urlConnection.connect();
				
				tmpStatusCode = urlConnection.getResponseCode();
				// The response message is read and discarded; only the code is used.
				urlConnection.getResponseMessage();
				
				urlConnection.disconnect();
			} catch (IOException e) {
				// keep the previous status code
			} finally {
				// If close throws, the outer catch logs it, but a status code that was already
				// read is still returned.
				if (osw != null) {
					osw.close();
				}
			}
		} catch (Exception e) {
			logger6.log(Level.WARNING, "", e);
		}
		
		return tmpStatusCode;
	}

	public final void showDialog(boolean visible) {
		// The dialog is modal, so this call blocks until the dialog is closed.
		dialog.setVisible(true);
	}

	/**
	 * Resizes and revalidates, then recenters over the splash frame, so it expects a non-null
	 * splash parent. For example, DemoTaskListener2 passes the current width and the image height
	 * plus 47.
	 */
	public final void resizeDialog(int width, int height) {
		/* adjust dialog width to remove potential white space */
		dialog.setSize(width, height);
		dialog.validate();
		dialog.setLocationRelativeTo(parent.getFrame());
	}

	/**
	 * Image button that closes the dialog to start the demo
	 */
	IconButton createStartButton() {
		IconButton button = new IconButton();
		button.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		button.addActionListener(new CloseListener3(this));
		ImageButtonUI ui = new ImageButtonUI();
		// The normal and rollover images are the same file, so hovering does not change the look.
		// The language picks, for example, b_demo_start_de.png.
		ui.image = getClass().getResource("/res/pics/main/b_demo_start_" + language + ".png");
		ui.rolloverImage = getClass().getResource("/res/pics/main/b_demo_start_" + language + ".png");
		button.setUI(ui);
		// Fixed pixel position inside the demo card. The other three buttons form a 2x2 grid at x
		// 38/261 and y 189/278.
		button.setLocation(38, 189);
		return button;
	}

	/**
	 * Image button for the activation
	 */
	IconButton createActivateButton() {
		IconButton button = new IconButton();
		button.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		button.addActionListener(new ActivateButtonListener(this));
		ImageButtonUI ui = new ImageButtonUI();
		ui.image = getClass().getResource("/res/pics/main/b_demo_activate_" + language + ".png");
		ui.rolloverImage = getClass().getResource("/res/pics/main/b_demo_activate_" + language + ".png");
		button.setUI(ui);
		button.setLocation(261, 278);
		return button;
	}

	/**
	 * Image button for buying a license
	 */
	IconButton createBuyButton() {
		IconButton button = new IconButton();
		button.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		button.addActionListener(new BuyButtonListener(this));
		ImageButtonUI ui = new ImageButtonUI();
		ui.image = getClass().getResource("/res/pics/main/b_demo_buy_" + language + ".png");
		ui.rolloverImage = getClass().getResource("/res/pics/main/b_demo_buy_" + language + ".png");
		button.setUI(ui);
		button.setLocation(38, 278);
		return button;
	}

	/**
	 * Image button for the free version
	 */
	IconButton createFreeButton() {
		IconButton button = new IconButton();
		button.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		button.addActionListener(new ShowRegistrationListener(this));
		ImageButtonUI ui = new ImageButtonUI();
		ui.image = getClass().getResource("/res/pics/main/b_demo_free_" + language + ".png");
		ui.rolloverImage = getClass().getResource("/res/pics/main/b_demo_free_" + language + ".png");
		button.setUI(ui);
		button.setLocation(261, 189);
		return button;
	}

	/**
	 * Ask the user and open the purchase web page on confirmation
	 */
	void openPurchasePage() {
		String title = messages.getString("registration/card[@id='card1']/button[@id='purchase']/text");
		String message = messages.getString("activation/messages/message[@id='open_website']");
		// A return value of 0 counts as confirmation. Any other answer leaves the browser closed.
		if (MessageDialogs.showConfirmDialog(dialog, message, title, 0) == 0) {
			try {
				DesktopUtil.openUrl(new URL("http://www.shop.example/index.php?c=cHVyY2hhc2U="));
			} catch (MalformedURLException e) {
				logger6.log(Level.WARNING, "", e);
			}
		}
	}

}
