/*
 * Singleton panel with absolute positioning. It hosts the equalizer and master volume panels, plus
 * recording and AGC panels when the preferences report UM25. Its background image comes from the
 * skin's master_effects/background element, applied through a BackgroundPanelUI. updateUI rebuilds
 * that UI only once a skin is set.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JPanel;

import org.jdom.Element;

/**
 * Panel holding the master effects: equalizer, master volume and, for UM25, recording and AGC.
 */
public final class MasterEffectsPanel
    extends JPanel
{

    //~ Static fields/initializers ---------------------------------------------

    private static MasterEffectsPanel instance;

    //~ Instance fields --------------------------------------------------------

    private Skin2 skin;
    private Logger logger = Logger.getLogger(getClass().getName());
    public MasterVolumePanel volumePanel;
    public EqualizerPanel equalizerPanel;
    private MixRecordingPanel recordingPanel;
    /**
     * Set only when the preferences report UM25; otherwise it stays null.
     */
    public AgcPanel agcPanel;

    //~ Methods ----------------------------------------------------------------

    /**
    * @return Returns the instance.
    */
    public static MasterEffectsPanel getInstance()
    {
        if (MasterEffectsPanel.instance == null)
        {
            MasterEffectsPanel.instance = new MasterEffectsPanel();
        }

        return MasterEffectsPanel.instance;
    }

    /**
     * Is a singleton.
     */
    private MasterEffectsPanel()
    {
        logger = Logger.getLogger(getClass().getName());
        this.skin = Skin2.getInstance();

        // With a null layout, bounds for the children are not set here.
        setLayout(null);

        // The skin background is installed before any child panel is added.
        buildSkin();
        equalizerPanel = new EqualizerPanel();
        add(equalizerPanel);
        volumePanel = new MasterVolumePanel(this);
        add(volumePanel);

        if (SystemPreferences.getInstance().isUM25())
        {
            recordingPanel = new MixRecordingPanel();
            add(recordingPanel);
        }

        if (SystemPreferences.getInstance().isUM25())
        {
            agcPanel = new AgcPanel();
            add(agcPanel);
        }
    }

    private void buildSkin()
    {
        if (this.skin == null)
        {
            this.logger.warning("No skin loaded!");
        }
        else
        {
            this.logger.info("Create Master Effects Skin...");

            BackgroundPanelUI bkgndUI = new BackgroundPanelUI();

            try
            {
                // 1. Window Background Image
                Element backgroundElement = this.skin.findXmlElement(
                        "master_effects/background");

                // Without a background element, the default UI is kept and nothing is logged.
                if (backgroundElement == null)
                {
                    return;
                }

                //2.1
                URL backgroundUrl = this.skin
                    .buildResourceUrl(backgroundElement.getAttributeValue("img"));
                // Any exception from the element lookup, URL building or setUI is logged as a
                // corrupt skin.
                bkgndUI.backgroundUrl = backgroundUrl;
                //2.1
                this.setUI(bkgndUI);
            }

            catch (Exception e)
            {
                this.logger.log(Level.WARNING,
                    "Skin is corrupt! Couldn't read all settings", e);
            }
        }
    }

    @Override
    public final void updateUI()
    {
        // Skipped while skin is null. That covers the JPanel constructor's own updateUI call,
        // which runs before the skin field is assigned.
        if (this.skin != null)
        {
            buildSkin();
        }
    }
}
