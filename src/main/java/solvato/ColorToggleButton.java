package solvato;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Color toggle button 
 */
public class ColorToggleButton extends ShortcutToggleButton implements ItemListener
{
  /**
   * Creates a new toggle button with the default color
   */
  public ColorToggleButton()
  {
    init();
  }

  /**
   * Creates a new toggle button with a text
   */
  public ColorToggleButton(String text)
  {
    super(text);
    init();
  }

  /**
   * Common init routine
   */
  private void init(){
    // Applies the colors for the starting selection state; the item listener registered next keeps
    // them in step afterwards.
    updateColors();
    addItemListener(this);
  }

  /**
   * @see javax.swing.JComponent
   */
  @Override
  public void updateUI()
  {
    // A look-and-feel change can reset background and foreground, so the state colors are applied
    // again after the new UI is installed.
    super.updateUI();
    updateColors();
  }

  /**
   * Updates the colors if the state of the button changes
   *
   * @param event event
   */
  public void itemStateChanged(ItemEvent event)
  {
    updateColors();
  }

  /**
   * Updates the color of the button depending on the state
   */
  private void updateColors(){
    if (isSelected()){
      setBackground(getOnBackground());
      setForeground(getOnForeground());

    }
    else{
      setBackground(getCheckBackground());
      setForeground(getCheckForeground());
    }
  }

}
