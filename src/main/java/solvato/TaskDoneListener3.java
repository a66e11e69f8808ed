package solvato;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Listens to the panel's loading worker. Only "task_done" is acted on; other property changes are
 * ignored.
 */
final class TaskDoneListener3 implements PropertyChangeListener {
  
  private LightControllerPanel panel;
  
  /** Constructor */
  TaskDoneListener3(LightControllerPanel thePanel) {
    super();
    panel = thePanel;
  }
  
  /** Enables or disables the controls when the task is done */
  public final void propertyChange(PropertyChangeEvent pce) {
    if (pce.getPropertyName().equals("task_done")) {
      
      // get correct license and return - no load/save of other settings
      // is done here...
      LightControllerPanel lcp = panel;
      
      // Without feature 4 the four input controls are disabled. The status area is left as it is.
      if (!AudioPlayer.isFeatureAvailable(4)) {
        
        lcp.controllerCombo.setEnabled(false);
        lcp.enableCheckBox.setEnabled(false);
        lcp.hostField.setEnabled(false);
        lcp.portField.setEnabled(false);
        return;
      }
      else {
        lcp.hostField.setEnabled(true);
        lcp.portField.setEnabled(true);
        lcp.controllerCombo.setEnabled(true);
        lcp.enableCheckBox.setEnabled(true);
      }
    }
  }
  
}
