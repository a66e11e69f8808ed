/*
 * OK button action: saves the range and increments to preferences, which also closes the dialog.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PitchConfigOkListener
    implements ActionListener
{

  private PitchConfigDialog panel;

  PitchConfigOkListener(PitchConfigDialog panel)
  {
    this.panel = panel;
  }

  public void actionPerformed(ActionEvent evt)
  {
    panel.savePreferences();
  }

}
