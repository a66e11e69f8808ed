/*
 * Cancel button action: reloads the spinners from the stored preferences to discard unsaved edits,
 * then closes the dialog.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PitchConfigCancelListener
    implements ActionListener
{

  private PitchConfigDialog panel;

  PitchConfigCancelListener(PitchConfigDialog panel)
  {
    this.panel = panel;
  }

  public void actionPerformed(ActionEvent evt)
  {
    panel.loadValues();
    panel.dialog.dispose();
  }

}
