/*
 * Holds a pair of left and right level meters laid out from the skin element
 * master_effects/mixrecording/levels. loadSkin places the panel from the settings child and sizes
 * it to the background image. It then places each meter and gives each a progress-bar UI built
 * from the skin's active and inactive images. updateUI repeats this so the skinned UI survives a
 * UI refresh. A missing element or a bad attribute is caught and logged, and whatever was applied
 * before the failure stays in place.
 */
package solvato;

import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

import org.jdom.Element;

public final class LevelsPanel extends JPanel
    implements ActionListener
{

    private Logger log;
    private Skin2 skin;
    private String skinPath;
    /**
     * Package-private so that RecordingTimerListener can push mixdown levels into the meters.
     */
    LevelMeter leftMeter;
    LevelMeter rightMeter;
    private ImageIcon background;

    public LevelsPanel()
    {
        log = Logger.getLogger(getClass().getName());
        skin = Skin2.getInstance();
        setLayout(null);
        leftMeter = new LevelMeter(null, "left", "master_effects/mixrecording/levels");
        leftMeter.setSkinned(true);
        rightMeter = new LevelMeter(null, "right", "master_effects/mixrecording/levels");
        rightMeter.setSkinned(true);
        add(leftMeter);
        add(rightMeter);
        loadSkin("master_effects/mixrecording/levels");
        SkinLayout.addAltDragMover(this);
    }

    private void loadSkin(String s)
    {
        // The path is stored before the null check so that updateUI can reload the same element
        // later.
        skinPath = s;
        if(skin == null)
        {
            log.warning("No skin loaded!");
            return;
        }
        log.info("Create Levels Skin...");
        try
        {
            Element element = skin.findXmlElement(skinPath);
            System.out.println("elemLevels = " + element);
            Element element1 = element.getChild("images");
            Element element2 = element.getChild("settings");
            // A missing attribute makes getAttribute return null and a non-numeric one makes
            // getIntValue throw; either way the catch below logs it.
            setLocation(element2.getAttribute("x").getIntValue(), element2.getAttribute("y").getIntValue());
            URL url;
            if((url = skin.buildResourceUrl(element1.getAttributeValue("bg"))) != null)
            {
                background = new ImageIcon(url);
                setSize(background.getIconWidth(), background.getIconHeight());
            }
            // Each meter is given its own delegate instance, and both are built from the same
            // images.
            ImageProgressBarUI2 imageprogressbarui2 = new ImageProgressBarUI2();
            ImageProgressBarUI2 imageprogressbarui2_1 = new ImageProgressBarUI2();
            URL url1 = skin.buildResourceUrl(element1.getAttributeValue("inactive"));
            imageprogressbarui2.inactiveImageUrl = url1;
            URL url2 = skin.buildResourceUrl(element1.getAttributeValue("inactive"));
            imageprogressbarui2_1.inactiveImageUrl = url2;
            URL url3 = skin.buildResourceUrl(element1.getAttributeValue("active"));
            imageprogressbarui2.activeImageUrl = url3;
            URL url4 = skin.buildResourceUrl(element1.getAttributeValue("active"));
            imageprogressbarui2_1.activeImageUrl = url4;
            leftMeter.setLocation(element2.getAttribute("left_x").getIntValue(), element2.getAttribute("left_y").getIntValue());
            rightMeter.setLocation(element2.getAttribute("right_x").getIntValue(), element2.getAttribute("right_y").getIntValue());
            // The image URLs are set on each delegate before setUI, so each meter installs a fully
            // configured UI.
            leftMeter.setUI(imageprogressbarui2);
            rightMeter.setUI(imageprogressbarui2_1);
        }
        catch(Exception exception)
        {
            log.warning("Skin is corrupt! Couldn't load level settings. -> " + exception.getMessage());
        }
    }

    @Override
    public final void updateUI()
    {
        // JPanel's constructor calls updateUI before this class's fields are assigned, so skin is
        // still null then and the reload is skipped; later calls rebuild from skinPath.
        if(skin != null)
            loadSkin(skinPath);
    }

    public final void actionPerformed(ActionEvent actionevent)
    {
    }

    @Override
    protected final void paintComponent(Graphics g)
    {
        super.paintComponent(g);
        // The skin may not define a background image
        if(background != null)
            background.paintIcon(this, g, 0, 0);
    }
}
