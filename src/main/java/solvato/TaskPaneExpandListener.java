/*
 * Property listener shared by all panes of one TaskPaneGroup. When a CollapsibleTaskPane announces
 * before_expand with a true new value, every other pane in the group's list is collapsed through
 * setExpanded(false), which fires no further event, so the loop cannot cascade.
 */
package solvato;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;

final class TaskPaneExpandListener implements PropertyChangeListener {
   private TaskPaneGroup container;

   TaskPaneExpandListener(TaskPaneGroup container) {
      this.container = container;
   }

   // when one pane expands, collapse all the others
   public final void propertyChange(PropertyChangeEvent event) {
      if (event.getPropertyName().equals("before_expand")) {
         if ((Boolean)event.getNewValue() == true) {
            if (event.getSource() instanceof CollapsibleTaskPane) {
               CollapsibleTaskPane source = (CollapsibleTaskPane)event.getSource();
               TaskPaneGroup group = this.container;
               // addPane creates panes together with this listener, so the list exists for any
               // event that reaches it through that path.
               if (group.panes != null) {
                  for (CollapsibleTaskPane pane : (ArrayList<CollapsibleTaskPane>) group.panes) {
                     // equals falls back to identity for these components, so only the announcing
                     // pane itself is skipped.
                     if (!pane.equals(source)) {
                        pane.setExpanded(false);
                     }
                  }
               }

            }
         }
      }
   }
}
