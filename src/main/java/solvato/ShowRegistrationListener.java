package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Shows the registration of the activation dialog when a button is pressed.
 */
final class ShowRegistrationListener implements ActionListener
{
  private ActivationDialog2 dialog;

  /** 
   * Constructs the listener. 
   * 
   * @param dialog the activation dialog
   */
  ShowRegistrationListener(ActivationDialog2 dialog)
  {
    this.dialog = dialog;
  }

  /**
   * ${@inheritDoc}
   *
   */
  public final void actionPerformed(ActionEvent e)
  {
    // Switches the dialog to its registration view; the event itself is not inspected.
    dialog.showRegistration();
  }

}
