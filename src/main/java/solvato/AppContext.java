/*
 * Builds and holds the one mixer panel, which places three sections (an effects panel on the left,
 * a fading card panel in the middle and a right deck) at bounds read from the skin. It then
 * restores their state from preferences. getInstance builds the three children before calling
 * loadSkin so that loadSkin has components to position. After that it applies the gain balance,
 * starts both side sections and restores the crossfader value and fading mode. onQuit reverses
 * this by resetting the side sections and saving the crossfader value back to preferences.
 */
package solvato;

import java.awt.Dimension;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JPanel;

import org.jdom.Element;

public final class AppContext extends JPanel {
    private static AppContext instance;
    public EffectsPanel leftSection;
    public RightDeck rightSection;
    public FadingCardPanel midSection;
    private Skin2 skinLoader;
    private Logger logger;
    private Dimension fixedSize;

    /**
     * Creates the panel on the first call only; later calls return the same object without
     * rebuilding or reloading anything.
     */
    public static AppContext getInstance() {
        if (AppContext.instance == null) {
            final AppContext appContext = new AppContext();
            // The static field is set before the sections are built, so a getInstance call made
            // while they are being constructed returns this partly built panel instead of starting
            // a second build.
            AppContext.instance = appContext;
            final AppContext appContextRef = appContext;
            // With a null layout, the children get bounds only from setLocation and setSize in
            // loadSkin; without a skin they stay at the default zero size.
            appContextRef.setLayout(null);
            appContextRef.leftSection = new EffectsPanel(appContextRef);
            appContextRef.add(appContextRef.leftSection);
            appContextRef.rightSection = new RightDeck(appContextRef);
            appContextRef.add(appContextRef.rightSection);
            appContextRef.midSection = new FadingCardPanel(appContextRef);
            appContextRef.add(appContextRef.midSection);
            // Must run after all three sections exist, because loadSkin dereferences each of them.
            AppContext.instance.loadSkin();
            GainDistributor.applyBalance();
            AppContext instance;
            (instance = AppContext.instance).leftSection.startAll();
            FadingCardPanel midSection;
            (midSection = instance.midSection).primaryPanel.setValue(midSection.preferences.getMixerCrossfader());
            final int mixerFadingMode = midSection.preferences.getMixerFadingMode();
            FadingCardPanel fadingCardPanel = midSection;
            midSection.fadingPanel.clickMode(mixerFadingMode);
            instance.rightSection.startAll();
        }
        return AppContext.instance;
    }

    private AppContext() {
        // All three size getters return this same 1x1 object.
        this.fixedSize = new Dimension(1, 1);
        logger = Logger.getLogger(this.getClass().getName());
        this.skinLoader = Skin2.getInstance();
    }

    @Override
    public final Dimension getPreferredSize() {
        return this.fixedSize;
    }

    @Override
    public final Dimension getMaximumSize() {
        return this.fixedSize;
    }

    @Override
    public final Dimension getMinimumSize() {
        return this.fixedSize;
    }

    private void loadSkin() {
        // Without a skin loader, the background UI and the section bounds are never set.
        if (this.skinLoader == null) {
            logger.warning("No skin loaded!");
            return;
        }
        logger.info("Create Mixer Skin...");
        final BackgroundPanelUI backgroundPanelUI = new BackgroundPanelUI();
        // Any failure in this block, such as a missing element or a non-integer attribute, is
        // caught and logged. Sections placed before the failure keep their new bounds, and later
        // ones keep their old bounds.
        try {
            final Element backgroundElement = this.skinLoader.findElement("mixer,background");
            URL buildResourceUrl = this.skinLoader.buildResourceUrl(backgroundElement.getAttributeValue("img"));
            final BackgroundPanelUI backgroundPanelUIRef = backgroundPanelUI;
            backgroundPanelUI.backgroundUrl = buildResourceUrl;
            this.setUI(backgroundPanelUI);
            final Element leftSettings = this.skinLoader.findXmlElement("mixer/settings[@id='left']");
            this.leftSection.setLocation(leftSettings.getAttribute("x").getIntValue(), leftSettings.getAttribute("y").getIntValue());
            this.leftSection.setSize(leftSettings.getAttribute("width").getIntValue(), leftSettings.getAttribute("height").getIntValue());
            final Element midSettings = this.skinLoader.findXmlElement("mixer/settings[@id='mid']");
            this.midSection.setLocation(midSettings.getAttribute("x").getIntValue(), midSettings.getAttribute("y").getIntValue());
            this.midSection.setSize(midSettings.getAttribute("width").getIntValue(), midSettings.getAttribute("height").getIntValue());
            final Element rightSettings = this.skinLoader.findXmlElement("mixer/settings[@id='right']");
            this.rightSection.setLocation(rightSettings.getAttribute("x").getIntValue(), rightSettings.getAttribute("y").getIntValue());
            this.rightSection.setSize(rightSettings.getAttribute("width").getIntValue(), rightSettings.getAttribute("height").getIntValue());
        }
        catch (Exception ex) {
            logger.log(Level.WARNING, "Skin is corrupt! Couldn't read all settings", ex);
        }
    }

    @Override
    public final void updateUI() {
        // JPanel's constructor calls updateUI before this class's fields are assigned, so
        // skinLoader is still null then; the guard keeps loadSkin from running on a half-built
        // object.
        if (this.skinLoader != null) {
            this.loadSkin();
        }
    }

    /**
     * The order matters: if reset-on-quit is enabled, the crossfader is reset before its value is
     * saved, so the reset value is what gets stored.
     */
    public final void onQuit() {
        this.leftSection.stopAll();
        final FadingCardPanel midSection;
        if ((midSection = this.midSection).preferences.isResetCrossfaderOnQuit()) {
            midSection.primaryPanel.reset2();
        }
        midSection.preferences.setMixerCrossfader(midSection.primaryPanel.getValue());
        this.rightSection.stopAll();
    }
}
