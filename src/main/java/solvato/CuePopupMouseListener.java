/*
 * Opens the cue button's popup menu at the click point on a right-button release and marks the
 * event consumed.
 */
package solvato;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

final class CuePopupMouseListener
    extends MouseAdapter
{

  private CueButton2 owner;

  CuePopupMouseListener(CueButton2 owner)
  {
    this.owner = owner;
  }

  @Override
  public void mouseReleased(MouseEvent evt)
  {
    if(SwingUtilities.isRightMouseButton(evt))
    {
      owner.showPopupMenu(evt.getPoint());
      evt.consume();
    }
  }

}
