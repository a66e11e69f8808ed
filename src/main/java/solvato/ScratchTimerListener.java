/*
 * On each tick of its Swing timer, queues a ScratchTimerTask on the event dispatch thread; the
 * task reaches the mixer through this listener's field.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

/**
 * <b>ScratchTimerListener</b> type.
 * 
 */
final class ScratchTimerListener
  implements ActionListener
{
  final HerculesConsoleMixer mixer;
  ScratchTimerListener(HerculesConsoleMixer mixer)
  {
    this.mixer = mixer;
  }

  public final void actionPerformed(ActionEvent event)
  {     
        SwingUtilities.invokeLater(new ScratchTimerTask(this));
  }
}
