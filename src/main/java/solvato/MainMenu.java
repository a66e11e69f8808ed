/*
 * A singleton popup menu that loads its items from localized menu definitions, hides items that do
 * not apply to the running OS, and adds each item's keyboard shortcut to its label. Clicks are
 * routed by the clicked component's name to effect windows, dialogs and main window actions. The
 * menu registers itself as an observer of the main window, and a notification carrying code 0 sets
 * the fullscreen item's label to match the window's current state.
 */
package solvato;

import com.l2fprod.util.OS;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Observable;
import java.util.Observer;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JMenuItem;

public final class MainMenu extends PreferencePopupMenu implements ActionListener,
		Observer {

	public static MainMenu instance = null;

	private PanelFactory strings = PanelFactory.getInstance();
	private String enableText;
	private String disableText;
	private Logger logger = Logger.getLogger(getClass().getName());

	/**
	 * Only the first call's button is used to build the menu; later calls return the existing
	 * instance and ignore their argument.
	 */
	public static synchronized MainMenu getInstance(JCheckBox fullscreenBtn) {
		if (instance == null) {
			instance = new MainMenu(fullscreenBtn);
		}
		return instance;
	}

	private MainMenu(final JCheckBox fullscreenBtn) {
		super();
		// Later steps search this menu for its items by name, so the items must be loaded first.
		strings.loadMenu("toolswitchpanel,menu", this, this);

		// These two labels are swapped by update depending on whether the main window is
		// fullscreen.
		this.enableText = strings.getString("toolswitchpanel/menu/jmenuitem[@id='fullscreen']/label[@id='enable']");
		this.disableText = strings.getString("toolswitchpanel/menu/jmenuitem[@id='fullscreen']/label[@id='disable']");

		// Each platform-specific item is hidden, not removed, and an item that findMenuItem cannot
		// find is skipped.
		if (!OS.isMacintosh()) { // hide mac menubar
			JMenuItem m = Localizer.getInstance().findMenuItem(this, "hide_mac_menubar");
			if (m != null) {
				m.setVisible(false);
			}
		}
		if (!OS.isWindows()) { // fullscreen
			JMenuItem m = Localizer.getInstance().findMenuItem(this, "fullscreen");
			if (m != null) {
				m.setVisible(false);
			}
		}
		if (OS.isMacintosh()) { // minimize to tray
			JMenuItem m = Localizer.getInstance().findMenuItem(this, "minimize_to_tray");
			if (m != null) {
				m.setVisible(false);
			}
		}

		// load shortcuts from shortcut manager
		Component[] bmarks = getComponents();
		// An item's label gets its shortcut only when the shortcut text is non-empty; for example,
		// "Quit" with shortcut "Ctrl+Q" becomes "Quit (Ctrl+Q)".
		for (Component mi : bmarks) {
			if (mi instanceof JMenuItem) {
				String name = mi.getName();
				String shortcut = ShortcutManager.getInstance()
							.getShortcutText(name);
				if (!shortcut.equals("")) {
					String text = ((JMenuItem) mi).getText();
					text += " (" + shortcut + ")";
					((JMenuItem) mi).setText(text);
				}
			}
		}

		// Registering here means main window notifications reach update for the whole life of the
		// menu.
		MainWindow.getInstance().addObserver(this);
		addPopupMenuListener(new MainMenuPopupMenuListener(this, fullscreenBtn));
	}

	public void actionPerformed(ActionEvent e) {
		// Routing uses the component's name rather than its text, so the shortcut suffixes and
		// fullscreen labels have no effect on which branch runs.
		String action = ((Component) e.getSource()).getName();
		this.setVisible(false);

		if (action.equals("create_effects_echo")) {
			// Each click opens a new frame with a fixed, non-resizable size.
			EchoPanel ep = new EchoPanel();
			JFrame f = new JFrame("SoundDeck-Effect: ECHO");
			f.add(ep);
			f.setResizable(false);
			f.setBounds(50, 50, 310, 200);
			f.setVisible(true);
		} else if (action.equals("create_effects_compressor")) {
			CompressorPanel cp = new CompressorPanel();
			JFrame f = new JFrame("SoundDeck-Effect: COMPRESSOR");
			f.add(cp);
			f.setResizable(false);
			f.setBounds(50, 50, 420, 200);
			f.setVisible(true);
		} else if (action.equals("check_for_updates")) {
			MainWindow.getInstance().checkForUpdates();
		} else if (action.equals("switch_to_minimode")) {
			MainWindow.getInstance();
			MainWindow.showStartupDialog();
		} else if (action.equals("minimize_to_tray")) {
			MainWindow.getInstance().startDockHelper();
		} else if (action.equals("preferences")) {
			MainWindow.getInstance().showPreferences();
		} else if (action.equals("show_shortcuts")) {
			GlassPane g = MainWindow.getInstance().getGlassPaneOrNull();
			if (g != null) {
				g.setVisible(!g.isVisible());
			}
		} else if (action.equals("about")) {
			SplashScreen.getInstance().hideProgressBar(true);
		} else if (action.equals("fullscreen")) {
			MainWindow mw = MainWindow.getInstance();
			mw.setFullscreen(!mw.isFullscreen());
			// Calling update directly with code 0 relabels the item at once, through the same path
			// a main window notification would take.
			update(null, 0);
		} else if (action.equals("purchase")) {
			String title = strings.createLabel("activation/jdialog[@id='activation']/jbutton[@id='purchase']").getText();
			String message = strings.getString("activation/messages/message[@id='open_website']");

			// The website is opened only when the dialog returns 0.
			if (MessageDialogs.showConfirmDialog(MainWindow.getInstance(),
							message, title, 0) == 0) {
				try {
					DesktopUtil.openUrl(new URL(
									"http://www.sounddeck.example/index.php?uma=5"));
				} catch (MalformedURLException e1) {
					// A malformed URL is only logged, and the menu then stays closed.
					logger.log(Level.WARNING, "", e1);
				}
			}
		} else if (action.equals("activate")) {
			ActivationDialog d = ActivationDialog.getInstance(MainWindow.getInstance());
			d.setVisible(true);
		} else if (action.equals("hide_mac_menubar")) {
			if (OS.isMacintosh()) {
				MainWindow.getInstance();
				MainWindow.toggleDockHidden();
			}
		} else if (action.equals("quit")) {
			MainWindow.getInstance().requestQuit(false);
		}
	}

	protected final void firePopupMenuCanceled() {
		super.firePopupMenuCanceled();
	}

	protected final void firePopupMenuWillBecomeInvisible() {
		super.firePopupMenuWillBecomeInvisible();
	}

	protected final void firePopupMenuWillBecomeVisible() {
		super.firePopupMenuWillBecomeVisible();
	}

	public final void update(Observable observ, Object arg) {
		// The argument must be an Integer, and any code other than 0 is ignored.
		int catCode = ((Integer) arg).intValue();
		if (catCode == 0) {
			JMenuItem fullscreen = Localizer.getInstance().findMenuItem(this, "fullscreen");

			if (MainWindow.getInstance().isFullscreen()) {
				fullscreen.setText(this.disableText);
			} else {
				fullscreen.setText(this.enableText);
			}
		}
	}
}
