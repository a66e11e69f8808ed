/*
 * Escape-key action for the pitch dialog: reloads the stored values to drop unsaved edits, then
 * closes the dialog.
 */
package solvato;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class PitchConfigEscapeAction
    extends AbstractAction
{

  private PitchConfigDialog panel;

  PitchConfigEscapeAction(PitchConfigDialog panel)
  {
    this.panel = panel;
  }

  public void actionPerformed(ActionEvent evt)
  {
    panel.loadValues();
    panel.dialog.dispose();
  }

}
