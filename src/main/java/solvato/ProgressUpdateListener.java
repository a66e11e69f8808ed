/*
 * Forwards "progress" property changes from a background task to a ProgressMonitor and ignores all
 * other properties. The new value must be an Integer.
 */
package solvato;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.ProgressMonitor;

final class ProgressUpdateListener implements PropertyChangeListener {
  private ProgressMonitor monitor;

  ProgressUpdateListener(MainWindow window, ProgressMonitor monitor) {
    this.monitor = monitor;
  }

  public final void propertyChange(PropertyChangeEvent event) {
    if ("progress".equals(event.getPropertyName())) {
      int progress = (Integer) event.getNewValue();
      this.monitor.setProgress(progress);
    }

  }
}
