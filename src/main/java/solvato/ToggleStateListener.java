/*
 * Mirrors a sample slot button's selection to the Hercules console as the eqHighLed stroke
 * whenever that button's state changes.
 */
package solvato;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * <b>ToggleStateListener</b> type.
 * 
 */
final class ToggleStateListener
  implements ChangeListener
{
  
  private HerculesConsoleMixer mixer;
  
  ToggleStateListener(HerculesConsoleMixer mixer)
  {
    this.mixer = mixer;
  }
  
 public final void stateChanged(ChangeEvent event)
 {
   // The cast relies on this listener being registered only on ShortcutToggleButton instances, as
   // HerculesConsoleMixer does for the left slot grid.
   ShortcutToggleButton button = (ShortcutToggleButton) event.getSource();
   mixer.sendMidiOut(HerculesConsoleMixer.eqHighLed, button.isSelected());
 }
}
