/*
 * Gear button action that sets the dialog's range spinner to 32; the value is stored only when OK
 * saves the preferences.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PitchRange32Listener
    implements ActionListener
{

  private PitchConfigDialog panel;

  PitchRange32Listener(PitchConfigDialog panel)
  {
    this.panel = panel;
  }

  public void actionPerformed(ActionEvent evt)
  {
    panel.setPitchRangeSpinner(32);
  }

}
