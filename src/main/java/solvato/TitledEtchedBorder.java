/*
 * A border for effect panels: a 10-pixel empty margin around a lowered etched line, plus a filled
 * title bar drawn inside the margin. The title is drawn over the bar in bold, in the fill colour.
 */
package solvato;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

import javax.swing.BorderFactory;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EtchedBorder;

public final class TitledEtchedBorder extends CompoundBorder
{
  private String title;
  private Color fillColor;
  private int titleHeight = 20;

  public TitledEtchedBorder(String title)
  {
    this.title = title;
    // outsideBorder and insideBorder are CompoundBorder's protected fields. They are assigned here
    // because the implicit no-argument super constructor leaves both null.
    outsideBorder = BorderFactory.createEmptyBorder(10, 10, 10, 10);
    insideBorder = BorderFactory.createEtchedBorder(EtchedBorder.LOWERED,
                                                     SkinManager.white,
                                                     SkinManager.thumbShadowColor);
    fillColor = SkinManager.white;
  }

  @Override
  public final void paintBorder(Component component,
                                Graphics graphics,
                                int x,
                                int y,
                                int width,
                                int height)
  {
    super.paintBorder(component, graphics, x, y, width, height);

    Graphics2D g2 = (Graphics2D) graphics;

    g2.setRenderingHints(SkinManager.getInstance().renderingHints);

    g2.setColor(SkinManager.thumbShadowColor);

    // The bar is drawn at a fixed 10,10, ignoring x and y. It is 20 pixels high and width - 21
    // wide, so a 305-pixel component gets a bar from x 10 to x 294.
    g2.fillRect(10, 10, width - 21, titleHeight);

    Font font = SkinManager.getInstance().boldLabelFont;
    g2.setFont(font);
    g2.setColor(fillColor);
    Rectangle2D rectangle2d = font.getStringBounds(title,
                                                    g2.getFontRenderContext());

    // The baseline centres the text height in the bar. For text 14 high, 14 + (20 - 14) / 2 = 17,
    // and adding the 10-pixel offset minus 2 gives y 25.
    int titleY = (int) (rectangle2d.getHeight()
                        + (titleHeight - rectangle2d.getHeight()) / 2.0);
    g2.drawString(title, 20, titleY + 10 - 2);
  }

}
