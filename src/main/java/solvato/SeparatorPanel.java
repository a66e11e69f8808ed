package solvato;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * Panel that draws a two-tone separator line along its top edge.
 */
public final class SeparatorPanel extends JPanel {
    public SeparatorPanel() {
	setBorder(BorderFactory.createEmptyBorder(7, 0, 5, 0));
    }

    @Override
    protected final void paintComponent(Graphics graphics) {
	super.paintComponent(graphics);
	graphics.setColor(SkinManager.thumbColor);
	graphics.drawLine(5, 1, this.getWidth() - 10, 1);
	graphics.setColor(Color.white);
	graphics.drawLine(5, 2, this.getWidth() - 10, 2);
    }
}
