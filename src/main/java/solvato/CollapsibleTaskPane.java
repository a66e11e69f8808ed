/*
 * Task pane that starts collapsed and, before each expansion, fires a before_expand property
 * change so that a listening group can collapse its other panes first.
 */
package solvato;

import org.jdesktop.swingx.JXTaskPane;

public class CollapsibleTaskPane
        extends JXTaskPane {

    public CollapsibleTaskPane(TaskPaneGroup group) {
        super();
        super.setSpecial(true);
        // This goes through the override below, but collapsing is never announced, so no event
        // fires here.
        setCollapsed(true);
    }

    @Override
    public void setTitle(String title) {
        super.setTitle(title);
    }

    // announces an expansion so the group can collapse the other panes
    @Override
    public void setCollapsed(boolean collapsed) {
        // firePropertyChange drops events whose old and new values are equal, so expanding a pane
        // that is already open (old true, new true) sends nothing. The event fires before
        // super.setCollapsed, so the other panes close before this one opens.
        if (collapsed == false)
            firePropertyChange("before_expand", !isCollapsed(), !collapsed);

        super.setCollapsed(collapsed);
    }

    /**
     * Bypasses the override, so no before_expand event fires; setExpanded(true) opens the pane
     * without the group closing the others.
     */
    public final void setExpanded(boolean expanded) {
        super.setCollapsed(!expanded);
    }

}
