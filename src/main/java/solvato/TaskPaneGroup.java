/*
 * Task-pane container with no background painter that keeps added CollapsibleTaskPanes in a list
 * and attaches one shared expand listener to each, so opening one pane closes the rest.
 */
package solvato;

import java.beans.PropertyChangeListener;
import java.util.ArrayList;

import org.jdesktop.swingx.JXTaskPaneContainer;

public final class TaskPaneGroup extends JXTaskPaneContainer {

   ArrayList panes;
   private PropertyChangeListener expandListener;

   public TaskPaneGroup() {
      super();
      setBackgroundPainter(null);
   }

   @Override
   public final void updateUI() {
      // A look-and-feel update can install a painter again, so the painter is cleared after every
      // updateUI.
      super.updateUI();
      setBackgroundPainter(null);
   }

   public final void addPane(CollapsibleTaskPane pane) {
      // The list and the listener are created on the first addPane, so panes is null until then.
      if (panes == null) {
         panes = new ArrayList(5);
         expandListener = new TaskPaneExpandListener(this);
      }
      add(pane);
      panes.add(pane);
      pane.addPropertyChangeListener(expandListener);
   }

}
