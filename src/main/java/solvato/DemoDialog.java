/*
 * Builds one shared modal dialog that offers a demo or a pro choice and records which one closed
 * it. The constructor reads the locale, wraps this panel in a JDialog and starts loading.
 * loadContent then places a platform-specific image column beside a CardLayout that holds a
 * DemoPage. When that page's loading task reports it is done, DemoTaskListener resizes the dialog.
 * acceptDemo sets result to 1 and acceptPro sets it to 2 before disposing, while closeDialog
 * disposes without touching it.
 */
package solvato;

import com.l2fprod.util.OS;
import com.solvato.preferences.SystemPreferences;

import info.clearthought.layout.TableLayout;

import java.awt.CardLayout;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * Shows the demo dialog.
 */
public final class DemoDialog extends LoadingPanel
{

	private JPanel imagePanel;
	JPanel cardPanel;
	private PanelFactory translations;
	LoadingPanel demoPage;
	CardLayout cardLayout;
	 private static Logger logger5 =  Logger.getLogger(DemoTwoDialog.class.getName());
	  JDialog dialog;

	
	/**
	 * Supplies the parent frame for the JDialog and the frame that setDialogSize recentres on.
	 */
	private SplashScreen owner;
    String language;


	/**
	 * Starts at 0 and is not reset anywhere in this class, so with the singleton a later showing
	 * still reports an earlier choice until a new one is made.
	 */
	int result = 0;

	
	/**
	 * Retuns the result of the user inputs
	 * @return	integer
	 */
	public final int getResult()
	{
		return this.result;
	}

	//-----------------------------------------------------------

	/** The instance of the DemoDialog (Singleton) */
	private static DemoDialog instance = null;

	/**
	 * Returns the instance of the DemoDialog (Singleton).
	 *
	 * @return	the instance of the DemoDialog
	 */
	public static synchronized DemoDialog getInstance(SplashScreen owner)
	{
		// Only the first caller's owner is used; later calls return the same dialog even when
		// given another owner.
		if (instance == null)
		{
			instance = new DemoDialog(owner);
		}

		return instance;
	}
	
	@Override
	 protected final void loadContent()
	 {
	    // Two columns, 163 pixels for the image panel and the rest for the card panel, in one row
	    // that takes the full height.
	    double[][] size =
	    {
	    { 163, TableLayout.FILL},
	    { TableLayout.FILL }
	    };
	    setLayout(new TableLayout(size));
	    imagePanel = createImagePanel();
	    add(imagePanel, "0,0");
	    cardPanel = new JPanel();
	    cardLayout = new CardLayout();
	    cardLayout.setHgap(10);
	    cardLayout.setVgap(10);
	    cardPanel.setLayout(cardLayout);
	    add(cardPanel, "1,0");
	    // The page and its task listener are created only on the first load, since demoPage is
	    // kept in a field.
	    if (demoPage == null)
	    {
	      // The listener is attached to the object that startLoading returns, and it resizes the
	      // dialog once that object reports task_done.
	      demoPage = new DemoPage(this);
	      ((DemoPage) demoPage).startLoading().addPropertyChangeListener(
	          new DemoTaskListener(this));
	      cardPanel.add("card1", demoPage);
	      cardLayout.addLayoutComponent(demoPage, "card1");
	    }
	    cardLayout.show(cardPanel, "card1");
	  }

	//-----------------------------------------------------------

	/**
	 * Constructs the DemoDialog.
	 */
	private DemoDialog(SplashScreen owner)
	{
		super();
		this.owner = owner;
	    translations = PanelFactory.getInstance();
	    // Any language other than German falls back to English; DemoPage uses this code to pick
	    // its image files, such as demo_bafree_bg_de.png.
	    language =  SystemPreferences.getInstance().getLocale().getLanguage();
	    if (!language.equals("de")) {
	      language = "en";
	    }
	    dialog = new JDialog(owner.getFrame());
	    
	    String title = translations.getString(
	        "general/dialogs/jdialog[@id='demo']/title");
	    dialog.setTitle(title);
	    dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
	    // setLocationRelativeTo below replaces the 50,50 position, and setSize replaces the
	    // height, so the dialog starts at 670 by 440.
	    dialog.setBounds(50, 50, 670, 310);
	    dialog.setSize(670, 440);
	    dialog.setResizable(true);
	    dialog.setModal(true);
	    dialog.setLocationRelativeTo(MainWindow.getInstance());
	    startLoading();
	    dialog.getContentPane().add(this);
	    dialog.addWindowListener(new DemoDialogWindowListener(this));
	}



	/**
	 * Sets the given size, revalidates the layout, then centres on the owner frame, whereas the
	 * constructor centres on MainWindow.
	 */
	public final void setDialogSize(int pWidth, int pHeight)
	{
		dialog.setSize(pWidth, pHeight);
		dialog.validate();
		dialog.setLocationRelativeTo(owner.getFrame());		
	}


	/**
	 * Picks the activation image by platform and uses the Windows one when the OS is none of the
	 * three, then blocks until that image is loaded.
	 */
	private JPanel createImagePanel()
	{
		String img;
		img="/res/pics/main/activation_windows.png";

		if (!OS.isWindows())
		{
			if (OS.isLinux())
			{
				img="/res/pics/main/activation_linux.png";
			}
			else if (OS.isMacintosh())
			{
				img="/res/pics/main/activation_mac.png";
			}
		}

		Image image = Toolkit.getDefaultToolkit().createImage(DemoDialog.class.getResource(img));
		JPanel p = new BackgroundImagePanel2(this, image);

		// One full-width column and nine fixed rows, 80 pixels and then eight of 30 pixels.
		double[][] size = {	{-1}, { 80, 30, 30, 30, 30, 30, 30, 30, 30 } };
		TableLayout layout = new TableLayout(size);
		p.setLayout(layout);

		MediaTracker mediaTracker = new MediaTracker(p);
		mediaTracker.addImage(image, 0);
		try
		{
			// Waiting here means the image is fully loaded before the panel is first painted; an
			// interruption is logged and the panel is returned anyway.
			mediaTracker.waitForID(0);
		}
		catch (InterruptedException logOrIgnore)
		{
			DemoDialog.logger5.log(Level.WARNING, "", logOrIgnore);
		}

		return p;
	}



	public final void showDialog(boolean pVisible)
	{
		// Because the dialog is modal, this call returns only after the dialog is disposed, so
		// getResult can be read right afterwards.
		dialog.setVisible(true);
	}


	/** Closes the dialog without changing the result. */
	void closeDialog()
	{
		dialog.dispose();
	}


	/** Closes the dialog with result 2. */
	void acceptPro()
	{
		result = 2;
		dialog.dispose();
	}


	/** Closes the dialog with result 1. */
	void acceptDemo()
	{
		result = 1;
		dialog.dispose();
	}
}
