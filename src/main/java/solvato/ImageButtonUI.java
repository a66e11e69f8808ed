package solvato;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.net.URL;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.plaf.basic.BasicButtonUI;

/**
 * Button UI that shows a button as an image, with a second image while the mouse is over it.
 */
public final class ImageButtonUI extends BasicButtonUI {

    /** The image of the button. */
    public URL image;

    /** The image shown while the mouse is over the button. */
    public URL rolloverImage;

    @Override
    public final void installDefaults(AbstractButton button) {
        super.installDefaults(button);

        ImageIcon icon = new ImageIcon(image);
        button.setIcon(icon);
        if (rolloverImage != null) {
            ImageIcon rolloverIcon = new ImageIcon(rolloverImage);
            button.setRolloverIcon(rolloverIcon);
            button.setPressedIcon(rolloverIcon);
            button.setRolloverEnabled(true);
        }

        button.setSize(icon.getIconWidth(), icon.getIconHeight());
        button.setPreferredSize(button.getSize());
        button.setBorderPainted(false);
        button.setContentAreaFilled(false);
        button.setFocusPainted(false);
        button.setOpaque(false);
    }

    @Override
    protected final void paintFocus(Graphics g, AbstractButton button,
            Rectangle viewRect, Rectangle textRect, Rectangle iconRect) {
        // Do not paint a focus rectangle
    }
}
