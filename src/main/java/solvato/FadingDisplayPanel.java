package solvato;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JPanel;

import org.jdom.Element;

/**
 * Display of the two fading lines: the left player's {@link FadingLine} and the
 * right player's {@link FadingCurvePanel}. One instance sits in the mixer, the
 * other (dual instance) in the middle console's fading card.
 */
public final class FadingDisplayPanel extends JPanel {
    private static FadingDisplayPanel instance;

    private static FadingDisplayPanel dualInstance;

    private Logger logger = Logger.getLogger(getClass().getName());

    private FadingLine fadingLine;

    private FadingCurvePanel fadingDisplay;

    private String xmlPath;

    private boolean listenersRegistered;

    /**
     * Returns the display of the mixer, creating it on first use.
     */
    public static synchronized FadingDisplayPanel getInstance() {
        if (instance == null) {
            instance = new FadingDisplayPanel(false);
        }
        return instance;
    }

    /**
     * Returns the display of the middle console, creating it on first use.
     */
    public static synchronized FadingDisplayPanel getDualInstance() {
        if (dualInstance == null) {
            dualInstance = new FadingDisplayPanel(true);
        }
        return dualInstance;
    }

    private FadingDisplayPanel(boolean playlistMode) {
        setOpaque(false);
        setLayout(null);
        if (playlistMode) {
            xmlPath = "dualsoundplayer/middleconsole[@mode='playlists']/panel2/cards/fadingpanel/fading_display";
            fadingLine = FadingLine.rightInstance(this);
            fadingDisplay = FadingCurvePanel.rightInstance(this);
        } else {
            xmlPath = "mixer/switchable_panel/fadingpanel/fading_display";
            fadingLine = FadingLine.leftInstance(this);
            fadingDisplay = FadingCurvePanel.leftInstance(this);
        }
        // the left line lies on top and hands its mouse events to the right curve
        add(fadingLine);
        add(fadingDisplay);
        applySkin();
    }

    public final FadingLine getFadingLine() {
        return fadingLine;
    }

    public final FadingCurvePanel getFadingDisplay() {
        return fadingDisplay;
    }

    /**
     * Lets the right curve be dragged through the left line lying above it.
     */
    public final void registerListeners() {
        if (listenersRegistered) {
            return;
        }
        listenersRegistered = true;
        MouseForwarder forwarder = new MouseForwarder(fadingDisplay);
        fadingLine.addMouseListener(forwarder);
        fadingLine.addMouseMotionListener(forwarder);
    }

    private void applySkin() {
        Skin2 skin = Skin2.getInstance();
        if (skin == null) {
            logger.warning("No skin loaded!");
            return;
        }
        try {
            Element settings = skin.findXmlElement(xmlPath + "/settings");
            if (settings != null) {
                int width = settings.getAttribute("width").getIntValue();
                int height = settings.getAttribute("height").getIntValue();
                setBounds(settings.getAttribute("x").getIntValue(), settings.getAttribute("y").getIntValue(), width, height);
                fadingLine.resize(width, height);
                fadingDisplay.resize(width, height);
            }
        } catch (Exception e) {
            logger.log(Level.WARNING, "Skin is corrupt! Couldn't load fading display settings.", e);
        }
    }

    @Override
    public final void updateUI() {
        super.updateUI();
        if (fadingLine != null) {
            applySkin();
        }
    }

    /** Hands the mouse events of the left line to the right curve. */
    private static final class MouseForwarder extends MouseAdapter {
        private FadingCurvePanel curve;

        MouseForwarder(FadingCurvePanel curve) {
            this.curve = curve;
        }

        @Override
        public void mousePressed(MouseEvent e) {
            curve.dispatchMouseEvent(e);
        }

        @Override
        public void mouseReleased(MouseEvent e) {
            curve.dispatchMouseEvent(e);
        }

        @Override
        public void mouseDragged(MouseEvent e) {
            curve.dispatchMouseMotionEvent(e);
        }
    }
}
