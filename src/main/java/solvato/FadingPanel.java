package solvato;

import com.solvato.preferences.SystemPreferences;

import java.awt.Dimension;
import java.awt.Point;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;

import org.jdom.Element;

/**
 * Container for the fading curve display, the fading mode buttons, the
 * fading duration slider and the related buttons.
 */
public class FadingPanel extends JPanel {
  /**
   * Fading duration slider
   */
  protected FadingDurationSlider durationSlider;

  /**
   * X mode button
   */
  protected FadingModeButton modeButtonX;

  /**
   * T mode button
   */
  protected FadingModeButton modeButtonT;

  /**
   * K mode button
   */
  protected FadingModeButton modeButtonK;

  /**
   * C (custom) mode button
   */
  protected FadingModeButton modeButtonC;

  /**
   * Current skin
   */
  private Skin2 skin;

  /**
   * Fading curve display
   */
  protected FadingDisplayPanel curvePanel;

  /**
   * Auto Mix Toggle Button
   */
  protected AutoMixButton fadingToggle;

  /**
   * TOV manual button
   */
  protected TovManualButton fadingSlider;

  /**
   * Next Song button
   */
  protected NextSongButton nextSongButton;

  /**
   * Logger instance.
   */
  private Logger logger = Logger.getLogger(getClass().getName());

  /**
   * The main instance of this container object
   */
  public static FadingPanel mainInstance;
  /**
   * Selects the dual display, the playlist skin paths and the crossfade controls, and keeps mode
   * buttons and slider from writing preferences.
   */
  private boolean playlistMode;

    protected PanelSkinSettings mixerSettings;

  /**
   * Factory method for getting the main instance of this container.
   *
   * @return the main instance of the container
   */
  public static FadingPanel getInstance() {
    // Created on the first call, in mixer mode.
    if (mainInstance == null) {
      mainInstance = new FadingPanel(false);
    }

    return mainInstance;
  }

    /**
     * Factory method for getting the playlist instance of the container.
     *
     * @return the playlist instance of the container
     */
    public static FadingPanel getPlaylistInstance() {
        if (playlistInstance == null) {
            playlistInstance = new FadingPanel(true);
        }

        return playlistInstance;
    }

  private CrossfaderSlider auxPanelA;
  private CrossfadeLeftButton auxPanelB;
  private CrossfadeRightButton auxPanelD;
  private CrossfadeResetButton auxPanelC;

  private static FadingPanel playlistInstance;

  private PanelSkinSettings playlistSettings = new PanelSkinSettings(
      "dualsoundplayer/middleconsole[@mode='playlists']/panel2/cards/fadingpanel");

  private PanelSkinSettings waitlistSettings = new PanelSkinSettings(
      "dualsoundplayer/middleconsole[@mode='waitlist']/panel2/cards/fadingpanel");

    private SystemPreferences preferences = SystemPreferences.getInstance();

  /**
   * Layout state of this panel
   */
  public ComponentState layoutController;

  /**
   * Creates the panel; playlistMode selects the playlist skin settings.
   */
  protected FadingPanel(boolean playlistMode) {
    this.playlistMode = playlistMode;
      // Must be set before applyLayout, which loads and reads it in mixer mode. The playlist and
      // waitlist settings come from field initializers, which have already run at this point.
      mixerSettings = new PanelSkinSettings("mixer/switchable_panel/fadingpanel");
    this.skin = Skin2.getInstance();

    layoutController = new ComponentState(this);
    layoutController.setStates(new LayoutRule[] {
        new LayoutRule(1, true), });

    // Layout comes before createComponents, so the panel has its skin bounds before any child is
    // added.
    applyLayout();

    createComponents();

    AltDragMover altDragMover = new AltDragMover(this);
    altDragMover.install();
  }

  /**
   * Creates all the components needed for this object
   */
  public void createComponents() {

    // Null layout: each child places itself from its own skin settings.
    setOpaque(false);
    setLayout(null);

    if (playlistMode) {
      curvePanel = FadingDisplayPanel.getDualInstance();
    } else {
      curvePanel = FadingDisplayPanel.getInstance();
    }
    add(curvePanel);

    // Add modebuttons
    ButtonGroup modeGroup = new ButtonGroup();

    // The numbers passed here must match the FadingModeButton switch and clickMode: X 0, T 1, K 3,
    // C 2.
    modeButtonX = new FadingModeButton(playlistMode, 0,
        "mixer,b_fpx", "fpx", "fadingModeX");

    modeGroup.add(modeButtonX);
    add(modeButtonX);

    modeButtonT = new FadingModeButton(playlistMode, 1,
        "mixer,b_fpt", "fpx", "fadingModeT");

    modeGroup.add(modeButtonT);
    add(modeButtonT);

    modeButtonK = new FadingModeButton(playlistMode, 3,
        "mixer,b_fpk", "fpk", "fadingModeK");

    modeGroup.add(modeButtonK);
    add(modeButtonK);

    modeButtonC = new FadingModeButton(playlistMode, 2,
        "mixer,b_fpc", "fpc", "fadingModeC");

    // C is always constructed, but it is grouped and shown only when feature 10 is available.
    // cycleMode checks its parent to skip it otherwise.
    if (AudioPlayer.isFeatureAvailable(10)) {
      modeGroup.add(modeButtonC);
      add(modeButtonC);
    }

    // ----------------------------------------
    //  Setup Sliders and Buttons
    // ----------------------------------------
    durationSlider = new FadingDurationSlider(playlistMode);
    add(durationSlider);

    fadingToggle = new AutoMixButton(playlistMode);
    add(fadingToggle);

    nextSongButton = new NextSongButton(null, playlistMode);
    add(nextSongButton);

    new TovToggleButton();
    AudioPlayer.isFeatureAvailable(5);

    // Tov manual
    fadingSlider = new TovManualButton(playlistMode);
    add(fadingSlider);

    // Add Auxillary panel
    if (playlistMode && AudioPlayer.isFeatureAvailable(7)) { // only in the playlist instance
        auxPanelA = new CrossfaderSlider(true);
        add(auxPanelA);
        auxPanelB = new CrossfadeLeftButton(true);
        add(auxPanelB);
        auxPanelC = new CrossfadeResetButton(true);
        add(auxPanelC);
        auxPanelD = new CrossfadeRightButton(true);
        add(auxPanelD);
    }
  }

  /**
   * JPanel calls updateUI from its own constructor, before skin is assigned. The null check skips
   * the layout in that call.
   */
  @Override
  public void updateUI() {
    super.updateUI();
    if (skin != null) {
      applyLayout();
    }
  }

  /**
   * Applies the skinning layout for this container.
   */
  private void applyLayout() {

    // With isUM25 both playlist and waitlist settings are loaded, so getSettings can switch
    // between them. Without it only the playlist settings are read.
    if (playlistMode) {
      if (preferences.isUM25()) {
        loadSkin(playlistSettings);
        loadSkin(waitlistSettings);
      } else {
        loadSkin(playlistSettings);
      }
    } else {
      loadSkin(mixerSettings);
    }

    PanelSkinSettings settings = getSettings();
    // A hidden panel returns early, keeping its old location, size and background.
    this.setVisible(settings.visible);
    if (!settings.visible) {
      return;
    }

    if (settings.location != null) {
      this.setLocation(settings.location);
    }

    if (settings.size != null) {
      this.setSize(settings.size);

      // Preferred, minimum and maximum sizes are all pinned to the skin size, so a layout manager
      // cannot stretch the panel.
      this.setPreferredSize(this.getSize());
      this.setMinimumSize(this.getSize());
      this.setMaximumSize(this.getSize());
    }

    if (settings.text != null) {
      BackgroundPanelUI ui = new BackgroundPanelUI();
        URL backgroundUrl = skin.buildResourceUrl(settings.text);
        ui.backgroundUrl = backgroundUrl;
      this.setUI(ui);
    }
  }

    /**
     * A missing element leaves the settings unchanged. A missing or non-integer x, y, width or
     * height ends in the catch and is only logged.
     */
    private void loadSkin(PanelSkinSettings whichSettings) {
        if (skin == null) {
            logger.warning("No skin loaded!");
            return;
        }

        logger.info("Skinning FadingPanel...");

        try {
            Element panelXML = skin.findXmlElement(whichSettings.xmlPath);
      if (panelXML == null) {
        return;
      }
      Element background = panelXML.getChild("background");
      if (background != null) {
        String imageFile = background.getAttributeValue("img");
        if (imageFile != null) {
          whichSettings.text = imageFile;
        }
      }

      Element settings  = panelXML.getChild("settings");
      if (settings != null) {
        // Location is assigned before size is read, so a bad width or height leaves a new location
        // with the old size.
        whichSettings.location = new Point(
            settings.getAttribute("x").getIntValue(),
            settings.getAttribute("y").getIntValue());

        whichSettings.size = new Dimension(
            settings.getAttribute("width").getIntValue(),
            settings.getAttribute("height").getIntValue());

      }
        } catch (Exception e) {
            logger.log(Level.WARNING, "Skin is corrupt! Couldn't load panel settings.", e);
        }
    }

    /**
     * In playlist mode the waitlist preference picks which settings apply, and it is checked on
     * every call.
     */
    protected PanelSkinSettings getSettings() {
        if (!playlistMode) {
            return mixerSettings;
        }
        return preferences.isWaitListMode() ? waitlistSettings : playlistSettings;
    }

  /**
   * Simulate a click on a given mode
   * @param mode the mode number (0 = X, 1 = T, 2 = C, 3 = K)
   */
  public final void clickMode(int mode) {
    // Any number other than 0..3 falls back to X.
    switch (mode) {
      case 0: {
        modeButtonX.doClick();
        break;
      }
      case 1: {
        modeButtonT.doClick();
        break;
      }
      case 2: {
        modeButtonC.doClick();
        break;
      }
      case 3: {
        modeButtonK.doClick();
        break;
      }
      default: {
        modeButtonX.doClick();
      }
    }
  }

  /**
   * Toggle the checkbox that activates/deactivates Auto Mix mode
   */
  public final void toggleCheckbox() {
    fadingToggle.setSelected(!fadingToggle.isSelected());
  }

  /**
   * Sets the fading duration.
   * @param value The number of seconds.
   */
  public final void setDuration(double value) {
    durationSlider.setCurrentValue(value);
  }

  /**
   * Simulate clicking the Next Button
   */
  public final void clickNextSong() {
    nextSongButton.doClick(0);
  }

  /**
   * Accessor method for the Next Button object
   * @return Next Song button object
   */
  public final NextSongButton getNextSongButton() {
    return nextSongButton;
  }

  /**
   * Accessor method for the TOV manual button
   * @return TOV manual button object
   */
  public final TovManualButton getFadingSlider() {
    return fadingSlider;
  }

  /**
   * Accessor method for the Auto Mix toggle button object
   * @return AutoMix button object
   */
  public final AutoMixButton getToggle() {
    return fadingToggle;
  }

  /**
   * Registers listeners for the sub components
   */
  public final void refresh() {
    curvePanel.registerListeners();
  }

  /**
   * Cycles through the available modes (X, K, T, and C)
   *
   */
  public final void cycleMode() {
    // Cycle order is K, T, C (only if on this panel), X, then back to K. With no button selected
    // nothing happens.
    if (modeButtonK.isSelected()) {
      modeButtonT.setSelected(true);
    } else if (modeButtonT.isSelected()) {
      if (modeButtonC.getParent() == this) {
        modeButtonC.setSelected(true);
      } else {
        modeButtonX.setSelected(true);
      }
    } else if (modeButtonX.isSelected()) {
      modeButtonK.setSelected(true);
    } else if (modeButtonC.isSelected()) {
      modeButtonX.setSelected(true);
    }
  }
}
