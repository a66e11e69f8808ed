/*
 * Opens the shared pitch configuration dialog for the label's deck, placed at the press point.
 */
package solvato;

import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

final class PitchConfigButtonMouseListener
    extends MouseAdapter
{

  private PitchConfigButton label;

  PitchConfigButtonMouseListener(PitchConfigButton label)
  {
    this.label = label;
  }

  @Override
  public void mousePressed(MouseEvent evt)
  {
    Point pitchConfigPos = evt.getPoint();
    // The point is converted to screen coordinates because the dialog is positioned on the screen,
    // not inside the label.
    SwingUtilities.convertPointToScreen(pitchConfigPos, label);
    PitchConfigDialog.getInstance(label.deck.getPlayerId()).showAt(true, pitchConfigPos);
  }

}
