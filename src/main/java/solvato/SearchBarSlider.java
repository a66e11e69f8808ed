/*
 * A progress bar ranging from 1 to 100 that also serves as the preview player's seek control.
 * Clicks and drags map the pointer's x to a percent, each wheel notch steps by one, and a right
 * press jumps to 0. Every change goes through setPosition, which sets the bar's value and calls
 * seekPercent on the singleton panel's player. Bounds and track images come from a skin element,
 * and bundled images are used when that element has no scrollbar child.
 */
package solvato;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

import org.jdom.DataConversionException;
import org.jdom.Element;

/**
 * The search bar of the preview player: a {@link javax.swing.JProgressBar} with an
 * image based UI that seeks the player when clicked, dragged or wheeled.
 * 
 */
public final class SearchBarSlider extends JProgressBar implements
        MouseListener, MouseMotionListener, MouseWheelListener
{
    private Logger logger;
    private String tooltip = "";
    private ImageProgressBarUI sliderUI;
    private Skin2 skin;
    /**
     * the XML Element key of the skin we are using (if any)
     */
    private String skinKey;

    public SearchBarSlider()
    {
        // The range is 1 to 100, so setValue clamps the bar's value, while setPosition still
        // passes the raw number to the player.
        super(JProgressBar.HORIZONTAL, 1, 100);

        logger = Logger.getLogger(this.getClass().getName());

        // Any exception from the lookup is ignored, and the tooltip keeps its initial value.
        try
        {
            tooltip = Localizer.getInstance().getString("soundplayer/b_search_fader/tt");
        }
        catch (Exception e)
        {
        }

        if (tooltip != null)
        {
            this.setToolTipText(tooltip);
        }

        this.setFocusable(false);

        // to be able to handle the hot wheeling...
        this.addMouseWheelListener(this);
        this.addMouseListener(this);
        this.addMouseMotionListener(this);

        this.setBackground(SkinManager.silver);
        this.setOrientation(JProgressBar.HORIZONTAL);
        this.setOpaque(false);

        this.skin = Skin2.getInstance();

        loadSkin("filearchive/previewplayer/jslider[@id='searchbar']");
    }

    public final void setPosition(int position)
    {
        this.setValue(position);

        // Uses the existing singleton panel; the null argument matters only if no panel has been
        // created yet.
        PreviewPlayerPanel panel = PreviewPlayerPanel.getInstance(null);
        Player player = panel.player;

        // The player gets the unclamped int as a percent. For example, seekBy(5) at value 98 seeks
        // to 103 while the bar shows 100.
        player.seekPercent((float) position);
    }

    public final void seekBy(int stepsize)
    {
        this.setPosition(this.getValue() + stepsize);
    }

    public final void mouseDragged(MouseEvent e)
    {
        // Maps x to a percent of the width; on a 200-pixel bar, x = 50 gives round(25.0) = 25.
        // Drags past either edge produce values below 0 or above 100.
        this.setPosition((int) Math.round(e.getX() * 100.0 / this.getWidth()));
    }

    public final void mouseMoved(MouseEvent e)
    {
    }

    /**
     * Jumps to the clicked position.
     * 
     * @param e
     */
    public final void mouseClicked(MouseEvent e)
    {
        this.setPosition((int) Math.round(e.getX() * 100.0 / this.getWidth()));
    }

    public final void mousePressed(MouseEvent e)
    {
        // A right press rewinds to the start; the bar itself displays 1 because of its minimum.
        if (SwingUtilities.isRightMouseButton(e))
        {
            this.setPosition(0);
        }
    }

    public final void mouseReleased(MouseEvent e)
    {
    }

    public final void mouseEntered(MouseEvent e)
    {
    }

    public final void mouseExited(MouseEvent e)
    {
    }

    public final void mouseWheelMoved(MouseWheelEvent e)
    {
        // Moves one percent per wheel notch. Rotation is negative when the wheel turns away from
        // the user, which moves back.
        this.setPosition(this.getValue() + 1 * e.getWheelRotation());
    }

    /**
     * use skin to load slider's scrollbar
     * 
     * @param skinKey XML Element with slider's skin info - but only sliders's scrollbar information!
     */
    private void loadSkin(String skinKey)
    {
        Element skinChild;
        SkinScrollBarUI2 ui = new SkinScrollBarUI2();

        this.skinKey = skinKey;

        skinChild = skin.findXmlElement(skinKey);
        if (skin == null)
        {
            logger.warning("No skin loaded!");
            return;
        }
        // A skin without this element hides the bar. Otherwise the settings child supplies x, y,
        // width and height, and a non-integer value raises a DataConversionException, which is
        // logged and ends loading.
        if (skinChild == null)
        {
            // no skinning for Slider: turn it off
            this.setVisible(false);
            return;
        }
        this.setVisible(true);

        try
        {
            Element settings = skinChild.getChild("settings");
            this.setLocation(settings.getAttribute("x").getIntValue(), settings.getAttribute("y").getIntValue());
            this.setSize(settings.getAttribute("width").getIntValue(), settings.getAttribute("height").getIntValue());

            // get the things that need an URL
            skinChild = skinChild.getChild("scrollbar");
            // Without a scrollbar child, the bundled soundplayer images are used; otherwise the
            // four image attributes are resolved into URLs through the skin.
            if (skinChild == null)
            {
                sliderUI = new ImageProgressBarUI();

                sliderUI.barActiveUrl = this.getClass().getResource("/res/pics/widgets/soundplayer/barsearch_track_active.png");
                sliderUI.barInactiveUrl = this.getClass().getResource("/res/pics/widgets/soundplayer/barsearch_track_inactive.png");
                sliderUI.silenceActiveUrl = this.getClass().getResource("/res/pics/widgets/soundplayer/barsearch_track_silence_active.png");
                sliderUI.silenceInactiveUrl = this.getClass().getResource("/res/pics/widgets/soundplayer/barsearch_track_silence_inactive.png");

                this.setUI(sliderUI);
            }
            else
            {
                sliderUI = new ImageProgressBarUI();

                sliderUI.barActiveUrl = skin.buildResourceUrl(skinChild.getAttributeValue("trackActive"));
                sliderUI.barInactiveUrl = skin.buildResourceUrl(skinChild.getAttributeValue("trackInactive"));
                sliderUI.silenceActiveUrl = skin.buildResourceUrl(skinChild.getAttributeValue("silenceActive"));
                sliderUI.silenceInactiveUrl = skin.buildResourceUrl(skinChild.getAttributeValue("silenceInactive"));

                this.setUI(sliderUI);

            }
        }
        catch (DataConversionException dce)
        {
            logger.log(Level.WARNING, "Skin is corrupt!", dce);
            return;

        }
    }

    /**
     * Reloads the skin with the stored key after a look-and-feel refresh, so the image UI replaces
     * the default progress bar UI.
     */
    @Override
    public final void updateUI()
    {
        super.updateUI();
        if (skin != null) // may be null during construction
        {
            loadSkin(skinKey);
        }
    }

}
