/*
 * Builds and owns the single application frame. The private constructor sizes it from the loaded
 * skin, hooks the Mac title bar, and installs the main panel, listeners and glass pane.
 * initializeMainPanel later fills that panel with the players, the card-switched tools and the key
 * bindings while advancing the splash screen. Window state follows the screen: when the default
 * display mode equals the skin size the frame is maximized, and setFullscreen switches the display
 * mode to the skin size and back through applyDisplayMode. Pending ID3 tag writes collect in a
 * duplicate-free queue that saveId3Tags drains, and requestQuit confirms with the user before
 * running a shutdown worker.
 */
package solvato;

import com.l2fprod.gui.plaf.skin.SkinTitlePane;
import com.l2fprod.gui.plaf.skin.SkinWindowButton;
import com.l2fprod.util.OS;
import com.solvato.macfilechooser.NativeFileChooserMac;
import com.solvato.preferences.SystemPreferences;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.DisplayMode;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Rectangle;
import java.lang.reflect.Constructor;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ListIterator;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Action;
import javax.swing.FocusManager;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.ProgressMonitor;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

public class MainWindow extends IconFrame {

  /**
   * Created lazily by getInstance; every other static helper here reaches the frame through it.
   */
  private static MainWindow instance       = null;

  /**
   * Fixed frame size taken from the skin, set in the constructor and by applySkinSize;
   * getMinimumSize and getPreferredSize return it, so layout always asks for exactly this size.
   */
  public Dimension          skinSize;

  MainPanel                 mainPanel;

  private String            resourcePath   = "/res/pics/";

  /**
   * Track2 entries waiting for their ID3 tags to be written; queueId3Save keeps out entries
   * already present by equals, and saveId3Tags removes only those it saved, so failures stay for
   * the next call.
   */
  private Vector            id3SavingQueue;

  Logger                    logger         = Logger.getLogger(getClass().getName());

  private ScreenDockHelper  dockHelper;

  /**
   * Captured on the first call to isScreenMatchingSkin or applyDisplayMode and never replaced, so
   * later comparisons and restores use the mode found before any switch.
   */
  private DisplayMode       originalDisplayMode;

  private GraphicsDevice    graphicsDevice;

  /**
   * Rebuilt on each applyDisplayMode call; leaveFullscreen acts only once it exists.
   */
  private DisplayMode       fullscreenDisplayMode;

  /**
   * Set true only after a successful switch to the skin-sized mode, and false after a successful
   * restore.
   */
  private boolean           fullScreen     = false;

  private Observable        observable     = new Observable();

  /**
   * Location before entering fullscreen, restored by setFullscreen(false); the constructor seeds
   * it with the centred start position.
   */
  private Point             savedLocation;

  private Skin2             skinLoader;

  /**
   * Synchronized so concurrent first calls cannot run the constructor twice; the first caller pays
   * for building the whole frame.
   */
  public static synchronized MainWindow getInstance() {
    if (MainWindow.instance == null) {
      MainWindow.instance = new MainWindow();
    }
    return MainWindow.instance;
  }

  private MainWindow() {
    
    // Title bar hooks come first, then MacIntegration is loaded reflectively through its
    // MainWindow constructor; any reflective failure is only logged, so startup continues without
    // it.
    if (OS.isMacintosh()) {
      this.installTitleBarHooks();
      try {
        Class integrationClazz;
        if ((integrationClazz = Class.forName("com.solvato.main.view.MacIntegration")) != null) {
          Constructor c;
          if ((c = integrationClazz.getConstructor(MainWindow.class)) != null) {
            c.newInstance(this);
          }
        }
      } catch (Exception ex) {
        this.logger.log(Level.WARNING, "", ex);
      }
    }

    this.updateTitle();
    // Replaces the classpath resource folder name with the file path of that resource.
    this.resourcePath = this.getClass().getResource(this.resourcePath).getFile();

    this.id3SavingQueue = new Vector(2);
    // The frame takes no action on its own when closed, leaving closing to the registered window
    // listener.
    this.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
    
    // init skin
    this.skinLoader = Skin2.getInstance();

    if (this.skinLoader == null) {
      this.logger.warning("No skin loaded!");
    } else {
      this.logger.info("Creating Main GUI Skin...");

      // If the skin cannot report its size, the warning is logged and skinSize stays null.
      try {
        this.skinSize = this.skinLoader.getSize();
        this.setSize(this.skinSize);
        this.setMinimumSize(this.skinSize);
        this.setMaximumSize(this.skinSize);
      } catch (Exception ex) {
        this.logger.log(Level.WARNING, "Skin is corrupt! Couldn't read all settings", ex);
      }
    }

    this.mainPanel = new MainPanel();

    this.getContentPane().setLayout(new BorderLayout());
    this.getContentPane().add(this.mainPanel, BorderLayout.CENTER);

    this.setResizable(true);
    // Minimum, maximum and current size become the same, so even though the frame is resizable its
    // size cannot change.
    this.applySkinSize(skinSize);
    MainWindowListener listener = new MainWindowListener(this);

    
    this.addWindowListener(listener);
    this.addComponentListener(listener);
    this.addWindowStateListener(listener);

    // Centres the frame before WindowStateStore registration and before savedLocation is taken, so
    // a later setFullscreen(false) has a location to return to.
    this.setLocationRelativeTo(null);
    WindowStateStore.getInstance().registerFrame(this);
    this.savedLocation = this.getLocation();
    
    this.setGlassPane(new GlassPane(this.mainPanel));
  }

  /**
   * Reaches into the skin's title pane at layered-pane index 1. It enables the Minimize button's
   * action and adds MinimizeActionListener, and adds IconifyActionListener to the system-menu item
   * whose action is an IconifyAction. Any exception, such as a missing component or a failed cast,
   * is logged and the hooks are skipped.
   */
  private void installTitleBarHooks() {

    int pcount, ccount;
    try {
      if ((pcount = this.getLayeredPane().getComponentCount()) < 0) {
        return;
      }
      Component panel = this.getLayeredPane().getComponent(1);
      // Workaround to access the system menu of the internal frame
      if (panel instanceof SkinTitlePane) {
        SkinTitlePane mypanel = (SkinTitlePane) panel;
        ccount = mypanel.getComponentCount();

        for (int i = 0; i < ccount; i++) {
          Component button = mypanel.getComponent(i);
          if (button instanceof SkinWindowButton) {
            SkinWindowButton b;
            if ((b = (SkinWindowButton) button).getActionCommand().equals("Minimize")) {
              // Activate Minimize button
              Action a;
              if ((a = b.getAction()) != null) {
                a.setEnabled(true);
              }
              b.addActionListener(new MinimizeActionListener(this));
            }
          } else if (button instanceof SkinTitlePane.SystemMenuBar) {
            SkinTitlePane.SystemMenuBar sysmenu = (SkinTitlePane.SystemMenuBar) button;
            JMenu menu = (JMenu) sysmenu.getComponent(0);
            for (int j = 0; j < menu.getMenuComponentCount(); j++) {
              Component menuitem = menu.getMenuComponent(j);
              if (menuitem instanceof JMenuItem) {
                JMenuItem jm = (JMenuItem) menuitem;
                if (jm.getAction() instanceof SkinTitlePane.IconifyAction) {
                  jm.addActionListener(new IconifyActionListener(this));
                }
              }
            }
          }
        }
      }

    } catch (Exception ex) {
      this.logger.log(Level.WARNING, "", ex);
    }

  }

  /**
   * Compares the default screen's original display mode with the skin size. For example, a
   * 1024x768 skin gives true on a 1024x768 screen and false on 1280x1024. It returns false when
   * either size is unavailable.
   */
  public final boolean isScreenMatchingSkin() {

    Dimension guiSize = this.skinLoader.getSize();
    DisplayMode mode;
    if ((mode = this.originalDisplayMode) == null) {
      GraphicsEnvironment gEnv;
      if ((gEnv = GraphicsEnvironment.getLocalGraphicsEnvironment()) == null) {
        this.logger.info("!graphics environment is null");
      } else {
        if ((graphicsDevice = gEnv.getDefaultScreenDevice()) == null) {
          this.logger.info("!defaultScreenDevice is null!");
        } else {
          this.originalDisplayMode = (mode = graphicsDevice.getDisplayMode());
        }
      }
    }

    return (guiSize != null && mode != null && (mode.getWidth() == guiSize.width) && (mode.getHeight() == guiSize.height)) ? true
        : false;
  }

  /**
   * The flag is inverted before reaching HideDock, so hideDock(false) passes true.
   */
  public static void hideDock(boolean b) {
    NativeFileChooserMac.HideDock(!b);
  }

  public final void updateTitle() {
    String version = SystemPreferences.getInstance().getSolvaToVersion();

    // Produces a title of the form "<product> - V.<version>".
    this.setTitle(AudioPlayer.getProductName() + " - V." + version);

  }

  /**
   * Pins the minimum, maximum and current size to a fresh Dimension. The maximized bounds become a
   * rectangle of the same size at the screen origin, so maximizing never enlarges the frame.
   */
  public final void applySkinSize(Dimension skinSize) {
    this.skinSize = skinSize;

    Dimension size = new Dimension(skinSize.width, skinSize.height);
    this.setMaximizedBounds(new Rectangle(skinSize.width, skinSize.height));
    this.setMaximumSize(size);
    this.setMinimumSize(size);
    this.setSize(size);
  }

  public final MainPanel getMainPanel() {
    return this.mainPanel;
  }

  public final void addObserver(Observer observer) {
    this.observable.addObserver(observer);
  }

  public final void queueId3Save(Track2 file) {
    if (!this.id3SavingQueue.contains(file)) {
      this.id3SavingQueue.add(file);
    }
  }

  /**
   * Tries every queued track. When a save succeeds the entry at i is removed and i is decremented,
   * so the next entry, which shifts into slot i, is not skipped. For example, with [A,B,C] and A
   * saved, i becomes -1 and then 0, and B is tried next. The warning fires if the removed element
   * is not the track just saved.
   */
  public final void saveId3Tags() {
    Id3Service id3Service = Id3Service.getInstance();

    for (int i = 0; i < this.id3SavingQueue.size(); i++) {
      Track2 file = (Track2) this.id3SavingQueue.get(i);

      boolean saved;
      if (saved = id3Service.saveTags(file, false)) {
        Track2 removed = (Track2) this.id3SavingQueue.remove(i);
        i--;
        if ((removed == null) || (!removed.equals(file))) {
          this.logger.warning("Failed removing file from id3SavingQueue. File=" + file);
        }
        this.logger.info("ID3 tag for " + file + " successfully updated and removed from IDSavingQueue.");
      }
    }
  }

  public final DualSoundPlayerPanel getDualSoundPlayer() {
    return this.mainPanel.dualSoundPlayer;
  }

  public final GlassPane getGlassPaneOrNull() {
    Component comp;
    if ((comp = this.getGlassPane()) instanceof GlassPane) {
      return (GlassPane) comp;
    }
    return null;
  }

  public Dimension getMinimumSize() {
    return this.skinSize;
  }

  public Dimension getPreferredSize() {
    return this.skinSize;
  }

  /**
   * Must run after the constructor because it fills mainPanel. The steps are: the card panel in
   * the centre, the dual player at the top, the model built from both players' settings, then the
   * mixer, master effects and library cards. The tool switch goes at the bottom, then key bindings
   * and focus policy are installed, and window state and finishStartup come last. Each step
   * reports splash progress from 75 to 90.
   */
  public final void initializeMainPanel() {

    MainPanel mainPanel = this.mainPanel;
    this.mainPanel.setBackground(SkinManager.textBlack);
    this.mainPanel.setLayout(new BorderLayout());
    mainPanel.cardPanel = new JPanel();
    mainPanel.cardPanel.setLayout(new CardLayout());
    mainPanel.cardPanel.setOpaque(false);

    mainPanel.add(mainPanel.cardPanel, BorderLayout.CENTER);

    Stopwatch sw;
    (sw = new Stopwatch()).start();

    SplashScreen splashScreen = SplashScreen.getInstance();
    // SETUP DUAL PLAYER
    mainPanel.logger.finer("Create DualSoundPlayer...");

    splashScreen.setProgress(75, "Creating SoundPlayers...");

    mainPanel.dualSoundPlayer = DualSoundPlayerPanel.getInstance();
    ((BorderLayout) mainPanel.getLayout()).setVgap(0);

    SoundPlayerPanel player1, player2;
    mainPanel.add(mainPanel.dualSoundPlayer, BorderLayout.NORTH);

    // initialize player and tovController
    ModelFactory.getInstance().createTovModel((player1 = (mainPanel.dualSoundPlayer).firstPlayer).settings,
        (player2 = (mainPanel.dualSoundPlayer).secondPlayer).settings);

    mainPanel.logger.finer("Finished Creating DualSoundPlayer: " + sw.stop());
    ModelFactory.getInstance();
    // Restarts the shared stopwatch so each section logs only its own elapsed time.
    sw.start();

    // MIXER
    splashScreen.setProgress(80, "Creating Mixer...");
    mainPanel.mixerPanel = AppContext.getInstance();
    mainPanel.cardPanel.add(mainPanel.mixerPanel, "mixer");
    mainPanel.logger.info("Creating Mixer - Finished. " + sw.stop());
    if (AudioPlayer.isFeatureAvailable(9)) {
      sw.start();
      // MASTER EFFECTS
      splashScreen.setProgress(82, "Creating Master Effects...");
      if (AudioPlayer.isFeatureAvailable(9)) {
        mainPanel.masterEffectsPanel = MasterEffectsPanel.getInstance();
        mainPanel.cardPanel.add(mainPanel.masterEffectsPanel, "master_effects");
      }
      mainPanel.logger.info("Creating Master Effects - Finished. " + sw.stop());
    }

    sw.start();

    // FILE ARCHIVE
    splashScreen.setProgress(85, "Creating FileArchive...");
    mainPanel.fileArchivePanel = LibraryPanel.getInstance();
    mainPanel.cardPanel.add(mainPanel.fileArchivePanel, "filearchive");
    mainPanel.logger.info("Creating FileArchive - Finished. " + sw.stop());

    // TOOLSWITCH PANEL
    mainPanel.logger.info("Creating ToolSwitchPanel...");
    mainPanel.toolSwitchPanel = ToolSwitchPanel.getOrCreate(mainPanel);
    mainPanel.add(mainPanel.toolSwitchPanel, BorderLayout.SOUTH);

    String tool;
    // The preference value must equal a card name ("mixer", "filearchive" or "master_effects");
    // any other value selects no card here.
    if ((tool = SystemPreferences.getInstance().getSwitchTool()).equals("mixer")) {
      mainPanel.showMixer();

    } else if (tool.equals("filearchive")) {
      mainPanel.showFileArchive();

    } else if (tool.equals("master_effects")) {
      mainPanel.showMasterEffects();
    }

    splashScreen.setProgress(90, "Loading Keyboard Mapping...");

    // KEYBINDINGS
    mainPanel.logger.finer("Create InputMap and ActionMap...");
    ShortcutManager keyManager;
    (keyManager = ShortcutManager.getInstance()).component = mainPanel;

    PlayerKeyBindings bindings1;
    (bindings1 = new PlayerKeyBindings(1)).bindTo(keyManager.component);

    PlayerKeyBindings bindings2;
    (bindings2 = new PlayerKeyBindings(2)).getActionMap().setParent(bindings1.getActionMap());
    bindings2.bindTo(keyManager.component);

    ShortcutManager.getInstance().loadLastKeyMapping();

    FocusOrderPolicy focusPolicy;
    // The same policy is set globally and on this frame, and the frame is marked as the provider
    // for its own components.
    FocusManager.getCurrentKeyboardFocusManager().setDefaultFocusTraversalPolicy(
        (focusPolicy = FocusOrderPolicy.getInstance()));
    this.setFocusTraversalPolicy(focusPolicy);
    this.setFocusTraversalPolicyProvider(true);

    this.applyWindowState();

    ApplicationLoader.getInstance().finishStartup();

  }

  /**
   * When the screen matches the skin, the frame is maximized on non-Mac systems and
   * hideDock(false) is called on Mac. Otherwise the frame returns to normal state, and on Mac
   * hideDock(true) is called.
   */
  public final void applyWindowState() {
    if (this.isScreenMatchingSkin()) {

      if (!OS.isMacintosh()) {
        this.setExtendedState(JFrame.MAXIMIZED_BOTH);
      } else {
        MainWindow.hideDock(false);
      }
    } else {
      this.setExtendedState(JFrame.NORMAL);
      if (OS.isMacintosh()) {
        MainWindow.hideDock(true);
      }
    }
  }

  public final boolean isFullscreen() {
    return this.fullScreen;
  }

  /**
   * Creates the helper once and reuses it; every call re-enables tray mode.
   */
  public final void startDockHelper() {
    if (this.dockHelper == null) {
      this.dockHelper = new ScreenDockHelper();
    }
    this.dockHelper.setTrayMode(true);

  }

  /**
   * Confirmation is shown when any player engine is playing or the preference asks for it, unless
   * isForceQuit is set. Only the first option (Yes) quits. On quit, the progress monitor pops up
   * with no delay, the frame is disabled against further input, and the shutdown worker starts.
   * The method returns true when shutdown has started and false when the user declined.
   */
  public final boolean requestQuit(final boolean isForceQuit) {
    boolean hasLoaded = false;

    ListIterator it = ModelFactory.getInstance().getPlayers().listIterator();

    while (it.hasNext()) {
      if (((Player) it.next()).isEnginePlaying()) {
        hasLoaded = true;
        break;
      }
    }

    boolean doQuit;
    if ((hasLoaded || SystemPreferences.getInstance().isShowConfirmationOnQuit()) && !isForceQuit) {
      doQuit = (MessageDialogs.showOptionWithType(this, PanelFactory.getInstance().getString("main/quit_confirmation/message"),
          PanelFactory.getInstance().getString("main/quit_confirmation/title"), JOptionPane.YES_NO_OPTION,
          JOptionPane.INFORMATION_MESSAGE) == 0) ? true
          : false;
    } else {
      doQuit = true;
    }

    if (doQuit) {

      String progressTitle = PanelFactory.getInstance().getString("main/shutdown_dialog/label[@id='shutdown_solvato']");

      ProgressMonitor progressMonitor;
      (progressMonitor = new ShutdownProgressMonitor(this, MainWindow.getInstance(), progressTitle, "", 0, 100))
          .setMillisToDecideToPopup(0);
      progressMonitor.setMillisToPopup(0);

      ShutdownWorker shutdownTask;
      (shutdownTask = new ShutdownWorker(this, progressMonitor)).addPropertyChangeListener(new ProgressUpdateListener(this,
          progressMonitor));

      this.setEnabled(false);
      shutdownTask.execute();
      return true;
    } else {
      return false;
    }
  }

  /**
   * Has no effect unless a fullscreen mode was built and the switch succeeded.
   */
  public final void leaveFullscreen() {
    if ((this.fullscreenDisplayMode != null) && (this.fullScreen)) {
      this.setExtendedState(NORMAL);
      this.applyDisplayMode(false);
    }
  }

  /**
   * The update check runs on its own thread only when the preference is set; the key blacklist
   * check always runs.
   */
  public final void startUpdateChecks() {

    if (SystemPreferences.getInstance().isCheckForUpdatesOnStartup()) {
      Thread updateTask;
      (updateTask = new Thread(new StartupUpdateCheck(this))).start();
    }
    KeyBlacklistChecker checker;
    (checker = new KeyBlacklistChecker()).execute();
  }

  /**
   * Hides the main frame and opens a new MiniModeWindow each time.
   */
  public static void showStartupDialog() {
    getInstance().setVisible(false);
    MiniModeWindow mini;
    (mini = new MiniModeWindow()).setVisible(true);
  }

  public static void toggleDockHidden() {
    NativeFileChooserMac.HideDock(!NativeFileChooserMac.isDockHidden());
  }

  /**
   * Entering fullscreen saves the location, switches the display mode and maximizes. It then asks
   * for confirmation while a single-shot 5-second timer runs with SwitchDialogTimeoutListener. The
   * listener shares the one-slot dialogs array with the tracked dialog. Any answer other than the
   * first option reverts through setFullscreen(false).
   */
  public final void setFullscreen(boolean fullscreen) {
    if (fullscreen) {
      this.savedLocation = this.getLocation();
      this.applyDisplayMode(true);
      this.setExtendedState(MAXIMIZED_BOTH);

      JDialog[] dialogs = new JDialog[1];

      String message = Localizer.getInstance().getString("errors/jdialog[@id='switch_fullscreen_confirmation']/message");
      String title = Localizer.getInstance().getString("errors/jdialog[@id='switch_fullscreen_confirmation']/title");

      Timer timer;
      (timer = new Timer(5000, new SwitchDialogTimeoutListener(this, dialogs))).setRepeats(false);
      timer.start();

      int showTrackedDialog = MessageDialogs.showTrackedDialog(this, dialogs, message, title,
          JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
      timer.stop();
      if (showTrackedDialog != 0) {
        this.setFullscreen(false);
      }
    } else {
      this.applyDisplayMode(false);

      this.setExtendedState(NORMAL);
      this.setLocation(this.savedLocation);
    }
  }

  /**
   * Builds a skin-sized mode that keeps the original bit depth and refresh rate; a 1024x768 skin
   * on a 1280x1024 screen requests 1024x768. When entering and the screen already matches, no
   * switch happens, false is returned and fullScreen is unchanged. Leaving always requests the
   * original mode. The method returns true only when DesktopUtils reports success.
   */
  private boolean applyDisplayMode(boolean fullscreen) {

    final Dimension skinSize = Skin2.getInstance().getSize();

    if (this.originalDisplayMode == null) {
      this.graphicsDevice = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice();
      this.originalDisplayMode = this.graphicsDevice.getDisplayMode();
    }

    this.fullscreenDisplayMode = new DisplayMode(skinSize.width, skinSize.height,
        this.originalDisplayMode.getBitDepth(), this.originalDisplayMode.getRefreshRate());

    if (fullscreen) {
      if ((this.originalDisplayMode.getWidth() != skinSize.width || this.originalDisplayMode.getHeight() != skinSize.height)) {

        if (DesktopUtils.applyDisplayMode(this.fullscreenDisplayMode, true)) {
          this.fullScreen = true;
          return true;
        } else {
          this.logger.warning("Couldn't change DisplayMode to " + this.fullscreenDisplayMode.getWidth() + " "
              + this.fullscreenDisplayMode.getHeight() + " " + this.fullscreenDisplayMode.getBitDepth() + " "
              + this.fullscreenDisplayMode.getRefreshRate());
        }
      }
    } else {
      if (DesktopUtils.applyDisplayMode(this.originalDisplayMode, false)) {
        this.fullScreen = false;
        return true;
      } else {
        this.logger.warning("Couldn't change DisplayMode to " + this.fullscreenDisplayMode.getWidth() + " "
            + this.fullscreenDisplayMode.getHeight() + " " + this.fullscreenDisplayMode.getBitDepth() + " "
            + this.fullscreenDisplayMode.getRefreshRate());
      }
    }

    return false;
  }

  public final void showPreferences() {
    Thread t;
    // The Thread is only used as a Runnable: invokeLater runs it on the event dispatch thread
    // without starting it.
    SwingUtilities.invokeLater((t = new Thread(new ShowPreferencesRunnable(this))));
  }

  /**
   * Runs the update worker through a progress dialog titled "Updates", then starts a fresh key
   * blacklist check.
   */
  public final void checkForUpdates() {
    final UpdateCheckWorker checkerThread = new UpdateCheckWorker(this);
    WorkerProgressDialog progressDialog;
    (progressDialog = new WorkerProgressDialog(checkerThread, "Updates", "Checking for updates")).showAndRun();

    KeyBlacklistChecker checker;
    (checker = new KeyBlacklistChecker()).execute();
  }

  /**
   * Opens a fixed demo page; the MalformedURLException for the constant address is ignored.
   */
  static void openDemoPage() {
    try {
      DesktopUtil.openUrl(new URL("http://www.mixstation.example/demo"));
    } catch (MalformedURLException e) {
      // the address is constant, nothing to report
    }
  }

}
