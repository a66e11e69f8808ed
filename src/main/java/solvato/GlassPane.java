package solvato;

import com.solvato.preferences.SystemPreferences;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.geom.Rectangle2D;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.UIManager;

/**
 * Overlay that paints the keyboard shortcut labels of the components of a panel.
 */
public final class GlassPane extends JComponent
{

  /** The panel whose shortcuts are painted.  */
  private JPanel panel;
  
  /** The text color.  */
  private Color foreground;

  /** The fill color behind the text.  */
  private Color background;

  /** The color of the frame around the text.  */
  private Color borderColor;

  /**
   * Creates an overlay that shows the keyboard shortcut over the components of the given panel.
   * 
   * @param panel the panel handled by this overlay
   */
  public GlassPane(JPanel panel)
  {
    this.panel = panel;
    foreground = (Color) UIManager.get("ToolTip.foreground");
    background = (Color) UIManager.get("ToolTip.background");
    borderColor = SkinManager.accentColor;
  }

  /**
   * Paints the shortcut labels of all showing components derived from PanelActions.
   * The implementation recurses into contained panels and adds the offsets of the
   * parent panels to the positions.
   *  
   * @param components the components to paint
   * @param graphics the graphics context to paint on
   */
  private void paintShortcuts(Component[] components, Graphics graphics)
  {
    Graphics2D g2 = (Graphics2D) graphics;
    Font font = graphics.getFont();
    font = font.deriveFont(Font.BOLD, 10f);
    graphics.setFont(font);

    for (Component comp : components) {
      // If a panel was found paint its content
      if (comp instanceof JPanel) {
        paintShortcuts(((JPanel) comp).getComponents(), graphics);
        continue;
      }

      // Found a component containing the text for the keyboard shortcut                               
      if (comp instanceof PanelActions && comp.isShowing()) {
        String text = ((PanelActions) comp).getLabel();
        // Found a normal button                               
        if (text != null) {
          Point location = comp.getLocation();
          Point offset = new Point(location.x, location.y);
          Component current = comp;
          Container parent = null;
          while ((parent = current.getParent()) != null) {
            current = parent;
            // Only sum up the offsets of panels
            if (parent instanceof JPanel) {
              offset.x += parent.getX();
              offset.y += parent.getY();
            }
          }

          Rectangle2D buttonBounds = font.getStringBounds(text, g2.getFontRenderContext());
          location = LoadingLayer.centeredPoint(comp.getWidth(), comp.getHeight(), (int) buttonBounds.getWidth(), (int) buttonBounds
              .getHeight());

          // Adjust absolute offest 
          location.x += offset.x;
          location.y += offset.y;

          // Paint around the text
          graphics.setColor(background);
          graphics.fillRect(location.x - 1, location.y + 1, (int) buttonBounds.getWidth() + 2, (int) buttonBounds.getHeight() + 2);
          graphics.setColor(borderColor);
          graphics.drawRect(location.x - 1, location.y + 1, (int) buttonBounds.getWidth() + 2, (int) buttonBounds.getHeight() + 2);

          graphics.setColor(foreground);
          graphics.translate(0, (int) buttonBounds.getHeight());
          graphics.drawString(text, location.x, location.y);
          graphics.translate(0, (int) -buttonBounds.getHeight());
        }
      }
    }
  }

  /**
   * ${@inheritDoc}
   * 
   */
  @Override
  public final void paintComponent(Graphics graphics)
  {
    super.paintComponent(graphics);
    paintShortcuts(graphics);
  }

  /**
   * Calls a method to paint all shortcuts.
   * 
   * @param g the graphics context
   */
  private void paintShortcuts(Graphics g)
  {
    paintShortcuts(panel.getComponents(), g);
  }

  /**
   * ${@inheritDoc}
   *
   */
  @Override
  public final void setVisible(boolean isVisible)
  {
    // Paint the shortcuts right away if refreshing is enabled
    if (isVisible && SystemPreferences.isRefreshShortcuts()) repaintShortcuts();
    super.setVisible(isVisible);
  }

  /**
   * Paints all shortcuts on the current graphics context of this component.
   */
  public final void repaintShortcuts()
  {
    paintShortcuts(getGraphics());
  }

}
