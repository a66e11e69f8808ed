/*
 * Mouse handler for CueStartButton: each press selects the button, running its seek or start
 * logic, and both press and release are consumed.
 */
package solvato;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class CueStartMouseListener
    extends MouseAdapter
{
  private CueStartButton button;

  CueStartMouseListener(CueStartButton button)
  {
    this.button = button;
  }

  @Override
  public void mousePressed(MouseEvent evt)
  {
    evt.consume();
    button.setSelected(true);
  }

  @Override
  public void mouseReleased(MouseEvent evt)
  {
    evt.consume();
  }
}
