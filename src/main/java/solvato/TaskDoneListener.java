package solvato;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Shows the third card of the activation dialog when a task is done.
 */
final class TaskDoneListener implements PropertyChangeListener
{
  private ActivationDialog2 activationDialog;

  TaskDoneListener(ActivationDialog2 activationDialog)
  {
    this.activationDialog = activationDialog;
  }

  /**
   * ${@inheritDoc}
   *
   */
  public final void propertyChange(PropertyChangeEvent evt)
  {
    // Only "task_done" switches cards. "card3" must match the name under which that card was added
    // to cardPanel.
    if (evt.getPropertyName().equals("task_done"))
      activationDialog.cardLayout.show(activationDialog.cardPanel, "card3");

  }

}
