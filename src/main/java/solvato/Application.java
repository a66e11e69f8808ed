/*
 * Shows a centred nag window over the disabled main window, with a licence message, purchase,
 * activate and demo buttons, and a close button that stays disabled while a countdown drawn in
 * paint runs down. The window is a lazily created singleton, and buildUi runs once, on the first
 * call to show or showCloseButton. show stores callbacks and starts a timer whose listener lowers
 * countdown and enables the close button at zero. The close listener re-enables the main window
 * and runs the callbacks unless showCloseButton has set dismissed. Showing or hiding also switches
 * silent mode in the system preferences.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.JWindow;
import javax.swing.Timer;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

public final class Application extends JWindow {

	private static Application instance = null;

	PanelFactory strings;
	private Image background;
	private String licenceMessage;
	/**
	 * Seconds left before the close button unlocks; the timer listener lowers it and paint draws
	 * it while it is non-zero.
	 */
	int countdown = 25;
	private Font font;
	/**
	 * Window-relative hot spot shared by the cursor and click listeners, spanning x 353 to 508 and
	 * y 380 to 425, so its top edge sits on the countdown's baseline.
	 */
	Rectangle linkArea = new Rectangle(353, 380, 155, 45);
	Timer timer;
	ShortcutButton closeButton;
	Logger logger = Logger.getLogger(getClass().getName());

	private boolean initialized = false;
	private JTextPane messageArea;
	private JScrollPane scrollPane;
	/**
	 * When true, the close listener disposes the window without running the callbacks.
	 */
	boolean dismissed = false;
	/**
	 * Actions passed to show; the close listener runs them in order.
	 */
	Runnable[] callbacks;

	/**
	 * Synchronized so that two threads making the first call at once still create only one window.
	 */
	public static synchronized Application getInstance() {
		if (instance == null) {
			instance = new Application();
		}
		return instance;
	}

	private Application() {
		super(MainWindow.getInstance());
		strings = PanelFactory.getInstance();
		font = SkinManager.getInstance().boldLabelFont.deriveFont(56.0f);
	}

	/**
	 * Can be called again after a close: buildUi is skipped on later calls, but a new timer is
	 * created and started each time.
	 */
	public final void show(Runnable ... callbacks) {
		this.callbacks = callbacks;
		// The main window stays disabled until the close listener enables it again, so the user
		// has to deal with this window first.
		MainWindow.getInstance().setEnabled(false);

		if (!initialized) {
			buildUi();
		}
		timer = new Timer(1200, new CountdownTimerListener(this));
		// The first tick comes after 1000 ms and later ticks every 1200 ms, so starting from 25
		// the close button unlocks after 1000 + 24 × 1200 = 29800 ms.
		timer.setInitialDelay(1000);
		timer.start();

		setAlwaysOnTop(true);
		setVisible(true);
	}

	@Override
	public void setVisible(boolean b) {
        SystemPreferences.getInstance().setSilentMode(b);

		super.setVisible(b);
	}

	/**
	 * Shows the window with the close button already usable; no timer is started, and the zeroed
	 * countdown makes paint draw no number.
	 */
	public final void showCloseButton() {
		dismissed = true;
		MainWindow.getInstance().setEnabled(false);
		countdown = 0;

		// scrollPane and closeButton are created in buildUi, so it must run before they are used
		// below.
		if (!initialized) {
			buildUi();
		}

		scrollPane.getVerticalScrollBar().setValue(1);
		closeButton.setEnabled(true);
		closeButton.setText(strings.getString("activation/jdialog[@id='activation']/jbutton[@id='close']/text"));
		setVisible(true);
	}

	/**
	 * Uses absolute layout: the window takes the background image's size and is centred on screen,
	 * so a 640 by 480 image on a 1920 by 1080 screen lands at x 640, y 300. Every child gets fixed
	 * pixel bounds on that image.
	 */
	private void buildUi() {
		setLayout(null);

		licenceMessage = strings.getString("main/startup_licence_message3");
		// Wrapped in a div with a sans-serif 12pt font, because the pane below renders the message
		// as HTML.
		licenceMessage = "<div style=\"font-family:sans-serif;font-size:12pt;\">" + licenceMessage + "</div>";

		addMouseListener(new SplashLinkClickListener(this));
		addMouseMotionListener(new SplashCursorListener(this));

		Toolkit kit = Toolkit.getDefaultToolkit();
		Dimension screenSize = kit.getScreenSize();

		ImageIcon popup = new ImageIcon(getClass().getResource("/res/pics/main/popup.png"));
		background = popup.getImage();

		int width = background.getWidth(null);
		int height = background.getHeight(null);
		int x = (screenSize.width - width) / 2;
		int y = (screenSize.height - height) / 2;

		setSize(width, height);
		setLocation(x, y);
		setBackground(Color.DARK_GRAY);

		JLabel label = new JLabel(popup);
		int w = popup.getIconWidth();
        int h = popup.getIconHeight();
        label.setSize(w, h);

		messageArea = new JTextPane();
		messageArea.setEditable(false);
		messageArea.setContentType("text/html");
		Style style = messageArea.addStyle("popup", null);
		StyleConstants.setFontFamily(style, "sans-serif");
		StyleConstants.setFontSize(style, 19);
		StyledDocument docStyled = messageArea.getStyledDocument();
		docStyled.setLogicalStyle(0, style);

		messageArea.setLocation(173, 100);
		messageArea.setSize(305, 196);
		messageArea.setText(licenceMessage);
		// The text pane, the scroll pane and its viewport are all made transparent so the
		// background image shows through the message.
		messageArea.setOpaque(false);
		scrollPane = new JScrollPane(messageArea);
		scrollPane.setOpaque(false);
		scrollPane.getViewport().setOpaque(false);
		scrollPane.setBounds(173, 133, 305, 163);
		add(scrollPane);

		ShortcutButton button = strings.createButton("activation/jdialog/jbutton[@id='purchase']");
		button.setEnabled(true);
		button.setLocation(164, 312);
		button.setSize(150, 30);
		button.addActionListener(new PurchaseButtonListener(this));
		add(button);

		button = strings.createButton("activation/jdialog/jbutton[@id='activate']");
		button.setEnabled(true);
		button.setLocation(336, 312);
		button.setSize(150, 30);
		button.addActionListener(new ActivateButtonListener(this));
		add(button);

		button = strings.createButton("activation/jdialog/jbutton[@id='try_demo']");
		button.setEnabled(true);
		button.setLocation(164, 348);
		button.setSize(150, 30);
		button.addActionListener(new TryDemoButtonListener(this));
		add(button);

		closeButton = new ShortcutButton();
		closeButton.setLocation(336, 348);
		closeButton.setSize(150, 30);
		closeButton.setForeground(Color.red);
        closeButton.setText(strings.getString("main/l_start"));
		// Enabled later by the countdown listener when countdown reaches 0, or at once by
		// showCloseButton.
		closeButton.setEnabled(false);
		closeButton.addActionListener(new SplashCloseListener(this));
		add(closeButton);

		// Added last, so the image label sits behind every earlier child in the z-order.
		add(label);

		initialized = true;
	}

	public final JWindow getWindow() {
		return this;
	}

	/**
	 * Draws the countdown on top of the painted children in a 56 pt bold font. Two-digit values
	 * start at x 370 and single digits at x 390, so the number stays roughly in place, and 0 draws
	 * nothing.
	 */
	@Override
	public final void paint(Graphics g) {
		super.paint(g);
		Graphics2D g2d = (Graphics2D) g;
		g2d.setColor(Color.black);
		g2d.setFont(null);
		g2d.setColor(SkinManager.black);

        g2d.setRenderingHints(SkinManager.getInstance().renderingHints);

	    g2d.setFont(font);

			if (countdown != 0) {
				if (countdown > 9) {
					g2d.drawString(String.valueOf(countdown), 370, 380);
				} else {
					g2d.drawString(String.valueOf(countdown), 390, 380);
				}
			}
	}

}
