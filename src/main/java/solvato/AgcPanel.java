/*
 * Hosts the AGC controls: an on/off toggle, a config button that opens the reset/load/save menu,
 * and three sliders, all with absolute positions. Skin data under master_effects/agc decides
 * whether the panel is visible and sets its location, background and size. getSettings and
 * setSettings copy the slider values to and from an AgcSettings. applyParameters passes the
 * release and attack slider values on to AudioPlayer's normalizer.
 */
package solvato;

import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JPanel;

import org.jdom.Element;

public final class AgcPanel extends JPanel {

	private Skin2 skins;
    private Logger logger = Logger.getLogger(this.getClass().getName()); 
    
    ThresholdSlider attackSlider;
	private DelaySlider releaseSlider;
	private TargetLevelSlider thresholdSlider;
	public AgcToggleButton agcToggle;
	IconButton configButton;

	public AgcPanel() {
		this.skins = Skin2.getInstance();
		// With no layout manager, the panel's own bounds come only from applySkin.
		setLayout(null);
    	agcToggle = new AgcToggleButton();
    	add(agcToggle);
    	configButton = new IconButton();
    	configButton.addActionListener(new AgcConfigActionListener(this));
    	configButton.addItemListener(new AgcConfigItemListener(this));
    	configButton.loadSingleSkin("master_effects/agc/button[@id='config']");
    	add(configButton);
    	
        thresholdSlider = new TargetLevelSlider(this);
        add(thresholdSlider);
    	attackSlider = new ThresholdSlider(this);
        add(attackSlider);
    	releaseSlider = new DelaySlider(this);
        add(releaseSlider);
        applySkin();
    }
    
	private void applySkin()
	{
		// When there is no skin singleton, the panel keeps its default bounds and UI.
		if(skins == null)
			return;
        logger.info("Skinning AGC Panel...");
		BackgroundPanelUI ui = new BackgroundPanelUI();
        try {
            Element agcEl = skins.findXmlElement("master_effects/agc");
            // A skin without an agc element hides the whole panel.
            if(agcEl == null) {
            	setVisible(false);
                return;
            }
            setVisible(true);
            Element backgroundEl = agcEl.getChild("background");
            URL url = skins.buildResourceUrl(backgroundEl.getAttributeValue("img"));
            ui.backgroundUrl = url;
            Element settingsEl = agcEl.getChild("settings");
            // A missing background or settings element, or a coordinate that is not an integer,
            // throws into the catch below, which only logs it.
            setLocation(settingsEl.getAttribute("x").getIntValue(), settingsEl.getAttribute("y").getIntValue());
            setUI(ui);
       		// The panel takes the exact pixel size of the background image held by the UI that was
       		// just installed.
       		setSize(ui.background.getIconWidth(), ui.background.getIconHeight());
        } catch(Exception e) {
            logger.log(Level.WARNING, "Skin is corrupt! Couldn't load background image", e);
        }
	}

	/**
	 * Takes a snapshot of the slider values as ints, so later slider moves leave the returned
	 * object unchanged.
	 */
	public final AgcSettings getSettings() {
		AgcSettings settings = new AgcSettings();
		settings.setThreshold(thresholdSlider.getValue());
		settings.setAttack(attackSlider.getValue());
		settings.setRelease(releaseSlider.getValue());
		return settings;
	}

	/**
	 * Returns quietly if the sliders are not built yet. The attack value is scaled by 1/10000, so
	 * 100 becomes 0.01; release is passed unchanged and the third argument is fixed at 50.
	 */
	public final void applyParameters() {
		if(releaseSlider == null || attackSlider == null)
			return;
		AudioPlayer.setNormalizer(releaseSlider.getValue(), (float)attackSlider.getValue() / 10000F, 50F);
	}
    
	/**
	 * JPanel's constructor calls updateUI before this class's fields are assigned, so skins is
	 * still null then and skinning waits for the constructor's own applySkin call.
	 */
	@Override
	public final void updateUI() {
		if(skins != null) 
			applySkin();
	}

	/**
	 * A null argument leaves every slider unchanged.
	 */
	public final void setSettings(AgcSettings p) {
		if(p == null)
			return;
		thresholdSlider.setValue(p.getThreshold());
		attackSlider.setValue(p.getAttack());
		releaseSlider.setValue(p.getRelease());
	}
}
