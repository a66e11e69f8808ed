/*
 * Mix-recording control panel holding the config button, record toggle, gain knob, elapsed-time
 * label and level meters. Its package-private fields are the shared state of the recording
 * feature. RecordToggleButton sets recording, startTime and timer, and RecordingTimerListener
 * reads them to update timeLabel and levelsPanel. The config and dialog listeners share dialog and
 * configButton. skin() positions everything from the skin and runs again on each updateUI.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;
import com.solvato.widgets.master.mixrecording.PreferencesDialog;

import java.awt.Color;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JPanel;
import javax.swing.Timer;

import org.jdom.Element;

public final class MixRecordingPanel extends JPanel
{

    private RecordToggleButton recordButton;
    private Skin2 skin;
    private Logger log;
    private GainSlider gainSlider;
    AntialiasedLabel timeLabel;
    Timer timer;
    long startTime;
    boolean recording;
    /**
     * Created lazily by ConfigToggleListener on the first toggle of configButton.
     */
    PreferencesDialog dialog;
    SystemPreferences preferences;
    SkinButton configButton;
    LevelsPanel levelsPanel;

    public MixRecordingPanel()
    {
        log = Logger.getLogger(getClass().getName());
        startTime = 0L;
        recording = false;
        preferences = SystemPreferences.getInstance();
        skin = Skin2.getInstance();
        setLayout(null);
        configButton = new SkinButton();
        configButton.addItemListener(new ConfigToggleListener(this));
        configButton.loadSingleSkin("master_effects/mixrecording/togglebutton[@id='config']");
        add(configButton);
        recordButton = new RecordToggleButton(this);
        add(recordButton);
        gainSlider = new GainSlider(this);
        add(gainSlider);
        // Initial text before any recording; RecordingTimerListener replaces it with the elapsed
        // time.
        timeLabel = new AntialiasedLabel("00:00:00");
        SkinLayout.addAltDragMover(timeLabel);
        timeLabel.setFont(SkinManager.getInstance().boldLabelFont);
        timeLabel.setForeground(Color.white);
        add(timeLabel);
        levelsPanel = new LevelsPanel();
        add(levelsPanel);
        skin();
    }

    private void skin()
    {
        if(skin == null)
            return;
        log.info("Skinning MixRecording Panel...");
        try
        {
            Element element;
            // With no mixrecording element in the skin the whole panel is hidden rather than shown
            // unskinned.
            if((element = skin.findXmlElement("master_effects/mixrecording")) == null)
            {
                setVisible(false);
                return;
            }
            setVisible(true);
            // Bounds and background are read into the descriptor first and then applied to the
            // panel in one step.
            WidgetDescriptor widgetdescriptor = new WidgetDescriptor();
            SkinLayout.loadBounds(element, widgetdescriptor);
            SkinLayout.readBackground(element, widgetdescriptor);
            SkinLayout.applyPanelLayout(this, widgetdescriptor);
            // A missing time-label element or attribute throws inside the try and is logged, and
            // the panel layout applied above is kept.
            Element element1 = skin.findXmlElement("master_effects/mixrecording/jlabel[@id='time']");
            timeLabel.setLocation(element1.getAttribute("x").getIntValue(), element1.getAttribute("y").getIntValue());
            timeLabel.setSize(element1.getAttribute("width").getIntValue(), element1.getAttribute("height").getIntValue());
        }
        catch(Exception exception)
        {
            log.log(Level.WARNING, "Skin is corrupt! Couldn't load background image", exception);
        }
    }

    @Override
    public final void updateUI()
    {
        // Guards the call that JPanel's constructor makes before skin is assigned.
        if(skin != null)
            skin();
    }
}
