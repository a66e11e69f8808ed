/*
 * Non-modal settings dialog owned by the main window and shared as a single instance. A left
 * column of navigation buttons switches the cards of a CardLayout. Each settings panel is built on
 * the first click of its button, wrapped in a DropScrollPane and added under a fixed card name;
 * later clicks reuse it. Apply and OK save every panel built so far, while Cancel, Escape and
 * closing the window revert them. The name of the last clicked navigation button is stored in
 * SystemPreferences, so the next dialog opens on that page.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import info.clearthought.layout.TableLayout;

import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ButtonGroup;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

public final class SetupDialog extends JDialog implements ActionListener {
	
	/**
	 * getInstance creates the dialog only while this is null and otherwise returns the stored
	 * object.
	 */
	public static SetupDialog instance;
	
	private JButton okButton;
	private JPanel buttonPanel;

	/**
	 * Each panel stays null until its navigation button is first clicked; apply and cancel only
	 * touch non-null panels, so unvisited pages never save or revert anything.
	 */
	SetupPanelBase skinningPanel;
	AudioSettingsPanel audioPanel;
	GeneralPreferencesPanel guiPanel;
	KeymapPanel keymapPanel;
	MidiSetupPanel2 midiPanel;
	TalkOverOptions talkOverPanel;
	MixingSettingsPanel mixingPanel;
	LightControllerPanel lightPanel;
	SupportPanel extrasPanel;

	/**
	 * Each button's name is stored as the setup card on click and compared with the stored card
	 * during construction.
	 */
	private HoverButton guiButton;
	private HoverButton skinningButton;
	private HoverButton audioButton;
	private HoverButton mixingButton;
	private HoverButton talkOverButton;
	private HoverButton keymapButton;
	public HoverButton midiButton;
	private HoverButton lightButton;
	private HoverButton extrasButton;
	
    private PanelFactory resources;
    private JPanel leftPanel;
	private JPanel cardPanel;
    /**
     * Used only to log an interrupted wait for the navigation background image.
     */
    private Logger logger = Logger.getLogger(getClass().getName());
	
	/**
	 * The first call runs the whole constructor, including the click on the starting page; later
	 * calls return the same dialog.
	 */
	public static SetupDialog getInstance() {
		if (instance == null) {
			instance = new SetupDialog();
		}
		return instance;
	}

	/**
	 * Builds the layout and wires the buttons, then clicks the button for the stored setup card,
	 * so its panel is already created and shown when the dialog first appears.
	 */
	private SetupDialog() {
		super(MainWindow.getInstance());
        this.resources = PanelFactory.getInstance();
		setTitle(resources.getString("setup/frame/title"));
		setSize(730, 640);
		// Two columns (145 pixels of navigation, the rest for cards) and two rows (cards fill,
		// buttons take their minimum height); the navigation panel spans both rows through
		// "0,0,0,1".
		double[][] size = {
            	{145, TableLayout.FILL},
            	{TableLayout.FILL, TableLayout.MINIMUM},
        };
		JPanel contentPane = new JPanel();
		getContentPane().add(contentPane);
		contentPane.setLayout(new TableLayout(size));

		String CANCEL_COMMAND = "cancel";
		// The binding uses WHEN_FOCUSED, so Escape reaches cancel only while the content pane
		// itself holds the focus.
		InputMap inputMap = contentPane.getInputMap(JComponent.WHEN_FOCUSED);
		inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), CANCEL_COMMAND);
		contentPane.getActionMap().put(CANCEL_COMMAND, new CancelAction3(this));

		leftPanel = createNavigationPanel();
		contentPane.add(leftPanel, "0,0,0,1");

		cardPanel = new JPanel();
		CardLayout cardLayout = new CardLayout();
		cardLayout.setHgap(10);
		cardLayout.setVgap(10);
		cardPanel.setLayout(cardLayout);
		
		if (getRootPane() != null) {
			getRootPane().setDefaultButton(okButton);
		}
		
		contentPane.add(cardPanel, "1,0");

		// Button row columns: filler, Apply, OK, a 30-pixel gap, Cancel, filler; the equal fillers
		// centre the buttons and the gap sets Cancel apart.
		JPanel buttonPanel = new SeparatorPanel();
		double[][] size2 = {
			{TableLayout.FILL, TableLayout.PREFERRED, TableLayout.PREFERRED, 30, TableLayout.PREFERRED, TableLayout.FILL},
			{TableLayout.PREFERRED},
		};
		buttonPanel.setLayout(new TableLayout(size2));
		
		JButton applyButton = resources.createButton("general/jbutton[@id='apply']");
        applyButton.addActionListener(new ApplyListener(this));
		buttonPanel.add(applyButton, "1,0");

		okButton = resources.createButton("general/jbutton[@id='ok']");
        okButton.addActionListener(new OkListener2(this));
		buttonPanel.add(okButton, "2,0");

		JButton cancelButton = resources.createButton("general/jbutton[@id='cancel']");
        cancelButton.addActionListener(new CancelListener4(this));
		buttonPanel.add(cancelButton, "4,0");

		this.buttonPanel = buttonPanel;
		contentPane.add(buttonPanel, "1,1");

		setLocationRelativeTo(MainWindow.getInstance());
		setModal(false);
		
		addWindowListener(new SetupWindowListener(this));
		
		// Reopen on the last page shown; a null or unmatched name, or the user interface page
		// itself, ends in the default click at the bottom.
		String setupCard = SystemPreferences.getInstance().getSetupCard();
		
		// Each branch returns after its click, so the default click below runs only when no other
		// button matched.
		if (setupCard != null && !guiButton.getName().equals(setupCard)) 
		{
			if (audioButton.getName().equals(setupCard))
			{
				audioButton.doClick();			
				return;
			}
			if (mixingButton.getName().equals(setupCard))
			{
				mixingButton.doClick();			
				return;
			}
			if (talkOverButton.getName().equals(setupCard))
			{
				talkOverButton.doClick();			
				return;
			}
			if (skinningButton.getName().equals(setupCard))
			{
				skinningButton.doClick();			
				return;
			}
			if (lightButton.getName().equals(setupCard))
			{
				lightButton.doClick();			
				return;
			}
			if (keymapButton.getName().equals(setupCard))
			{
				keymapButton.doClick();			
				return;
			}
			if (midiButton.getName().equals(setupCard))
			{
				midiButton.doClick();			
				return;
			}
			if (extrasButton.getName().equals(setupCard))
			{
				extrasButton.doClick();			
				return;
			}
		}
		// default
		guiButton.doClick();
	}

	/**
	 * Builds the left column: the background image is loaded and waited for, then nine
	 * HoverButtons go into rows 1 to 9 below a 90-pixel top row. All nine share one ButtonGroup,
	 * so at most one is selected, and all report to actionPerformed.
	 */
	private JPanel createNavigationPanel() {
        Image backgroundImage = Toolkit.getDefaultToolkit().createImage(getClass().getResource("/res/pics/setup/bg_leftPanel.png"));
		JPanel buttonPanel = new BackgroundPanel3(this, backgroundImage);
		buttonPanel.setOpaque(true);
		double[][] size = {
				{TableLayout.FILL},
				{90, 30, 30, 30, 30, 30, 30, 30, 30, 30, TableLayout.FILL},
		};
		buttonPanel.setLayout(new TableLayout(size));

		// Waiting on tracker id 0 lets the image finish loading before the panel first paints; an
		// interrupt is logged and construction carries on.
		MediaTracker tracker = new MediaTracker(buttonPanel); 
		tracker.addImage(backgroundImage, 0); 

		try {
			tracker.waitForID(0); 
		} catch (InterruptedException e) {
			logger.log(Level.WARNING, "", e);
		}
		
		buttonPanel.setPreferredSize(new Dimension(145, 457));
		ButtonGroup bg = new ButtonGroup();

		guiButton = new HoverButton(resources.getString("setup/navigation/button[@id='userinterface']/text"));
		guiButton.addActionListener(this);
		buttonPanel.add(guiButton, "0,1");
		bg.add(guiButton);
		
		audioButton = new HoverButton(resources.getString("setup/navigation/button[@id='audio']/text"));
		audioButton.addActionListener(this);
		buttonPanel.add(audioButton, "0,2");
		bg.add(audioButton);
		
		mixingButton = new HoverButton(resources.getString("setup/navigation/button[@id='mixing']/text"));
		mixingButton.addActionListener(this);
		buttonPanel.add(mixingButton, "0,3");
		bg.add(mixingButton);
		
		skinningButton = new HoverButton(resources.getString("setup/navigation/button[@id='skinning']/text"));
		skinningButton.addActionListener(this);
		buttonPanel.add(skinningButton, "0,4");
		bg.add(skinningButton);
		
		talkOverButton = new HoverButton(resources.getString("setup/navigation/button[@id='talkover']/text"));
		talkOverButton.addActionListener(this);
		buttonPanel.add(talkOverButton, "0,5");
		bg.add(talkOverButton);
		
		keymapButton = new HoverButton(resources.getString("setup/navigation/button[@id='keymap']/text"));
		keymapButton.addActionListener(this);
		buttonPanel.add(keymapButton, "0,6");
		bg.add(keymapButton);
		
		midiButton = new HoverButton(resources.getString("setup/navigation/button[@id='midicontroller']/text"));
		midiButton.addActionListener(this);
		buttonPanel.add(midiButton, "0,7");
		bg.add(midiButton);
		
		lightButton = new HoverButton(resources.getString("setup/navigation/button[@id='lightcontroller']/text"));
		lightButton.addActionListener(this);
		buttonPanel.add(lightButton, "0,8");
		bg.add(lightButton);
		
		extrasButton = new HoverButton(resources.getString("setup/navigation/button[@id='extras']/text"));
		extrasButton.addActionListener(this);
		buttonPanel.add(extrasButton, "0,9");
		bg.add(extrasButton);
		
		return buttonPanel;
	}

	/**
	 * Handles clicks from the nine navigation buttons: it stores the clicked button's name, builds
	 * the matching panel on first use and shows its card by name. The cast assumes every event
	 * source is a HoverButton.
	 */
	@Override
	public final void actionPerformed(ActionEvent actionEvent) 
	{
		HoverButton hb = (HoverButton) actionEvent.getSource();
		// Stored before the card switch, so the constructor reopens this page the next time the
		// dialog is built.
		SystemPreferences.getInstance().setSetupCard(hb.getName());
		if (skinningButton.equals(hb)) 
		{
			// The panel class depends on isUM25, SkinningOptions or SkinChooserPanel, and both are
			// used only through SetupPanelBase.
			if (skinningPanel == null) 
			{
				if (SystemPreferences.getInstance().isUM25())
				{
					skinningPanel = new SkinningOptions();
				}
				else
				{
					skinningPanel = new SkinChooserPanel();			
				}
				cardPanel.add(new DropScrollPane(skinningPanel), "skinningOptions");
			}
			else
			{
				// Coming back to the skinning page calls hideSettings on the existing panel before
				// it is shown again.
				skinningPanel.hideSettings();			
			}
			// The name given to show must match the one used in cardPanel.add; CardLayout does
			// nothing for an unknown name.
			CardLayout cl2 = (CardLayout) cardPanel.getLayout();
			cl2.show(cardPanel, "skinningOptions");
		}
		else if (audioButton.equals(hb)) 
		{
			if (audioPanel == null) 
			{
				audioPanel = new AudioSettingsPanel();
				cardPanel.add(new DropScrollPane(audioPanel), "audioOptions");
			}
			CardLayout cl2 = (CardLayout) cardPanel.getLayout();
			cl2.show(cardPanel, "audioOptions");
		}
		else if (mixingButton.equals(hb)) 
		{
			if (mixingPanel == null) 
			{
				mixingPanel = new MixingSettingsPanel();
				cardPanel.add(new DropScrollPane(mixingPanel), "mixingOptions");
			} else {
				// Coming back to the mixing page refreshes its controls; the other pages show
				// their panels just as they were left.
				mixingPanel.updateControls();
			}
			CardLayout cl2 = (CardLayout) cardPanel.getLayout();
			cl2.show(cardPanel, "mixingOptions");
		}
		else if (talkOverButton.equals(hb)) 
		{
			if (talkOverPanel == null) 
			{
				talkOverPanel = new TalkOverOptions();
				cardPanel.add(new DropScrollPane(talkOverPanel), "talkOverOptionsPanel");
			}
			CardLayout cl2 = (CardLayout) cardPanel.getLayout();
			cl2.show(cardPanel, "talkOverOptionsPanel");
		}
		else if (guiButton.equals(hb)) {
			if (guiPanel == null) {
				guiPanel = new GeneralPreferencesPanel();
				cardPanel.add(new DropScrollPane(guiPanel), "guiOptions");
			}
			CardLayout cl2 = (CardLayout) cardPanel.getLayout();
			cl2.show(cardPanel, "guiOptions");
		}
		else if (keymapButton.equals(hb)) {
			if (keymapPanel == null) {
				keymapPanel = new KeymapPanel();
				cardPanel.add(new DropScrollPane(keymapPanel), "card.keymapOptions");
			}
			CardLayout cl2 = (CardLayout) cardPanel.getLayout();
			cl2.show(cardPanel, "card.keymapOptions");
		}
		else if (midiButton.equals(hb)) {
			if (midiPanel == null) {
				midiPanel = new MidiSetupPanel2();
				cardPanel.add(new DropScrollPane(midiPanel), "midiOptionsPanel");
			}
			CardLayout cl2 = (CardLayout) cardPanel.getLayout();
			cl2.show(cardPanel, "midiOptionsPanel");
		}
		else if (lightButton.equals(hb)) {
			if (lightPanel == null) {
				lightPanel = new LightControllerPanel();
				cardPanel.add(new DropScrollPane(lightPanel), "lightOptionsPanel");
			}
			CardLayout cl2 = (CardLayout) cardPanel.getLayout();
			cl2.show(cardPanel, "lightOptionsPanel");
		} else if (extrasButton.equals(hb)) {
			if (extrasPanel == null) {
				extrasPanel = new SupportPanel();
				cardPanel.add(new DropScrollPane(extrasPanel), "extraOptions");
			}
			CardLayout cl2 = (CardLayout) cardPanel.getLayout();
			cl2.show(cardPanel, "extraOptions");
		}
	}

	/**
	 * Discards the changes of all opened panels; the dialog is always closed.
	 */
	void cancel(boolean closeDialog) {
		boolean doDispose = true;
		// Only panels that were built are reverted; each one uses its own call, such as reloading
		// preferences, refreshing controls, cancelSettings or loadState.
		if (audioPanel != null) {
			AudioSettingsPanel audioPanel2 = audioPanel;
		}
		if (guiPanel != null) {
			GeneralPreferencesPanel guiPanel2 = guiPanel;
			// The general page reverts by reading its values back from the preferences.
			guiPanel2.loadFromPreferences();
		}
		if (mixingPanel != null) {
			// The mixing page reverts through the same refresh that runs when its page is
			// revisited.
			mixingPanel.updateControls();
		}
		if (keymapPanel != null) {
			keymapPanel.cancelSettings();
		}
		if (midiPanel != null) {
			// The MIDI page reverts by reloading its stored state.
			midiPanel.loadState();
		}
		if (talkOverPanel != null) {
			talkOverPanel.cancelSettings();
		}
		if (skinningPanel != null) {
			skinningPanel.cancelSettings();
		}
		if (lightPanel != null) {
			lightPanel.cancelSettings();
		}
		if (extrasPanel != null) {
			SupportPanel supportPanel = extrasPanel;
		}
		if (doDispose) {
			dispose();
		}
	}

	/**
	 * Saves the settings of all opened panels and closes the dialog if requested.
	 */
	void apply(boolean closeDialog) {
		// Only panels that were built save. For example, Apply pressed right after opening saves
		// just the page that the constructor clicked.
		if (audioPanel != null) {
			audioPanel.saveSettings();
		}
		if (guiPanel != null) {
			guiPanel.saveSettings();
		}
		if (mixingPanel != null) {
			mixingPanel.saveSettings();
		}
		if (keymapPanel != null) {
			keymapPanel.saveSettings();
		}
		if (midiPanel != null) {
			midiPanel.saveSettings();
		}
		if (talkOverPanel != null) {
			talkOverPanel.saveSettings();
		}
		if (skinningPanel != null) {
			skinningPanel.saveSettings();
		}
		if (lightPanel != null) {
			lightPanel.saveSettings();
		}
		if (extrasPanel != null) {
			SupportPanel supportPanel = extrasPanel;
		}
		// Apply passes false and keeps the dialog open; OK passes true.
		if (closeDialog) {
			dispose();
		}
	}
}
