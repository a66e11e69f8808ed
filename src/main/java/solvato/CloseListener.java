package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listens to the "Close" button on the demo panel.
 */
final class CloseListener implements ActionListener
{
  private DemoLoadingPanel loadingPanel;

  /** 
   * Constructs the listener. 
   * 
   * @param loadingPanel the loading panel with content being loaded
   */
  CloseListener(DemoLoadingPanel loadingPanel)
  {
    this.loadingPanel = loadingPanel;
  }

  /**
   * Closes the activation dialog.
   */
  public final void actionPerformed(ActionEvent e)
  {
    // Closes the whole activation dialog, reached through the panel at click time.
    loadingPanel.activationDialog.close();
  }

}
