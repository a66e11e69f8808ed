/*
 * Progress bar UI that draws two images. The inactive image is the background, and a clipped part
 * of the active image shows progress. installDefaults loads both images, sizes the bar to the
 * active image and picks the orientation. paintDeterminate then works out a clip from the value.
 */
package solvato;

import java.awt.Graphics;
import java.awt.MediaTracker;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicProgressBarUI;

public final class ImageProgressBarUI2 extends BasicProgressBarUI {
   /**
    * Both URLs must be set before the UI is installed, because installDefaults loads the images
    * from them.
    */
   public URL inactiveImageUrl;
   public URL activeImageUrl;
   private ImageIcon inactiveIcon;
   private ImageIcon activeIcon;
   /**
    * When true, a horizontal bar shows the active image over the filled part. When false, it shows
    * it over the remainder.
    */
   public boolean reversed = false;
   private Logger logger = Logger.getLogger(this.getClass().getName());

   @Override
   protected final void installDefaults() {
      super.installDefaults();
      this.logger.finer("Loading Images...");
      // The MediaTracker waits until both images are fully loaded, so the icon sizes read below
      // are real.
      MediaTracker tracker = new MediaTracker(this.progressBar);
      this.logger.finer("Loading bar image inactive from " + this.inactiveImageUrl);
      this.inactiveIcon = new ImageIcon(this.inactiveImageUrl);
      tracker.addImage(this.inactiveIcon.getImage(), 0);
      this.logger.finer("Loading bar image active from " + this.activeImageUrl);
      this.activeIcon = new ImageIcon(this.activeImageUrl);
      tracker.addImage(this.activeIcon.getImage(), 1);

      try {
         tracker.waitForAll();
      } catch (InterruptedException e) {
         this.logger.log(Level.WARNING, "", e);
      }

      // orientation follows the shape of the inactive image
      if(this.inactiveIcon.getIconWidth() > this.inactiveIcon.getIconHeight()) {
         this.progressBar.setOrientation(0);
      } else {
         this.progressBar.setOrientation(1);
      }

      // The bar's minimum, maximum and preferred sizes are all fixed to the active image's size,
      // so layout managers cannot stretch it.
      this.progressBar.setSize(this.activeIcon.getIconWidth(), this.activeIcon.getIconHeight());
      this.progressBar.setMinimumSize(this.progressBar.getSize());
      this.progressBar.setMaximumSize(this.progressBar.getSize());
      this.progressBar.setPreferredSize(this.progressBar.getSize());
      this.progressBar.setBorderPainted(false);
      if(this.progressBar instanceof BusyProgressBar) {
         // For a BusyProgressBar, the direction comes from isFinished at install time. The choice
         // is not updated later.
         this.reversed = ((BusyProgressBar)this.progressBar).isFinished();
      }
   }

   @Override
   protected final int getCellLength() {
      return 1;
   }

   @Override
   protected final int getCellSpacing() {
      return 1;
   }

   @Override
   public final void paintDeterminate(Graphics graphics, JComponent component) {
      int value = this.progressBar.getValue();
      // The percentage uses integer division before the cast to double. For example, a value of 37
      // in the range 0–200 gives 3700 / 200 = 18, not 18.5.
      double percent = (double)(value * 100 / (this.progressBar.getMaximum() - this.progressBar.getMinimum()));
      super.paintDeterminate(graphics, component);
      this.inactiveIcon.paintIcon(component, graphics, 0, 0);
      if(this.progressBar.getOrientation() == 1) {
         // A vertical bar fills from the bottom up. For example, 50 percent of a height of 120
         // shows the bottom 60 pixels of the active image.
         int filledHeight = (int)(percent * (double)component.getHeight() / 100.0D);
         graphics.clipRect(0, component.getHeight() - filledHeight, component.getWidth(), filledHeight);
      } else {
         // For example, a width of 200 at 25 percent gives 50. Reversed, the clip shows the left
         // 50 pixels. Otherwise it shows the left 150 pixels.
         int filledWidth = (int)percent * component.getWidth() / 100;
         if(this.reversed) {
            graphics.clipRect(0, 0, filledWidth, component.getHeight());
         } else {
            graphics.clipRect(0, 0, component.getWidth() - filledWidth, component.getHeight());
         }
      }

      // The active image is painted through the clip set above, on top of the full inactive image.
      this.activeIcon.paintIcon(component, graphics, 0, 0);
   }

   @Override
   public final void paintIndeterminate(Graphics graphics, JComponent component) {
      super.paintIndeterminate(graphics, component);
      // In indeterminate mode, only the inactive image is shown.
      this.inactiveIcon.paintIcon(component, graphics, 0, 0);
   }
}
