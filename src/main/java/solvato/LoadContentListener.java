package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Loads the content of the activation dialog when a button is pressed.
 */
final class LoadContentListener implements ActionListener
{
  private ActivationDialog2 dialog;

  /** 
   * Constructs the listener. 
   * 
   * @param dialog the activation dialog
   */
  LoadContentListener(ActivationDialog2 dialog)
  {
    this.dialog = dialog;
  }

  /**
   * ${@inheritDoc}
   *
   */
  public final void actionPerformed(ActionEvent e)
  {
    // Every press reloads the dialog's content; the event itself is not inspected.
    dialog.loadContent();
  }

}
