/*
 * Closing the pitch dialog from its window frame discards unsaved edits by reloading stored
 * values, then disposes it.
 */
package solvato;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class PitchConfigWindowListener
    extends WindowAdapter
{

  private PitchConfigDialog panel;

  PitchConfigWindowListener(PitchConfigDialog panel)
  {
    this.panel = panel;
  }

  @Override
  public void windowClosing(WindowEvent e)
  {
    panel.loadValues();
    panel.dialog.dispose();
  }

}
