package solvato;

import com.solvato.preferences.LightPreferences;

import info.clearthought.layout.TableLayout;

import java.awt.BorderLayout;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ImageIcon;

import org.jdesktop.swingworker.SwingWorker;

/**
 * Control panel for MADRIX(TM) lighting control.
 * <p>
 * If MADRIX(TM) setup working fine, you may connect local MADRIX(TM) 
 * software to SolvaTo. This of course is an optional feature.
 */
public final class LightControllerPanel extends SetupPanelBase {
  
  /**
   * Package access, because ConnectionCheckWorker and MadrixEnableListener also read this
   * translator.
   */
  Localizer translator = Localizer.getInstance();
  
  // nothing to do for this panel
  @Override
  public final void hideSettings() {
    
  }
  
  /** Text field for the MADRIX(TM) host. */
  ContextMenuTextField hostField;
  
  /** Text field for the MADRIX(TM) port. */
  ContextMenuTextField portField;
  
  /** Checkbox to enable/disable MADRIX(TM) functionality. */
  LabeledCheckBox enableCheckBox;
  
  /** Text area that contains the status returned from MADRIX(TM) software. */
  AntialiasedTextArea statusArea;
  
  /** ComboBox for selection of light controller. */
  AntialiasedList controllerCombo;
  
  
    //--------------------------
    // Methods from SetupPanel
    //--------------------------

  /**
   * Constructor.
   */
  public LightControllerPanel() {
    super();
    
    // after everything is loaded we want to be informed (especially
    // the available licence is needed to know for the available features),
    // this done asynchronously
    SwingWorker worker = startLoading();
    // When loading reports "task_done", TaskDoneListener3 enables or disables the controls
    // according to the licence.
    worker.addPropertyChangeListener(new TaskDoneListener3(this));
  }
    
  /**
   * Loads the contents for the light control panel.
   */
  @Override
  protected final void loadContent() {
    // create the main panel
    setLayout(new BorderLayout());
    TaskPaneGroup dock = new TaskPaneGroup();
    
    // create expandable panel for the light controller selection
    CollapsiblePanel headlinePanel = new CollapsiblePanel(dock);
    headlinePanel.setTitle(translator.getString("setup/lightcontroller/label[@id='headline_lightcontroller']/text"));
    
    // if the feature is not licensed, signalize this in the title
    if (!AudioPlayer.isFeatureAvailable(4)) {
      // Without feature 4 the title is marked as Professional-only, for example "Light controller
      // (ONLY SOLVATO PROFESSIONAL)".
      headlinePanel.setTitle(headlinePanel.getTitle() + " (ONLY " +
                             "SolvaTo Professional".toUpperCase() + ")");
    }
    
    // set layout for inner card
    double[][] size = { { 10, TableLayout.FILL, 10 }, { TableLayout.PREFERRED } };
    // 10 px margins on both sides of one filling column, with a single row of preferred height.
    TableLayout tl = new TableLayout(size);
    tl.setVGap(3);
    headlinePanel.setLayout(tl);
    
    // MADRIX(TM) logo as selectable controller
    ImageIcon logoIcon = new ImageIcon(getClass().
    		getResource("/res/pics/light/madrix_logo.png"));
    logoIcon.setDescription("MADRIX\u00ae lighting control software");
    ImageIcon[] controllers = { logoIcon };
    controllerCombo = new AntialiasedList(controllers);
    controllerCombo.setRenderer(new IconRenderer());
    int lightController = LightPreferences.getInstance().getLightController();
    // With one controller in the list, only a stored value of 0 or below is applied. Larger stored
    // values keep the default selection.
    if (lightController < controllerCombo.getItemCount()) {
      controllerCombo.setSelectedItem(lightController);
    }
    headlinePanel.add(controllerCombo, "1,0");
    headlinePanel.setCollapsed(false);
    dock.add(headlinePanel);
    
    // create expandable panel for MADRIX(TM) preferences
    CollapsiblePanel prefsPanel = new CollapsiblePanel(dock);
    prefsPanel.setTitle(translator.getString("setup/lightcontroller/label[@id='headline_preferences']/text"));
    
    // if the feature is not licensed, signalize this in the title
    if (!AudioPlayer.isFeatureAvailable(4)) {
      prefsPanel.setTitle(prefsPanel.getTitle() + " (ONLY " +
                          "SolvaTo Professional".toUpperCase() + ")");
    }
    
    // Rows: 0 host label, 1 host field, 2 port label, 3 port field, 4 a 15 px gap, 5 checkbox, 6 a
    // 15 px gap, 7 status. Constraint "1,5" means column 1, row 5.
    double[][] size2 = { { 10, TableLayout.FILL, 10 }, { TableLayout.PREFERRED, 
                           TableLayout.PREFERRED, TableLayout.PREFERRED, 
                           TableLayout.PREFERRED, 15, TableLayout.PREFERRED, 15, TableLayout.PREFERRED } };
    TableLayout tl2 = new TableLayout(size2);
    tl2.setVGap(3);
    prefsPanel.setLayout(tl2);
    
    prefsPanel.add(new AntialiasedLabel(translator.getString("setup/lightcontroller/label[@id='host']/text")), "1,0");
    hostField = new ContextMenuTextField(LightPreferences.getInstance().getMadrixHost());
    prefsPanel.add(hostField, "1,1");
    
    prefsPanel.add(new AntialiasedLabel(translator.getString("setup/lightcontroller/label[@id='port']/text")), "1,2");
    portField = new ContextMenuTextField(String.valueOf(LightPreferences.getInstance().getMadrixPort()));
    prefsPanel.add(portField, "1,3");
    
    // enable checkbox
    enableCheckBox = new LabeledCheckBox();
    translator.localize(enableCheckBox, "setup/lightcontroller/jcheckbox[@id='enable']");
    // Ticking the box saves settings and starts a connection check immediately, without waiting
    // for the setup dialog's save.
    enableCheckBox.addItemListener(new MadrixEnableListener(this));
    prefsPanel.add(enableCheckBox, "1,5");
    
    // setup status area
    statusArea = new AntialiasedTextArea();
    statusArea.setWrapStyleWord(true);
    statusArea.setLineWrap(true);
    statusArea.setRows(5);
    // Read-only. Only the connection check and the enable listener write here.
    statusArea.setEditable(false);
    prefsPanel.add(statusArea, "1,7");
    
    prefsPanel.setCollapsed(false);
    dock.add(prefsPanel);
    
    // add dock to borderlayout
    add(dock, BorderLayout.CENTER);
  }
    
  /**
   * Saves the lighting preferences to system preferences.
   */
  @Override
  public final void saveSettings() {
    // Without feature 4 nothing is saved, which matches the disabled controls.
    if (AudioPlayer.isFeatureAvailable(4)) {
      // save general MADRIX(TM) preferences
      LightPreferences.getInstance().setMadrixEnabled(enableCheckBox.isSelected());
      LightPreferences.getInstance().setMadrixHost(hostField.getText());
      try {
        // A non-numeric port such as "abc" is only logged and the stored port is kept. The enable
        // flag, host and controller are still saved.
        LightPreferences.getInstance().setMadrixPort(Integer.valueOf(portField.getText()));
      }
      catch (NumberFormatException nfe) {
        logger.log(Level.WARNING, "", nfe);
      }
      // Stores the selected index, which is -1 when nothing is selected.
      LightPreferences.getInstance().setLightController(controllerCombo.getSelectedIndex());
    }
  }

  /**
   * Aborts the current changes.
   */
  @Override
  public final void cancelSettings() {
    // show old settings for light control
    controllerCombo.setSelectedItem(LightPreferences.getInstance().getLightController());
    hostField.setText(LightPreferences.getInstance().getMadrixHost());
    portField.setText(String.valueOf(LightPreferences.getInstance().getMadrixPort()));
    // This goes last because setSelected fires the item listener when the state changes. That
    // listener saves settings, so it must see host and port already restored.
    enableCheckBox.setSelected(LightPreferences.getInstance().isMadrixEnabled());
  }
  
  /**
   * Used for logging messages.
   */
  private Logger logger = Logger.getLogger(this.getClass().getName());
  
} // LightControllerPanel
