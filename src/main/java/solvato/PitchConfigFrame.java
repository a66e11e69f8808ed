/*
 * Titled dialog window, owned by the given frame, that hosts the pitch configuration panel.
 */
package solvato;

import java.awt.Frame;

final class PitchConfigFrame extends PackingDialog
{

  PitchConfigFrame(PitchConfigDialog panel, Frame owner, String title)
  {
    super(owner, title);
  }

}
