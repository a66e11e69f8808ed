/*
 * A toggle-button UI that draws the button entirely from images. SkinButton sets the image URLs
 * through the setters before installing the UI. installDefaults then loads the images and fills
 * any missing selected or disabled image from the on or off image. It also fixes the button's size
 * to the off image.
 */
package solvato;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.logging.Logger;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.plaf.metal.MetalToggleButtonUI;

public final class ImageToggleButtonUI extends MetalToggleButtonUI {
  static
  {
    new Rectangle();
    new Rectangle();
    new Rectangle();
  }
  
  private Logger logger = Logger.getLogger(getClass().getName());
  
  private java.net.URL offUrl;
  private java.net.URL onUrl;
  private java.net.URL selectedUrl;
  private java.net.URL focusUrl;
  
  private ImageIcon offIcon;
  private ImageIcon onIcon;
  private ImageIcon selectedIcon;
  private ImageIcon focusIcon;

  private java.net.URL disabledSelectedUrl;
  private ImageIcon disabledSelectedIcon;
  private java.net.URL disabledUrl;
  private ImageIcon disabledIcon;

  @Override
  public final void installDefaults(AbstractButton button){

    // Runs when the UI is installed on a button, so every URL setter must be called before setUI.
    super.installDefaults(button);

    logger.finer("Loading Images...");

    //-- nonpressed
    logger.finer("Loading Button Image nonpressed from " + offUrl);
    // The off image is loaded from offUrl without a null check. Its width and height later fix the
    // button's size.
    offIcon = new ImageIcon(offUrl);

    //-- pressed
    logger.finer("Loading Button Image pressed from " + onUrl);
    onIcon = new ImageIcon(onUrl);

    // Without a selected URL, the on image also serves as the selected image.
    if(selectedUrl != null){
      //-- selected
      logger.finer("Loading Button Image selected from " + selectedUrl);
      selectedIcon = new ImageIcon(selectedUrl);
    }
    else
      selectedIcon = onIcon;

    // A disabled button falls back to the on image when selected and to the off image when not.
    if(disabledSelectedUrl != null){
      //-- selected and disabled
      logger.finer("loading Button Image disabled selected from " + disabledSelectedUrl);
      disabledSelectedIcon = new ImageIcon(disabledSelectedUrl);
      button.setDisabledSelectedIcon(disabledSelectedIcon);
    }
    else
      button.setDisabledSelectedIcon(onIcon);

    if(disabledUrl != null){
      //-- disabled
      logger.finer("loading Button Image disabled from " + disabledUrl);
      this.disabledIcon = new ImageIcon(disabledUrl);
      button.setDisabledIcon(disabledIcon);
    }

    else
      button.setDisabledIcon(offIcon);

    // Without a focus URL, the button's rollover icon is left as it was; SkinButton also turns
    // rollover off in that case.
    if(focusUrl != null){
      logger.finer("loading Button Image focus from " + focusUrl);

      focusIcon = new ImageIcon(focusUrl);
      button.setRolloverIcon(focusIcon);
    }

    button.setSize(offIcon.getIconWidth(), offIcon.getIconHeight());
    button.setPreferredSize(button.getSize());
    button.setMinimumSize(button.getSize());
    button.setMaximumSize(button.getSize());
    
    // Set icons
    button.setIcon(offIcon);
    // No pressed image is used; a toggle shows the off image or, once selected, the selected
    // image.
    button.setPressedIcon(null);
    
    button.setSelectedIcon(selectedIcon);
    
    // With no border and an empty paintFocus, only the images are drawn.
    button.setBorderPainted(false);
  }

  public final void setOffUrl(java.net.URL offUrl)
  {
    this.offUrl = offUrl;
  }

  public final void setOnUrl(java.net.URL onUrl)
  {
    this.onUrl = onUrl;
  }

  public final void setSelectedUrl(java.net.URL selectedUrl)
  {
    this.selectedUrl = selectedUrl;
  }

  public final void setFocusUrl(java.net.URL focusUrl)
  {
    this.focusUrl = focusUrl;
  }

  public final void setDisabledSelectedUrl(java.net.URL disabledSelectedUrl)
  {
    this.disabledSelectedUrl = disabledSelectedUrl;
  }

  public final void setDisabledUrl(java.net.URL disabledUrl)
  {
    this.disabledUrl = disabledUrl;
  }

  @Override
  protected final void paintFocus(Graphics graphics, AbstractButton button,
        Rectangle viewRect, Rectangle textRect, Rectangle iconRect){
    // Do not paint a focus rectangle
  }
}
