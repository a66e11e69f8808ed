/*
 * Runs the application's startup behind a splash panel that is held as a lazily created singleton
 * inside an undecorated frame. getInstance builds it, creating the user directory and redirecting
 * System.err. setupLayout then loads fonts, the background image and the progress bar, and
 * startLoading configures logging, locale, directories, the instance lock and the key file before
 * calling checkActivation. On a valid license, checkActivation picks an edition-specific
 * background, initializes skin, model, library and main window while advancing the progress bar,
 * then disposes the splash and hands over to StartupRunnable. Failure paths show option dialogs
 * whose buttons record a choice in a one-element int array, and most of them end in shutdown,
 * which releases the database, audio engine and MIDI and exits the JVM.
 */
package solvato;

import com.l2fprod.util.OS;
import com.solvato.main.view.Start;
import com.solvato.preferences.SystemPreferences;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.MediaTracker;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.RenderingHints;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Locale;
import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.LogManager;
import java.util.logging.Logger;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

import model.PlayerNative;

import net.roydesign.mac.MRJAdapter;

import org.JLock.JLock;
import org.JLock.JLockMessage;
import org.jdesktop.swingx.JXPanel;
import org.jdesktop.swingx.painter.ImagePainter;

/**
 * A splash screen that displays startup and initialization
 * progress to the user and runs the application's startup sequence.
 */
@SuppressWarnings("serial")
public final class SplashScreen extends JXPanel
{
	/**
	 * The single instance, created on the first call to getInstance and returned by every later
	 * call.
	 */
	private static SplashScreen instance = null;


	/** The timestamp of the start of initialization. */
	private static long startTime;

	/** The main label that shows the version info */
	private String versionLabel = "corrupt";

	/**
	 * Built once from the running JVM's system property and drawn centered under the version label
	 * by paint.
	 */
	private String javaVersionLabel = "Java: " + System.getProperty("java.version");
	
	/** The secondary label that shows the audio engine version */
	private String audioEngineLabel = "";
	
	/**
	 * Placeholder text that checkActivation replaces with the licensed product name.
	 */
	private String versionInfo = "Version: unknown";
	
	/**
	 * Placeholder replaced in checkActivation with a value read from the driver properties.
	 */
	private String registeredTo = "Registered to: unregistered";
	
	/**
	 * Empty until checkActivation fills it from the driver properties; paint draws it on the
	 * bottom row of the right column.
	 */
	private String orderNumber = "";

	/**
	 * Set from AudioPlayer.isProfessionalDemo during activation and read by paint.
	 */
	private boolean demoMode = false;

	/**
	 * Source of localized strings looked up by XPath-like keys. It is assigned in startLoading, so
	 * checkActivation and showWrongVersionDialog depend on startLoading having run first.
	 */
	private PanelFactory translations;
	/**
	 * Assigned only near the end of a successful checkActivation.
	 */
	MainWindow mainWindow;

	/**
	 * Status line drawn by paint at textX/textY while progressHidden is still 0.
	 */
	private String progressText = "";

	/** The coordinates of the loading text; the progress bar is placed relative to them. */
	private int textX, textY;

	/**
	 * Assigned only in startLoading, after the logging configuration has been read.
	 */
	Logger logger;

	/**
	 * Taken from SkinManager in setupLayout; paint uses all three.
	 */
	private Font titleFont, smallFont, progressFont;
	/**
	 * Set just before the splash frame is disposed; startupDuration holds the milliseconds from
	 * construction to the end of initialization.
	 */
	public static long readyTime = 0;
	public static long startupDuration;

	/** The container that shows the splash screen image and all text and components. */
	private IconFrame splashFrame;

	/** Set to 1 once the progress bar has been hidden. */
	int progressHidden = 0;

	/** The shutdown hook registered during startup. */
	private Thread shutdownThread;

	/**
	 * Colors used by paint and setupLayout; demoColor is selected only in the demo branch of
	 * paint.
	 */
	private static final Color textColor = Color.black;
	private static final Color demoColor = new Color(0xAB0303);
	private static final Color backgroundColor = new Color(0xD0A358);

	/** Whether the stored autostart key matched. */
	boolean unlocked = false;

	/** The file given as the first command line argument, typically a double-clicked file. */
	File startupFile = null;
	
	/**
	 * Created on the first setBackgroundImage call and reused afterwards, so later calls only swap
	 * its image.
	 */
	private ImagePainter backgroundPainter;
	/**
	 * Covers x 350 to 504 and y 383 to 439 on the panel, a 155 by 57 pixel area.
	 */
	Rectangle activationArea = new Rectangle(350, 383, 155, 57);
	/**
	 * Created in setupLayout; setProgress depends on it, so setupLayout must run before any
	 * progress update.
	 */
	private JProgressBar progressBar;


	/** Creates a new splash and initializes necessary application dirs. */
	private SplashScreen ()
	{
		// The frame is created first because the panel adds itself to it, and setBackgroundImage
		// later sizes the frame to the image.
		splashFrame =	new IconFrame(SystemPreferences.getAppName());
		// No title bar, so the frame's size equals the background image size set later; closing
		// the frame ends the JVM.
		splashFrame.setUndecorated(true);
		splashFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		splashFrame.add(this);

		// setup initial application dirs early
		File dirData;

		// Created here, before logging exists, so that the error log file below has a directory to
		// live in.
		dirData = new File(SystemPreferences.getUMUserDirectory());

		boolean success = true;

		// mkdir creates only the last path element; if a parent is missing, success becomes false
		// and System.err is not redirected.
		if (dirData.exists() == false)
			success = dirData.mkdir();

		// Redirection is attempted only when the directory already existed or was just created.
		if (success)
		{
			// redirect the error stream into the error log file
			ErrorLogStream errorStream;

			try
			{
				// If the log file cannot be opened, the trace goes to the original System.err and
				// startup continues unredirected.
				errorStream = new ErrorLogStream(AppLogs.getErrorLogPath());

				// From here on, output written to System.err, including printStackTrace calls
				// elsewhere, goes to the error log.
				System.setErr(errorStream);
			}
			catch (FileNotFoundException e)
			{
				e.printStackTrace();
			}
		}

		// remember when we started ...
		startTime = System.currentTimeMillis();
	}


	/** Sets up the splash screen's background, fonts, image,
	    progress bar and listeners. */
	public final void setupLayout()
	{
		// clear canvas with plain background color
		setBackground(backgroundColor);
		// Null layout means child components such as the progress bar are placed only by the
		// absolute coordinates set below.
		setOpaque(true);
		setLayout(null);
		
		// setup splash screen fonts here
		titleFont = SkinManager.getInstance().boldLabelFont;
		smallFont = SkinManager.getInstance().headerFont;
		progressFont = SkinManager.getInstance().boldLabelFont;
		// Must come before the centering and the textY calculation because setBackgroundImage
		// resizes the frame to the image.
		setBackgroundImage(getClass().getResource("/res/pics/main/splash_start.png"));
		
		// With a null argument the frame is centered on the screen, using the size just set from
		// the image.
		splashFrame.setLocationRelativeTo(null);

		// The status text sits 134 pixels above the bottom edge; for an image 450 pixels high,
		// textY is 316 and the bar below lands at (24, 320).
		textX = 23;
		textY = splashFrame.getHeight()-134;

		// Orientation 0 is horizontal; the 0 to 100 range matches the percent values passed to
		// setProgress.
		progressBar = new JProgressBar(0, 0, 100);
		progressBar.setOpaque(true);
		// Offset one pixel right and four pixels below the text baseline so the bar sits just
		// beneath the status text.
		progressBar.setLocation(textX+1, textY+4);
		progressBar.setSize(451,11);
		add(progressBar);

		try
		{
			// Image-based UI drawn from the two resources below; if it fails to install, the bar
			// keeps its default look.
			ImageProgressBarUI2 progressUi = new ImageProgressBarUI2();
			progressUi.reversed = true;
			progressUi.inactiveImageUrl = getClass().getResource("/res/pics/stuff/start_progressbar_inactive.png");
			progressUi.activeImageUrl = getClass().getResource("/res/pics/stuff/start_progressbar_active.png");
			progressBar.setUI(progressUi);
		}
		catch (Exception e)
		{
			logger.log(Level.WARNING,"",e);
		}
		
		// Both listeners receive this panel as their argument.
		addMouseListener(new SplashMouseListener(this));
		addMouseMotionListener(new SplashMotionListener(this));
		
		// Overwrites the initial placeholder text before the first repaint.
		versionLabel = "V. ".concat(SystemPreferences.getInstance().getSolvaToVersion());
		
		// The factory is instantiated before its version string is read for the audio engine
		// label.
		ModelFactory.getInstance();
		audioEngineLabel = "AudioEngine: ".concat(ModelFactory.getVersion());

		repaint();
	}


	/** Shows the splash screen, sets up logging, preferences, directories
	    and the audio engine, and starts the activation check. */
	public final void startLoading()
	{
		// make visible before starting the initialization procedure
		splashFrame.setVisible(true);
		
		// From this point on, setProgress drives the bar and the status text that paint draws.
		setProgress(1, "Init Logging...");
		AppLogs appLogs = AppLogs.getInstance();

		String defaultConfig = "loggerconf_default.ini";
		// A system property may name a different configuration file; otherwise the default is
		// used, and either name is resolved under /res/system/ on the classpath.
		String configFile = System.getProperty("solvato.logging.config.file");

		if (configFile == null)
			configFile = defaultConfig;

		InputStream configStream = appLogs.getClass().getResourceAsStream("/res/system/" + configFile);

		// If the resource is missing or unreadable, the exception is printed and startup continues
		// without this configuration.
		try
		{
			LogManager.getLogManager().readConfiguration(configStream);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		// These loggers are obtained after the configuration is loaded.
		AppLogs.logger = Logger.getLogger(appLogs.getClass().getName());
		ComponentLogs.logger = Logger.getLogger("com.evsatix");

		// tagging library warnings go into a separate log file
		Logger tagLogger = Logger.getLogger("org.jaudiotagger");
		// Only WARNING and above from the tagging library reach the extra handler.
		tagLogger.setLevel(Level.WARNING);
		FileHandler handler = null;

		try
		{
			// In the pattern, %h stands for the user's home directory; the limit of 1,000,000
			// bytes with a count of 1 keeps one file of about 1 MB.
			handler = new FileHandler("%h/.solvato/id3tagginglog.txt", 1000000, 1);
			handler.setLevel(Level.WARNING);
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}

		// If the handler could not be created, tag warnings go only to the handlers configured
		// above.
		if (handler != null)
			tagLogger.addHandler(handler);

		// dump system data
		SystemInfo systemInfo = new SystemInfo();
		AppLogs.logger.info("--------System Data----------");
		// The key=value lines are collected into one string so the whole dump appears as a single
		// log record.
		StringBuffer buffer = new StringBuffer();
		buffer.append("userOS=");
		buffer.append(systemInfo.osName);
		buffer.append("\n");
		buffer.append("pn=");
		buffer.append(systemInfo.buildInfo);
		buffer.append("\n");
		buffer.append("cpua=");
		buffer.append(systemInfo.archDataModel);
		buffer.append("\n");
		buffer.append("osa=");
		buffer.append(systemInfo.hardwareId);
		buffer.append("\n");
		buffer.append("javaVM=");
		buffer.append(systemInfo.javaVersion);
		buffer.append("\n");
		buffer.append("locale=");
		buffer.append(systemInfo.language);
		buffer.append("\n");
		buffer.append("runtime=");
		buffer.append(systemInfo.getUptimeText());
		buffer.append("\n");
		buffer.append("startuptime=");
		buffer.append(systemInfo.reservedMemory);
		buffer.append("\n");
		buffer.append("uml=");
		buffer.append(systemInfo.installPath);
		buffer.append("\n");
		buffer.append("umv=");
		buffer.append(systemInfo.appVersion);
		buffer.append("\n");
		buffer.append("TotalMem=");
		buffer.append(systemInfo.totalMemory);
		buffer.append("\n");
		buffer.append("MaxMem=");
		buffer.append(systemInfo.maxMemory);
		buffer.append("\n");
		buffer.append("FreeMem=");
		buffer.append(systemInfo.freeMemory);
		AppLogs.logger.info(buffer.toString());
		AppLogs.logger.info("-----------------------------");

		// Assigned only here, so code that runs before this point cannot log through it.
		logger = Logger.getLogger(getClass().getName());
		translations = PanelFactory.getInstance();

		setProgress(5, "Loading Preferences...");

		// Start loading appropriate language file for currently
		// selected locale. Incorrect locales are ignored here.
		Locale locale = SystemPreferences.getInstance().getLocale();

		// English and German need no extra file. Other locales load /res/i18n/i18n_<locale>.xml;
		// for example, Locale "fr" looks for i18n_fr.xml, and a missing or failed load resets the
		// preference to English.
		if (!(locale.equals(Locale.ENGLISH) || locale.equals(Locale.GERMAN)))
		{
			URL url = getClass().getResource("/res/i18n/i18n_" + locale + ".xml");

			// fall back to english if the language file is missing or can't be loaded
			if (url == null || !LocaleXmlLoader.getInstance().load(url))
				SystemPreferences.getInstance().setLocale(Locale.ENGLISH);
		}

		// install shutdown hook
		shutdownThread = new Thread(new ShutdownHook(this));
		// The hook is registered before the directories and engine are touched; shutdown removes
		// it only when called with false.
		Runtime.getRuntime().addShutdownHook(shutdownThread);

		// setup application directories
		setProgress(10,"Prepare Directories...");

		File dirData;

		// internal user directory data
		dirData = SystemPreferences.getInstance().getUMDataDirectory();
		// mkdirs also creates missing parents; the result is only logged at FINEST, so a failure
		// does not stop startup here.
		if (!dirData.exists())
		{
			boolean success = dirData.mkdirs();
			logger.finest("Create dirData /data: " + success);
		}

		dirData = SystemPreferences.getInstance().getCurrentFileArchiveDirectory();
		if (!dirData.exists())
		{
			boolean success = dirData.mkdirs();
			logger.finest("Create dirData /data/filearchive: " + success);
		}

		// look and feel prefs
		setProgress(20,"Initializing Look and Feel...");
		// UI defaults are installed before any later Swing dialog or window is created.
		SkinManager.getInstance().installUiDefaults();

		setProgress(25,"Loading Presets...");

		// load persistent window state
		WindowStateStore.getInstance(SystemPreferences.getInstance().getUMDataDirectory());

		// "open with" initialization
		MRJAdapter.addOpenDocumentListener(new OpenDocumentHandler(this));

		// prevent a second running instance
		JLock jlock = new JLock(splashFrame);

		// Both messages are attached to the lock before test runs, and both are parented to the
		// splash frame.
		JLockMessage lockMessage = new JLockMessage();
		lockMessage.setFrame(splashFrame);
		lockMessage.setMsg(Localizer.getInstance().getString("general/dialogs/jdialog[@id='second_instance_lock']/message"));
		JLockMessage errorMessage = new JLockMessage();
		errorMessage.setFrame(splashFrame);
		errorMessage.setMsg(Localizer.getInstance().getString("general/dialogs/jdialog[@id='second_instance_error']/message"));
		jlock.setLockMessage(lockMessage);
		jlock.setErrorMsg(errorMessage);
		System.out.println("test lock");
		jlock.test();
	
		// initialize important parts (audioengine,...)
		setProgress(30,"Initializing AudioEngine...");
		
		// The store is instantiated before its user directory is read.
		CryptoStore.getInstance();
		File userDir = CryptoStore.getUserDirectory();
		// inform the user if SolvaTo is lacking write rights at startup and terminate it
		if (!userDir.canWrite()) 
		{
			String cTitle = translations.getString("errors/jdialog[@id='no_write_rights']/title");
			String cMessage = translations.getString("errors/jdialog[@id='no_write_rights']/message") + " \"" + userDir + "\"";
			MessageDialogs.showConfirmOption(this, cMessage, cTitle);
			shutdown(true);
		}

		// A missing key file is replaced by the edition key extracted in setupKeyFile.
		if (!CryptoStore.getInstance().getKeyFile().exists()) 
		{
			setupKeyFile();				
		}

		// Try to detect manipulation of the product license
		if (CryptoStore.isRunningFromJar())
		{
			String cMessage = translations.getString("activation/messages/message[@id='version_manipulated']");
			MessageDialogs.showQuestion(this, cMessage);
			shutdown(true);
		}
		
		CryptoStore.syncDk();
		CryptoStore.syncIt();
		CryptoStore.syncUc();
		
		// Every later step of startup runs from checkActivation.
		checkActivation();
	}
	

	/** Checks the license key and finishes the startup sequence. */
	private void checkActivation()
	{
		CryptoStore.getInstance();
		// The key file is checked against the stored purchase id; a return code of 1 is the only
		// value treated as success.
		int keyErrorCode = AudioPlayer.keyFingerprint(CryptoStore.getKeyFilePath(),SystemPreferences.getInstance().getPurchaseID());
		// the key file is valid and licensed
		if (keyErrorCode == 1 && AudioPlayer.hasLicense()) 
		{
			demoMode = AudioPlayer.isProfessionalDemo();

			logger.info("--------------------------------------");
			logger.info("uml=" +AudioPlayer.getProductName());
			logger.info("--------------------------------------");
			String autostartKey = CryptoStore.getInstance().getStoredKey(true);
			// Compares the stored key with a fixed constant and treats null as not matching.
			unlocked = autostartKey != null && autostartKey.equals("fs3q5dfgoe!4do&");
			if (unlocked) {
				// take over the autostart audio buffer settings
				SystemPreferences prefs = SystemPreferences.getInstance();
				// Each buffer setting is replaced by the value its getter returns when passed
				// true.
				prefs.setAudioBufferSize(prefs.getAudioBufferSize(true));
				prefs.setAudioStreamBufferSize(prefs.getAudioStreamBufferSize(true));
				prefs.setAudioDSPBufferSize(prefs.getAudioDSPBufferSize(true));
				prefs.setAudioDSPBufferCount(prefs.getAudioDSPBufferCount(true));
			}
			// A file passed as the first argument opens the activation dialog with its absolute
			// path, reusing an existing dialog instance if one is set.
			if (Start.args != null && Start.args.length > 0)
				startupFile = new File(Start.args[0]);
			if (startupFile != null) {
				IconFrame frame = getInstance().splashFrame;
				String source = startupFile.getAbsolutePath();
				if (ActivationDialog.instance == null)
					ActivationDialog.instance = new ActivationDialog(frame, source);
				ActivationDialog ad = ActivationDialog.instance;
				ad.setVisible(true);
			}
			
			// no known edition: show the activation dialog before startup
			if (!(AudioPlayer.isProfessional() || AudioPlayer.isBasic() || AudioPlayer.isHome() || AudioPlayer.isFree())) 
			{
				demoMode = AudioPlayer.isProfessionalDemo();
				AudioPlayer.ddnCommand("fgj4i94p05");
				new ExitTimer();
				ActivationDialog2 frame = ActivationDialog2.getInstance(this);
				frame.showDialog(true);				
			}
			else
			{
				AudioPlayer.dfnCommand("rgjkh454dsg");

				// Only the unlocked Basic and Free editions see the demo dialog. Result 1 switches
				// to the demo key, 2 continues normally, and any other value shuts down.
				if (unlocked && (AudioPlayer.isBasic() || AudioPlayer.isFree())) {
					DemoDialog demo = DemoDialog.getInstance(this);
					demo.showDialog(true);

					switch (demo.getResult())
					{
						case 1:
						{
							// back up the current user key and switch to the demo key
							File currentUserKey = SystemPreferences.getInstance().getCurrentUserKey();
							String keyPath = currentUserKey.getAbsolutePath();

							if (currentUserKey.exists())
							{
								// For example, keys.uky is renamed to keys_backup.uky;
								// String.replace changes every ".uky" in the path, not only the
								// extension.
								String backupPath = keyPath.replace(".uky", "_backup.uky");
								currentUserKey.renameTo(new File(backupPath));
							}

							setupKeyFile();
							SystemPreferences.getInstance().setSkin(new File(SystemPreferences.getInstance().getDefaultSkin().getFile()));
							CryptoStore.getInstance();
							CryptoStore.clearKey();

							if (unlocked)
							{
								SystemPreferences.getInstance().setSkin(SystemPreferences.getInstance().getDefaultSkinAsFile());
							}

							// run the check again with the new key
							checkActivation();
							return;
						}

						case 2:

							break;

						default:

							shutdown(true);

							break;
					}
				}
			}			
			// The stored key is cleared before the platform and version checks.
			if (unlocked)
			{
				SystemPreferences.getInstance().setSkin(SystemPreferences.getInstance().getDefaultSkinAsFile());
			}
			
			CryptoStore.getInstance();
			CryptoStore.clearKey();
			
			requestFocus();
			
			// Property name and expected value are both decrypted at runtime; a mismatch falls
			// back to comparing against the current platform token.
			boolean platformOK = AudioPlayer.getDriverProperties().getProperty(CryptoStore.getInstance().decrypt("BRwxoDWB6io="))
				.equals(CryptoStore.getInstance().decrypt("bhVPicrpKTp2K/SQvmSqgQ=="));
			
			// otherwise compare against the current platform token
			if (!platformOK) 
			{
				platformOK = AudioPlayer.getDriverProperties().getProperty(CryptoStore.getInstance().decrypt("BRwxoDWB6io="))
					.equals(DesktopUtils.getPlatformToken());
			}

			// On a platform mismatch the activation dialog is shown; startup continues only when
			// it reports quitOnClose as true.
			if (!platformOK) 
			{
				String cMessage = translations.getString("activation/messages/message[@id='wrong_os']");
				MessageDialogs.showQuestion(this, cMessage);

				ActivationDialog frame = ActivationDialog.getInstance(splashFrame);
				frame.setVisible(true);
				if (!frame.quitOnClose) 
				{
					shutdown(true);
				}				
			}
			else if (!DesktopUtils.isOlderVersion(AudioPlayer.getDriverProperties().getProperty(CryptoStore.getInstance().decrypt("f3bw/EFJAp3m3BV1dDkgSA==")), SystemPreferences.getInstance().getSolvaToVersion()))
			{
				showWrongVersionDialog();
			}
			else
			{
				// init & prepare audio engine for playback
				long error = AudioPlayer.initAudioEngine();
				if (error == 1L)
				{
					AudioPlayer.addMasterEqBands();
				}
				else if (error == -10L)
				{
					String cMessage = translations.getString("activation/messages/message[@id='version_manipulated']");
					MessageDialogs.showQuestion(this, cMessage);
					shutdown(true);
				}
				else if (error == 0L)
				{
					String cTitle = translations.getString("errors/jdialog[@id='unspecified_audio_engine_error']/title");
					String cMessage = translations.getString("errors/jdialog[@id='unspecified_audio_engine_error']/message");
					MessageDialogs.showConfirmOption(this, cMessage, cTitle);

					logger.warning("Unspecified error while initializing audioengine...");
				}
			}

			// The right-hand labels drawn by paint are filled here from the product name and the
			// driver properties.
			versionInfo = "Version: " + AudioPlayer.getProductName();

			registeredTo = "Registered to: " 
				+ AudioPlayer.getDriverProperties().getProperty(CryptoStore.getInstance().decrypt("/Cs4Va5018a0fLlnQUwBTg=="));
			
			orderNumber = "Order number: "
				+ AudioPlayer.getDriverProperties().getProperty(CryptoStore.getInstance().decrypt("LHl1xhBHVHK0DbLrQ0558A=="));
						
			// Default image for any platform other than the three checked below.
			String imageUrl = "/res/pics/main/splash_start.png";
			
			if (OS.isWindows()) 
			{
				// Professional is tested before the professional demo, and any edition not matched
				// falls through to the free image.
				if (AudioPlayer.isProfessional())
					imageUrl = "/res/pics/main/splash_start_win_pro.png";
				else if (AudioPlayer.isProfessionalDemo())
					imageUrl = "/res/pics/main/splash_start_win_pro_demo.png";
				else if (AudioPlayer.isBasic())
					imageUrl = "/res/pics/main/splash_start_win_basic.png";
				else if (AudioPlayer.isHome())
					imageUrl = "/res/pics/main/splash_start_win_home.png";
				else
					imageUrl = "/res/pics/main/splash_start_win_free.png";					
			}
			else if (OS.isLinux()) 
			{
				if (AudioPlayer.isProfessional())
					imageUrl = "/res/pics/main/splash_start_linux_pro.png";
				else if (AudioPlayer.isProfessionalDemo())
					imageUrl = "/res/pics/main/splash_start_linux_pro_demo.png";
				else if (AudioPlayer.isBasic())
					imageUrl = "/res/pics/main/splash_start_linux_basic.png";
				else if (AudioPlayer.isHome())
					imageUrl = "/res/pics/main/splash_start_linux_home.png";
				else
					imageUrl = "/res/pics/main/splash_start_linux_free.png";					
			}
			else if (OS.isMacintosh()) 
			{
				if (AudioPlayer.isProfessional())
					imageUrl = "/res/pics/main/splash_start_mac_pro.png";
				else if (AudioPlayer.isProfessionalDemo())
					imageUrl = "/res/pics/main/splash_start_mac_pro_demo.png";
				else if (AudioPlayer.isBasic())
					imageUrl = "/res/pics/main/splash_start_mac_basic.png";
				else if (AudioPlayer.isHome())
					imageUrl = "/res/pics/main/splash_start_mac_home.png";
				else
					imageUrl = "/res/pics/main/splash_start_mac_free.png";					
			}
			
			// The existing painter gets the new image and the frame is resized to fit it.
			setBackgroundImage(getClass().getResource(imageUrl));
			
			// apply selected/available skin
			setProgress(35,"Init Skinning...");

			// Times only the skin application and logs the elapsed time under the given label.
			Stopwatch stopWatch = new Stopwatch(true);
			stopWatch.start();

			SkinManager.getInstance().applyConfiguredSkin();

			stopWatch.stopWithLabel("Skinning initialied. ");
			
			// init model
			setProgress(50,"Init Model...");
			ModelFactory.getInstance();

			// load media archive
			setProgress(65,"Loading FileArchive Database...");
			LibraryManager.getInstance();

			// The consistency check is optional and reuses the library manager loaded above.
			if (SystemPreferences.getInstance().isCheckFAConsistencyEnabled())
			{
				setProgress(70,"Checking Consistency of FileArchive...");
				LibraryManager manager = LibraryManager.getInstance();
				manager.store.checkConsistency();
			}

			setProgress(85,"Creating User Interface...");
			
			// The main window is created while the splash is still shown, and initializeMainPanel
			// runs after updateTitle.
			mainWindow = MainWindow.getInstance();
			mainWindow.updateTitle();

			setProgress(90,"Initializing User Interface...");
			mainWindow.initializeMainPanel();

			AppContext appController = AppContext.getInstance();
			// The updater starts after the main panel exists.
			ButtonStateUpdater.getInstance().start();

			setProgress(95,"Initialization ready.");

			// Milliseconds since the constructor; for example, 4321 ms is shown as "4.321s".
			startupDuration = (System.currentTimeMillis() - startTime);
			setProgress(100,"StartUp-Time: " + startupDuration / 1000d + "s");

			logger.info("----StartUp-time: " + startupDuration / 1000d + "s");

			SystemPreferences.getInstance().setPID(PlayerKeyBindings.getProcessId());

			// Both players restore their last track before the main window is made visible.
			DualSoundPlayerPanel dualSoundPlayer = mainWindow.getDualSoundPlayer();
			dualSoundPlayer.firstPlayer.restoreLastTrack();
			dualSoundPlayer.secondPlayer.restoreLastTrack();

			// The preference selects which set of panels is refreshed after restoring the tracks.
			if (SystemPreferences.getInstance().isUM25())
			{
				dualSoundPlayer.firstPanel.updateView();
				dualSoundPlayer.secondPanel.refresh();
				dualSoundPlayer.thirdPanel.selectCard();
			}
			else
			{
				dualSoundPlayer.consolePanel.coverPanel.updateView();
				dualSoundPlayer.consolePanel.infoPanel.refresh();
			}

			// The main window is shown before the splash is hidden, so no gap appears between
			// them.
			mainWindow.toFront();
			mainWindow.setVisible(true);
			splashFrame.setVisible(false);
			
			// Feature 4 gates MIDI here, the same check that shutdown uses before closing MIDI.
			if (AudioPlayer.isFeatureAvailable(4)) 
			{
				MidiManager.getInstance().refreshController();
			}
			
			// Master volume, gain and equalizer controls are synced from the engine; the AGC
			// settings apply only under the same preference as above.
			if (AudioPlayer.isFeatureAvailable(9)) 
			{
				MasterEffectsPanel proProcessing = MasterEffectsPanel.getInstance();
				proProcessing.volumePanel.volumeSlider.refresh();
				proProcessing.volumePanel.gainSlider.refresh();
				proProcessing.equalizerPanel.syncFromMaster();
				if (SystemPreferences.getInstance().isUM25())
				{
					proProcessing.agcPanel.agcToggle.setSelected(SystemPreferences.getInstance().master_isAGCEnabled());
					proProcessing.agcPanel.setSettings(SystemPreferences.getInstance().master_getAGCSettings());
				}
			}

			readyTime = System.currentTimeMillis();

			// After dispose the splash frame is gone, so setProgress and paint calls have nothing
			// visible left to update.
			splashFrame.dispose();

			Runnable runnable = new StartupRunnable(this);

			// Without feature 6 the runnable runs directly on this thread; otherwise Application
			// shows it first.
			if (!AudioPlayer.isFeatureAvailable(6))
			{
				runnable.run();
			}
			else
			{
				Application.getInstance().show(runnable);
				PlayerNative.DFN("rgjkh454dsg");
			}			
		}
		else
		{
			// Any code other than 1, or a valid key without a license, leads here.
			logger.warning("Couldn't initialize skf. error-code="+keyErrorCode);
			// dump version info
			logger.info("--------------------------------------");
			logger.info("#in....k...");
			logger.info("uml=" +AudioPlayer.getProductName());
			logger.info("--------------------------------------");

			// The product license is not valid, so let's ask the user
			// what to do next: use the demo edition, activate the
			// application or quit.

			String cTitle = translations.getString("activation/jdialog[@id='invalid_licence_key']/title");
			String cMessage = translations.getString("activation/jdialog[@id='invalid_licence_key']/message");


			// A one-element array lets the button listeners record the choice; -1 means none was
			// made and falls to the default case.
			final int[] result = new int[]{-1};
		
			// ---- demo ----
			RepeatButton demoButton = new RepeatButton(translations.getString("activation/jdialog[@id='invalid_licence_key']/jbutton[@id='use_demo_edition']/text"));

			demoButton.addActionListener(new DemoEditionAction(this, result, demoButton));

			// ---- activate ----
			RepeatButton activateButton = new RepeatButton(translations.getString("activation/jdialog[@id='activation']/jbutton[@id='activate_um']/text"));

			activateButton.addActionListener(new ActivateAction3(this, result, activateButton));

			// --- close ---
			RepeatButton closeButton = new RepeatButton(translations.getString("activation/jdialog[@id='activation']/jbutton[@id='close_um']/text"));

			closeButton.addActionListener(new CloseAction3(this, result, closeButton));

			// The dialog is modal, so the switch below runs only after it has closed.
			JOptionPane.showOptionDialog(this, cMessage, cTitle, JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, null, new JButton[] { demoButton, activateButton, closeButton }, demoButton);

			switch (result[0])
			{
				case 1: // demo 

					// setup demo edition key file
					setupKeyFile();
					// the closed option dialog may already have let go of its buttons (newer JREs)
					Window demoWindow = SwingUtilities.getWindowAncestor(demoButton);
					if (demoWindow != null)
						demoWindow.dispose();

					// the key file needs to be activated so we need to restart SolvaTo.
					cMessage = translations.getString("activation/messages/message[@id='restart_to_use_demo_edition']");
					MessageDialogs.showQuestion(this, cMessage);
					shutdown(true);					
					break;

				case 2: // activate

					// Activation dialog; shutdown is called unless the dialog reports quitOnClose
					// as true.
					ActivationDialog frame = ActivationDialog.getInstance(splashFrame);
					frame.setVisible(true);

					if (!frame.quitOnClose)
					{
						shutdown(true);
					}

					break;

				default: // quit or user cancel
					shutdown(true);
			}

			// Reached only when no earlier branch exited, for example after activation with
			// quitOnClose true, so this path ends the process.
			System.exit(0);
		}
	}
	
	
	/**
	 * The version of SolvaTo doesn't match the version that is
	 * specified in the loaded activation information.
	 * Depending on user interaction, either the activation dialog
	 * is displayed, the demo edition is used or the program quits.
	 */
	private void showWrongVersionDialog()
	{
		String cTitle = translations.getString("activation/jdialog[@id='wrong_version_number']/title");
		String cMessage = translations.getString("activation/jdialog[@id='wrong_version_number']/message");

		try
		{
			// The same decrypted property that checkActivation compared; a null value is shown as
			// "?" in place of {version}.
			String purchaseID = AudioPlayer.getDriverProperties().getProperty(CryptoStore.getInstance().decrypt("f3bw/EFJAp3m3BV1dDkgSA=="));
			
			if (purchaseID == null)
			{
				purchaseID = "?";
			}

			cMessage = cMessage.replaceAll("\\{version\\}", purchaseID);
		} catch (Exception e)
		{
			// Any failure while building the message ends the process with status -1.
			logger.log(Level.WARNING,"",e);
			System.exit(-1);
		}

		// Filled in by the three button actions; it stays -1 if the dialog closes without a
		// choice.
		final int[] result = new int[]{-1};

		// ---- demo ----
		RepeatButton demoButton = new RepeatButton(translations.getString("activation/jdialog[@id='wrong_version_number']/jbutton[@id='use_demo_edition']/text"));
		demoButton.addActionListener(new WrongVersionDemoAction(this, result, demoButton));

		// ---- activate ----
		RepeatButton activateButton = new RepeatButton(translations.getString("activation/jdialog[@id='activation']/jbutton[@id='activate_um']/text"));
		activateButton.addActionListener(new WrongVersionActivateAction(this, result, activateButton));

		// --- close ---
		RepeatButton closeButton = new RepeatButton(translations.getString("activation/jdialog[@id='activation']/jbutton[@id='close_um']/text"));
		closeButton.addActionListener(new WrongVersionCloseAction(this, result, closeButton));

		JOptionPane.showOptionDialog(this, cMessage, cTitle, JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, null, new JButton[] { demoButton, activateButton, closeButton }, demoButton);

		switch (result[0])
		{
			// Unlike checkActivation's demo case, this case does not exit here; it breaks to the
			// shutdown call at the end.
			case 1: // demo
				// setup demo edition key file
				setupKeyFile();
				
				// the closed option dialog may already have let go of its buttons (newer JREs)
				Window demoWindow = SwingUtilities.getWindowAncestor(demoButton);
				if (demoWindow != null)
					demoWindow.dispose();

				// the key file needs to be activated so we need to restart SolvaTo.
				cMessage = translations.getString("activation/messages/message[@id='restart_to_use_demo_edition']");
				MessageDialogs.showQuestion(this, cMessage);
				break;

			case 2: // activate
				ActivationDialog frame = ActivationDialog.getInstance(splashFrame);
				frame.setVisible(true);

				// quitOnClose true returns to checkActivation, which goes on with the rest of
				// startup without initializing the audio engine.
				if (frame.quitOnClose)
				{
					return;
				}

				break;

			default: // quit or user cancel
				break;
		}

		// Reached by the demo, quit and cancel choices and by activation without quitOnClose.
		shutdown(true);
	}


	/** Load an image into the internal {@link ImagePainter} instance. */
	private void setBackgroundImage(URL url)
	{
		// The first call wraps the URL in a new painter; later calls read the image and swap it
		// into the existing painter.
		if (backgroundPainter == null)
		{
			try {
			backgroundPainter = new ImagePainter(url);
			setBackgroundPainter(backgroundPainter);}
			catch (IOException e) {
				logger.log(Level.WARNING,"",e);
			}

		}
		else
		{
			try {
			backgroundPainter.setImage(ImageIO.read(url));
			setBackgroundPainter(backgroundPainter);}
			catch (IOException e) {
				logger.log(Level.WARNING,"",e);
			}
		}

		// Blocks until the image has loaded so that its width and height are real values.
		MediaTracker tracker = new MediaTracker(this);
		tracker.addImage(backgroundPainter.getImage(), 0);

		try
		{
			tracker.waitForAll();
		}
		catch (InterruptedException e)
		{
			logger.log(Level.WARNING,"",e);
		}

		// The frame takes the image's exact size; setupLayout computes textY from this height.
		int width = backgroundPainter.getImage().getWidth();
		int height = backgroundPainter.getImage().getHeight();

		splashFrame.setSize(width,height);
		repaint();
	}
	
	
	/** Return the splash screen frame. */
	public final JFrame getFrame()
	{
		return splashFrame;
	}

	/**
	 * Installs the platform's edition key file. It returns true only when extraction succeeds and
	 * the key validates with purchase id "0", returns false when validation fails, and exits the
	 * process when extraction fails.
	 */
	public static boolean setupKeyFile()
	{
		 // copy key file into place and check if it works
		String keyFile = "";

		// On a platform none of the three checks match, the resource name stays empty.
		if (OS.isWindows())
		{
			keyFile = "res/system/udk_w";
		}
		else if (OS.isLinux())
		{
			keyFile = "res/system/udk_l";
		}
		else if (OS.isMacintosh())
		{
			keyFile = "res/system/udk_m";
		}

		// lib/res.jar is a relative path, so it is resolved against the working directory.
		if (JarUtils.extractResource(new File("lib/res.jar"),keyFile, CryptoStore.getInstance().getKeyFile()))
		{
			CryptoStore.getInstance();
			if (AudioPlayer.keyFingerprint(CryptoStore.getKeyFilePath(),"0") == 1)			
			{
				// reset the purchase id for the demo edition
				SystemPreferences.getInstance().setPurchaseID("0");					
				
				return true;
			}
		} 
		else
		{
			String cTitle = Localizer.getInstance().getString("errors/jdialog[@id='no_write_rights2']/title");
			String cMessage = Localizer.getInstance().getString("errors/jdialog[@id='no_write_rights2']/message");
			// The $dir placeholder becomes the quoted key-file directory.
			cMessage = cMessage.replace("$dir", "\"" + CryptoStore.getInstance().getKeyFile().getParentFile().getAbsolutePath() + "\"");
			MessageDialogs.showConfirmOption(null, cMessage, cTitle);
			System.exit(0);
		}		
		
		return false;
	}


	/** Set the progress bar's value by giving the percent and a label. */
	public final void setProgress(int percent, String label)
	{
		// Expects a percent in the 0 to 100 range of the bar; the label is drawn by paint, so both
		// the panel and the frame are repainted.
		progressBar.setValue(percent);
		progressText = label;
		repaint();
		splashFrame.repaint();
	}


	public final void disposeFrame()
	{
		splashFrame.dispose();
	}


	/**
	 * Overrides paint so the text is drawn after super.paint has painted the background and the
	 * child progress bar.
	 */
	@Override
	public final void paint (Graphics g)
	{
		super.paint(g);
		Graphics2D g2 = (Graphics2D)g;
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2.setFont(progressFont);

		// Once hideProgressBar sets the flag, the status text is no longer drawn.
		if (progressHidden == 0)
		{
			progressBar.repaint();			
			g2.setColor(Color.white);
			g2.drawString(progressText, textX, textY);
		}

		g2.setColor(textColor);
		g2.setFont(titleFont);

		// Centers the label on x = 103; a 61.7 pixel wide string is cut to 61, halved to 30, and
		// drawn at 73.
		int posX = 103 - (int)(titleFont.getStringBounds(versionLabel, g2.getFontRenderContext()).getWidth()) / 2;
		int posY = 324;
		g2.drawString(versionLabel, posX, posY);

		g2.setFont(smallFont);
		posX = 103 - (int)(smallFont.getStringBounds(audioEngineLabel, g2.getFontRenderContext()).getWidth()) / 2;
		posY = 339;
		g2.drawString(audioEngineLabel, posX, posY);
		
		posX = 103 - (int)(smallFont.getStringBounds(javaVersionLabel, g2.getFontRenderContext()).getWidth()) / 2;
		posY = 354;
		g2.drawString(javaVersionLabel, posX, posY);
		
		if (demoMode)
		{
			// The right column starts at x = 205 and uses the same rows as the left: 324, 339 and
			// 354.
			g2.drawString(versionInfo, 205, 324);
			g2.setFont(progressFont);
			g2.setColor(demoColor);
		}
		else
		{
			g2.drawString(versionInfo, 205, 324);
		}
		
		g2.setFont(smallFont);
		g2.setColor(textColor);
		g2.drawString(registeredTo, 205, 339);
		g2.drawString(orderNumber, 205, 354);
		
	}


	/**
	 * Closes the database connections and the audio engine and quits the application.
	 */
	public final void shutdown(boolean removeHook)
	{
		// Connections are closed only if the file archive database instance was ever created.
		if (FileArchiveDatabase.instance != null)
		{
			// close all connections and then quit
			FileArchiveDatabase.getInstance().shutdown();
			DatabaseConnection.getInstance().closeConnection();
		}

		// removeShutdownHook is called only when removeHook is false.
		if (!removeHook) Runtime.getRuntime().removeShutdownHook(shutdownThread);

		// MIDI is closed only when feature 4 is available, matching the check used when it was
		// refreshed.
		AudioPlayer.cleanupEngine();
		if (AudioPlayer.isFeatureAvailable(4))
			MidiManager.getInstance().close();
		System.exit(0);
	}
	
	
	/**
	 * Quits the application via {@link #shutdown}.
	 */
	public final void quit()
	{
		shutdown(true);
	}


	/** Hides the progress bar and shows the splash frame. */
	public final void hideProgressBar(boolean hidden)
	{
		// Stops paint from drawing the status text, hides the bar and makes the frame visible
		// again.
		progressHidden = 1;
		progressBar.setVisible(false);	
		splashFrame.setVisible(true);		
	}


	/**
	 * Synchronized so that concurrent first calls create only one instance; the constructor's
	 * directory and stderr side effects happen on that first call.
	 */
	public static synchronized SplashScreen getInstance()
	{
		if (instance == null)
		{
			instance = new SplashScreen();
		}

		return instance;
	}
}
