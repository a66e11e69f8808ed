/*
 * Switches learn mode on and off. Selecting the learn button attaches the panel's shared key
 * capture listener to the panel, the button and the table; deselecting it removes the listener
 * from all three.
 */
package solvato;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final
class LearnToggleListener
  implements ItemListener
{ private KeymapPanel owner;

  LearnToggleListener(final KeymapPanel owner)
    { super();this.owner = owner; }

  public
  final
  void itemStateChanged(final ItemEvent e)
    {
      if (e.getStateChange() == ItemEvent.SELECTED)
        {
          owner.addKeyListener(this.owner.keyListener);
          owner.learnButton.addKeyListener(this.owner.keyListener);
          owner.table.addKeyListener(this.owner.keyListener);
        }
      else
        {
          owner.removeKeyListener(this.owner.keyListener);
          owner.learnButton.removeKeyListener(this.owner.keyListener);
          owner.table.removeKeyListener(this.owner.keyListener);
        }
    }
}
