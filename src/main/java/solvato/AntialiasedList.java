package solvato;

import com.solvato.preferences.SystemPreferences;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.Vector;

/**
 * Combo box drawn in the skin label font, and antialiased whenever the system preference asks for
 * it.
 */
public final class AntialiasedList extends ThemedComboBox {

    /**
     * Constructs an empty combo box
     */
    public AntialiasedList() {
        super();
        initialize();
    }

    /**
     * Constructs a combo box with given items.
     *
     * @param items
     */
    public AntialiasedList(Vector items) {
        super(items);
        initialize();
    }

    /**
     * Constructs a combo box with given items.
     *
     * @param items
     */
    public AntialiasedList(Object[] items) {
        super(items);
        initialize();
    }

    @Override
    public final void initialize() {
        setFont(SkinManager.getInstance().labelFont);
    }

    @Override
    protected final void paintComponent(Graphics g) {
        Graphics2D g2d = (Graphics2D) g;

        // The preference is read on every paint, so a changed setting shows at the next repaint.
        if (SystemPreferences.getInstance().isAntialiased()) {
            // Hints are added before super paints, so the whole box is drawn with them.
            g2d.addRenderingHints(SkinManager.getInstance().renderingHints);
        }
        super.paintComponent(g2d);
    }
}
