package solvato;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * This listener is attached to the compressors window's device box to ensure
 * that the applied compressor information apply to this selected device.
 */
final class CompressorDeviceListener implements ItemListener
{
  private CompressorPanel panel;

  CompressorDeviceListener(CompressorPanel panel2)
  {
    panel = panel2;
  }

  /**
   * Called whenever an item is selected in the corresponding combo box.
   *
   * @param itemevent itemevent
   */
  public final void itemStateChanged(ItemEvent itemevent)
  {
    Player device = (Player) itemevent.getItem();
    // State change 1 is ItemEvent.SELECTED, so the deselection event of the previous player is
    // ignored and only the newly chosen one is stored.
    if (itemevent.getStateChange() == 1)
    {
      panel.device = device;
    }
  }
}
