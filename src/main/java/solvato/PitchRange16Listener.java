/*
 * Gear button action that sets the dialog's range spinner to 16; the value is stored only when OK
 * saves the preferences.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PitchRange16Listener
    implements ActionListener
{

  private PitchConfigDialog panel;

  PitchRange16Listener(PitchConfigDialog panel)
  {
    this.panel = panel;
  }

  public void actionPerformed(ActionEvent evt)
  {
    panel.setPitchRangeSpinner(16);
  }

}
