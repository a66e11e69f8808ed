/*
 * Translucent panel that shows a localized help message. The message is laid out for a text width
 * taken from the given panel width.
 */
package solvato;

import java.awt.AlphaComposite;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.Border;

public final class HelpPanel extends JPanel {
   private Localizer xmlConfig = Localizer.getInstance();
   private int width;

   public HelpPanel(SamplePlayerPanel playerPanel, int width) {
      this.width = width;
      Border lineBorder = BorderFactory.createLineBorder(SkinManager.headlineBackground, 1);
      this.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1), lineBorder));
      // 80 pixels are held back for the border and label padding. For example, a width of 400
      // gives a text width of 320.
      int textWidth = this.width - 80;
      String message = this.xmlConfig.getString("middleconsole/sampleplayer/dialog[@id='help_panel']/message");
      // The message template holds a "$1" placeholder. Every occurrence is replaced with the
      // computed text width.
      message = message.replace("$1", String.valueOf(textWidth));
      AntialiasedLabel label;
      (label = new AntialiasedLabel(message)).setOpaque(false);
      this.add(label);
   }

   @Override
   protected final void paintComponent(Graphics graphics) {
      Graphics2D g2 = (Graphics2D)graphics;
      // Rule 3 is SRC_OVER. At alpha 0.8 the ivory fill lets the content underneath show through
      // slightly.
      g2.setComposite(AlphaComposite.getInstance(3, 0.8F));
      g2.setColor(SkinManager.ivory);
      g2.fillRect(0, 0, this.getWidth(), this.getHeight());
      // The fill is drawn first, so that the superclass paint and the child label draw over it.
      super.paintComponent(g2);
   }
}
