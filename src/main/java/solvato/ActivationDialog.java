/*
 * Modal licence activation dialog that stacks lazily built LoadingPanel pages in cardPanel and
 * switches cardPanel and headerPanel together under the same card name. Each page is built on its
 * first request, and a listener on its loading worker shows the card once loading finishes; later
 * requests show the existing card directly. showLicenceInfoPage uses a key fingerprint check to
 * choose between the licence info page and the enter page. Panels and listeners in the package
 * share state through this dialog's package-visible fields: licenceFile, okButton, the text
 * fields, messagePane and the validity flags. cardPanel, headerPanel and their layouts must be set
 * before any show method runs, because those methods dereference them.
 */
package solvato;

import com.l2fprod.util.OS;
import com.solvato.preferences.SystemPreferences;

import info.clearthought.layout.TableLayout;

import java.awt.CardLayout;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.io.File;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextPane;

import org.jdesktop.swingworker.SwingWorker;

public final class ActivationDialog extends JDialog {

	/**
	 * Created by getInstance and also used as the parent window of the licence file chooser.
	 */
	static ActivationDialog instance = null;
	/**
	 * Set at construction or by browsing. When it is non-null, showLicenceInfoPage skips the check
	 * and goes straight to the enter page, which shows this file's path.
	 */
	File licenceFile = null;
	PanelFactory strings;

	JPanel headerPanel;
	JPanel cardPanel;

	public ShortcutButton okButton;
	CardLayout cardLayout;
	CardLayout headerLayout;
	Logger logger = Logger.getLogger(getClass().getName());
	public ContextMenuTextField purchaseIdField;
	/**
	 * When true, closing the window asks the main window to quit instead of resetting and
	 * disposing the dialog.
	 */
	boolean quitOnClose = false;

	/**
	 * Read by updateMessages: each flag that is false adds one red line under the generic message.
	 */
	boolean osValid = true;
	boolean puidValid = true;
	boolean versionValid = true;
	private LoadingPanel enterPanel;
	private LoadingPanel licenceInfoPanel;
	LoadingPanel unusedPanel;
	LoadingPanel validPanel;
	JTextPane messagePane;
	LoadingPanel mainPanel;
	public ContextMenuTextField licenceField;

	/**
	 * The owner frame from the first call is kept; later calls return the same instance and do not
	 * use their argument.
	 */
	public static ActivationDialog getInstance(JFrame jFrame) {
		if (instance == null) {
			instance = new ActivationDialog(jFrame, null);
		}
		return instance;
	}

	ActivationDialog(JFrame owner, String initalFileName) {
		super(owner);

		if (initalFileName != null) {
			licenceFile = new File(initalFileName);
		}

		strings = PanelFactory.getInstance();
		setModal(true);
		setTitle(strings.createLabel(
						"activation/jdialog/jlabel[@id='dialog_title']").getText());
		setSize(600, 340);
		setResizable(false);

		mainPanel = new ActivationPanel(this);
		getContentPane().add(mainPanel);

		mainPanel.startLoading();

		setLocationRelativeTo(MainWindow.getInstance());

		addWindowListener(new ActivationWindowListener(this));
	}

	JPanel createBackgroundPanel() {

		// Windows image is the default and stays in use on any OS that is neither Linux nor Mac.
		String imageUrl = "/res/pics/main/activation_windows.png";
		if (!OS.isWindows()) {
			if (OS.isLinux()) {
				imageUrl = "/res/pics/main/activation_linux.png";
			} else if (OS.isMacintosh()) {
				imageUrl = "/res/pics/main/activation_mac.png";
			}
		}
		Image im = Toolkit.getDefaultToolkit().createImage(
						getClass().getResource(imageUrl));
		JPanel content = new BackgroundImagePanel(this, im);

		double rows = 30;

		// One filling column over eight rows: an 80-pixel header followed by seven 30-pixel rows,
		// 80 + 7 × 30 = 290 pixels in total.
		double[][] size = {
			// COLS
			{ TableLayout.FILL },
			// ROWS
			{ 80, rows, rows, rows, rows, rows, rows, rows }};

		// set panel layout parameters
		content.setLayout(new TableLayout(size));
		// Blocks until the image has loaded so the panel can paint it straight away; an
		// interruption is logged and the panel is still returned.
		MediaTracker mt = new MediaTracker(content);
		mt.addImage(im, 0);
		try {
			mt.waitForID(0);
		} catch (InterruptedException e) {
			logger.log(Level.WARNING, "", e);
		}
		return content;
	}

	/**
	 * messagePane must already exist, because the error panel creates it. The red lines follow the
	 * generic message in the order purchase ID, OS, version; with only osValid false the text is
	 * the generic div, a break, then one red OS div.
	 */
	void updateMessages() {
		String message = strings.getString("activation/messages/message[@id='nonvalid_message']");
		String text = "<div style=\"font-family:sans-serif;font-size:11pt;\">"
				+ message + "</div><br>";
		if (puidValid == false) {
			String puidMessage = strings.getString("activation/messages/message[@id='wrong_puid']");
			text += "<div style=\"font-family:sans-serif;font-size:11pt;color:red;\"><b>"
							+ puidMessage + "</b></div>";
		}
		if (osValid == false) {
			String osMessage = strings.getString("activation/messages/message[@id='wrong_os']");
			text += "<div style=\"font-family:sans-serif;font-size:11pt;color:red;\"><b>"
							+ osMessage + "</b></div>";
		}
		if (versionValid == false) {
			String versionMessage = strings.getString("activation/messages/message[@id='wrong_version_number']");
			text += "<div style=\"font-family:sans-serif;font-size:11pt;color:red;\"><b>"
							+ versionMessage + "</b></div>";
		}
		messagePane.setText(text);
	}

	/**
	 * The first call defers showing the card until the new panel's loader reports task_done. Later
	 * calls refresh the licence path, show the card and make OK the default button.
	 */
	public final void showEnterPage() {
		if (this.enterPanel == null) {
			this.enterPanel = new ActivationEnterPanel(this);
			SwingWorker worker2 = this.enterPanel.startLoading();

			worker2.addPropertyChangeListener(new ActivationTaskDoneListener(
							this));

			cardPanel.add("enter", this.enterPanel);
		} else {
			if (licenceFile != null) {
				licenceField.setText(licenceFile.getAbsolutePath());
			}
			cardLayout.show(cardPanel, "enter");
			headerLayout.show(headerPanel, "enter");
			if (getRootPane() != null) {
				getRootPane().setDefaultButton(okButton);
			}
		}
	}

	void showLicenceInfoPage() {
		if (licenceFile != null) {
			showEnterPage();
			return;
		}

		// A result of 1 outside the professional demo counts as activated and shows the licence
		// info page. Any other result, or the demo, shows the enter page.
		CryptoStore.getInstance();
		int res = AudioPlayer.keyFingerprint(CryptoStore.getKeyFilePath(),
						SystemPreferences.getInstance().getPurchaseID());

		if (res == 1 && !AudioPlayer.isProfessionalDemo())
		{
			if (this.licenceInfoPanel == null) {
				this.licenceInfoPanel = new ActivatedInfoPanel(this);
				SwingWorker worker = this.licenceInfoPanel.startLoading();

				worker.addPropertyChangeListener(new LicenceInfoListener(this));

				cardPanel.add("licenceInfo", this.licenceInfoPanel);
			} else {
				cardLayout.show(cardPanel, "licenceInfo");
				headerLayout.show(headerPanel, "licenceInfo");
			}
		} else {
			showEnterPage();
		}
	}

	/**
	 * Does the same as the cancel and close listeners: reset the pages, then dispose the dialog.
	 */
	static void closeDialog(ActivationDialog dialog) {
		dialog.showLicenceInfoPage();
		dialog.dispose();
	}

	/**
	 * Counterpart of the other show methods for the valid page: it is built once, with a
	 * ValidCardListener that reveals it after loading, and later calls show the existing card.
	 */
	static void showValidPage(ActivationDialog dialog) {
		if (dialog.validPanel == null) {
			dialog.validPanel = new ValidMessagePanel(dialog);
			SwingWorker worker = dialog.validPanel.startLoading();

			worker.addPropertyChangeListener(new ValidCardListener(dialog));

			dialog.cardPanel.add("valid", dialog.validPanel);
		} else {
			dialog.cardLayout.show(dialog.cardPanel, "valid");
			dialog.headerLayout.show(dialog.headerPanel, "valid");
		}
	}
}
