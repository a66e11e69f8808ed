/*
 * Reacts to clicks on the compressor panel's enable toggle. It copies the toggle's selected state
 * into the panel's enabled flag. When a player is chosen, it resends that flag with all six
 * current compressor values to the player.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CompressorEnableListener implements ActionListener
{
  private CompressorPanel panel;

  CompressorEnableListener(CompressorPanel panel2)
  {
    panel = panel2;
  }

  public final void actionPerformed(ActionEvent actionevent)
  {
    boolean enabled = panel.enableButton.isSelected();
    panel.enabled = enabled;
    if (panel.device != null)
    {
      panel.device.setCompressor(panel.enabled, (float) panel.threshold,
                                    (float) panel.ratio, (float) panel.attack,
                                    (float) panel.release,
                                    (float) panel.makeupGain,
                                    (float) panel.knee);
    }
  }
}
