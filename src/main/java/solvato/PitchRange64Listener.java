/*
 * Gear button action that sets the dialog's range spinner to 64; the value is stored only when OK
 * saves the preferences.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PitchRange64Listener
    implements ActionListener
{

  private PitchConfigDialog panel;

  PitchRange64Listener(PitchConfigDialog panel)
  {
    this.panel = panel;
  }

  public void actionPerformed(ActionEvent evt)
  {
    panel.setPitchRangeSpinner(64);
  }

}
