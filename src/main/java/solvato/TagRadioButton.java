package solvato;

import com.l2fprod.gui.plaf.skin.SkinRadioButtonUI;
import com.solvato.preferences.SystemPreferences;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JRadioButton;

/**
 * Radio button carrying a string tag, which is appended to its tool tip.
 */
public final class TagRadioButton extends JRadioButton implements PanelActions
{

  private String tag;
  
  public TagRadioButton()
  {
    super();
    initButton();
  }

  
 private void initButton()
 {
    // Not focusable, so clicking it does not take focus from other components.
    setFocusable(false);
    setIconTextGap(5);
    setUI(new SkinRadioButtonUI());
 }
  
  public TagRadioButton(String text)
  {
    super(text);
    initButton();
  }
  
  
  /**
	 * @see javax.swing.JComponent#paintComponent(java.awt.Graphics)
	 */
	protected final void paintComponent(Graphics graphics) {
        
        Graphics2D g2d = (Graphics2D) graphics;
        
		// The preference is checked on every paint, so a change applies at the next repaint.
		if ( SystemPreferences.getInstance().isAntialiased() ) {
            g2d.addRenderingHints( SkinManager.getInstance().renderingHints );
        }
		super.paintComponent( g2d );
	}
  
  /**
    Returns the string tag of the button.
  */
  public final String getTag() {
    return this.tag;
  }
  
  /**
    Sets the string tag for the button
  */
  public final void setTag(String tag) {
    this.tag = tag;
  }
  
  public final String getToolTipText() {
      String tip = super.getToolTipText();
      // Never returns null. A missing tool tip or tag appears as the text "null", as in "null(x)".
      return (tip + "(" + tag + ")");
  }
  
  
  /**
	 * @see solvato.PanelActions#refresh()
	 */
	public final void refresh()
	{
    }

	/**
	 * @see solvato.PanelActions#reset()
	 */
	public final void reset()
	{
    }
    
}
