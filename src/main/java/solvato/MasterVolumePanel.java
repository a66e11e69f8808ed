/*
 * Holds the mute button, the master volume and gain knobs and, when isUM25 is true, a levels
 * panel, all placed absolutely. Background and bounds come from the skin element
 * master_effects/volume_gain. When that element is missing the panel hides itself; a skin read
 * error is only logged. updateUI reloads the skin without calling the superclass.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import java.awt.Color;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JPanel;

import org.jdom.Element;

public final class MasterVolumePanel extends JPanel {

    private Skin2 skin;

    private Logger log;

    public MasterVolumeSlider volumeSlider;

    public MasterGainSlider gainSlider;

    private MasterLevelsPanel effects;

    public MasterEffectsPanel mixer;

    SkinButton muteButton;

    public MasterVolumePanel(MasterEffectsPanel mixer) {
        this.log = Logger.getLogger(getClass().getName());
        this.mixer = mixer;
        this.log = Logger.getLogger(getClass().getName());
        this.skin = Skin2.getInstance();

        // global init stuff
        setLayout(null);
        setBackground(Color.black);
        setOpaque(false);

        muteButton = new SkinButton();
        // Without isUM25 the mute button is added with no skin loaded.
        if (SystemPreferences.getInstance().isUM25()) {
            muteButton.loadSingleSkin("master_effects/volume_gain/togglebutton[@id='mute']");
        }
        muteButton.addItemListener(new MuteToggleListener(this));
        add(muteButton);

        // Always created, but added only when isUM25 is true.
        effects = new MasterLevelsPanel(this);
        if (SystemPreferences.getInstance().isUM25()) {
            add(effects);
        }

        volumeSlider = new MasterVolumeSlider();
        add(volumeSlider);

        gainSlider = new MasterGainSlider();
        add(gainSlider);

        loadSkin();
    }

    private void loadSkin() {
        if (skin == null) {
            log.warning("No skin loaded!");
            return;
        }

        log.info("Skining MasterVolumeGain...");

        WidgetDescriptor widget = new WidgetDescriptor();

        try {
            Element e = skin.findXmlElement("master_effects/volume_gain");
            if (e == null) {
                setVisible(false);
                return;
            }

            setVisible(true);
            SkinLayout.readBackground(e, widget);
            SkinLayout.loadBounds(e, widget);
            SkinLayout.applyPanelLayout(this, widget);
        } catch (Exception ex) {
            log.log(Level.WARNING, "", ex);
            log.warning("Skin is corrupt! Couldn't load master_effects/volume_gain background image.");
        }
    }

    @Override
    public final void updateUI() {
        if (skin != null) {
            loadSkin();
        }
    }

}
