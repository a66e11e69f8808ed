/*
 * Shows a modal demo dialog, created once per run, with a system-specific picture on the left and
 * one card on the right holding continue and buy buttons. The constructor configures the window,
 * starts loading this panel and then shows it. loadContent lays out the panel and creates and
 * loads the card. When the card's worker reports "task_done", DemoTwoTaskListener resizes the
 * dialog through resizeDialog, and close disposes the window.
 */
package solvato;

import com.l2fprod.util.OS;
import com.solvato.preferences.SystemPreferences;

import info.clearthought.layout.TableLayout;

import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

import org.jdesktop.swingworker.SwingWorker;

public class DemoTwoDialog extends LoadingPanel {
	/*
	 * singleton
	 */
	private static DemoTwoDialog instance;
	
	/**
	 * Lazily creates the instance under the class lock; only the first call's owner is used.
	 */
	public static synchronized DemoTwoDialog getInstance(MainWindow owner) {
        if (instance == null) {
        	instance = new DemoTwoDialog(owner);
        }
        return instance;
    }
	
	/*
	 * logger
	 */
	static Logger logger = Logger.getLogger(DemoTwoDialog.class.getName());
	
	/*
	 * containers
	 */
	private JPanel imagePanel;
	
	JPanel cardPanel;
	
	/*
	 * wizard cards
	 */
	LoadingPanel card;
	
	CardLayout cardLayout;	
	
	/*
	 * window accessories 
	 */
	PanelFactory messages;
	
	JDialog dialog;
	
	/*
	 * data containers
	 */
	private MainWindow owner;
	
	String language;
	
	private DemoTwoDialog(MainWindow owner) {
		this.owner = owner;
		messages = PanelFactory.getInstance();
		language = SystemPreferences.getInstance().getLocale().getLanguage();
		// Any language but "de" becomes "en", e.g. "it" becomes "en", matching the two picture
		// sets the card loads.
		if(!language.equals("de")) {
			language = "en";
		}
		
		dialog = new JDialog(owner);
		dialog.setTitle(messages.getString("general/dialogs/jdialog[@id='demo']/title"));
		dialog.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		dialog.setBounds(50, 50, 600, 380);
		// The final starting size is 670x440, since setSize overrides setBounds, and the next line
		// centres the dialog over the main window.
		dialog.setSize(670, 440);
		dialog.setResizable(true);
		dialog.setModal(true);
		dialog.setLocationRelativeTo(MainWindow.getInstance());
		
		this.startLoading();
		
		// assembly containers
		dialog.getContentPane().add(this);
		
		dialog.addWindowListener(new DemoTwoWindowListener(this));
		
		// Because the dialog is modal, the constructor blocks here until it is closed, so the
		// first getInstance call returns only afterwards, while it still holds the class lock.
		dialog.setVisible(true);
	}
	
	@Override
	protected final void loadContent() {
		// initialize layout
		double[][] mainSize = {{163, TableLayout.FILL}, {TableLayout.FILL}};
		// A 163-pixel column for the image panel and a filling column for the cards, in one
		// full-height row.
		TableLayout mainLayout = new TableLayout(mainSize);
		this.setLayout(mainLayout);
		
		/*
		 * image panel
		 */
		imagePanel = createImagePanel();
		this.add(imagePanel, "0,0");
  	
		/*
		 * card panel
		 */
        // initialize and embed card panel
		cardPanel = new JPanel();
        cardLayout = new CardLayout();
        cardLayout.setHgap(10);
        cardLayout.setVgap(10);
        cardPanel.setLayout(cardLayout);
        
        this.add(cardPanel, "1,0");
          
        // add wizard panel to card panel
        if(card == null) {
        	// Stored in card before startLoading, because DemoTwoCard styles itself through this
        	// field; the card is built only once.
        	card = new DemoTwoCard(this);
        	SwingWorker loadingTask = card.startLoading();
            loadingTask.addPropertyChangeListener(new DemoTwoTaskListener(this));
            cardPanel.add("card1", card);
            cardLayout.addLayoutComponent(card, "card1");
        }
        // Only "card1" exists; the task listener shows it again after loading.
        cardLayout.show(cardPanel, "card1");
	}

	private JPanel createImagePanel() {
		// load image
		String resourceLoc = "/res/pics/main/activation_windows.png";
		// Systems other than Linux or Mac keep the Windows picture.
		if(!OS.isWindows()) {
			if(OS.isLinux()) {
				resourceLoc = "/res/pics/main/activation_linux.png";
			} else if(OS.isMacintosh()) {
				resourceLoc = "/res/pics/main/activation_mac.png";
			}
		}
		Image image = Toolkit.getDefaultToolkit().createImage(this.getClass().getResource(resourceLoc));
		// create panel
		JPanel imagePanel = new DemoTwoImagePanel(this, image);
		// create layout
		double[][] size = {{TableLayout.FILL},{80,30,30,30,30,30,30,30,30}};
		TableLayout layout = new TableLayout(size);
		imagePanel.setLayout(layout);
		// block until image is loaded
    	MediaTracker mtracker = new MediaTracker(imagePanel);
		mtracker.addImage(image, 0);
		try {
			// Blocks until the image is loaded or has failed; an interruption is logged and the
			// panel is returned anyway.
			mtracker.waitForID(0);
		} catch (InterruptedException e) {
			logger.log(Level.WARNING, "", e);
		}
		// set image panel size
		imagePanel.setPreferredSize(new Dimension(133,457));
		// return
		return imagePanel;
	}
	
	/**
	 * Disposes the window only; the instance stays stored, so later getInstance calls return this
	 * same object.
	 */
	public final void close() {
		dialog.dispose();
	}
	
	public final void resizeDialog(int width, int height) {
		dialog.setSize(width, height);
		dialog.validate();
		// Re-centres after resizing, so a height change from the task listener keeps the dialog
		// over its owner.
		dialog.setLocationRelativeTo(owner);
	}
	
	// asks for confirmation, then opens the purchase page
	void openPurchaseWebsite() {
		String title = messages.getString("registration/card[@id='card1']/button[@id='purchase']/text");
		String message = messages.getString("activation/messages/message[@id='open_website']");
		// Only a confirmation result of 0 opens the page; the catch below is required by the URL
		// constructor and just logs.
		if(MessageDialogs.showConfirmDialog(dialog, message, title, 0) == 0) {
			try {
				DesktopUtil.openUrl(new URL("http://www.djsoft.example/index.php?c=cHVyY2hhc2U="));
			} catch (MalformedURLException e) {
				logger.log(Level.WARNING, "", e);
			}
		}
	}
}
