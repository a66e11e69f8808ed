/*
 * Turns a press of the Enter key (key code 10, KeyEvent.VK_ENTER) into a programmatic click on the
 * search panel's search button.
 */
package solvato;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class EnterKeyListener
  extends KeyAdapter
{
  private SearchPanel panel;
  
  EnterKeyListener(SearchPanel searchPanel)
  {
	  
    this.panel = searchPanel;
  }
  
  @Override
  public final void keyPressed(KeyEvent event)
  {
    super.keyPressed(event);
    if (event.getKeyCode() == 10) {
      this.panel.searchButton.doClick();
    }
  }
}
