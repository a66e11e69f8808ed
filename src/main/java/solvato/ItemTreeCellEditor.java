/*
 * Lets the user rename folders in a JTree in place. getTreeCellEditorComponent remembers the
 * FolderNode behind the node being edited. getCellEditorValue then writes the typed text into that
 * folder's name and returns the folder itself as the edited value, so it depends on the component
 * call having happened first. isCellEditable refuses edits that a click on the first row would
 * start.
 */
package solvato;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellEditor;
import javax.swing.tree.DefaultTreeCellRenderer;

public final class ItemTreeCellEditor extends DefaultTreeCellEditor
{
  /**
   * Written by getTreeCellEditorComponent and read by getCellEditorValue; it keeps the previous
   * folder when the edited node's user object is not a FolderNode.
   */
  private FolderNode currentItem;

  public ItemTreeCellEditor(JTree tree, DefaultTreeCellRenderer renderer)
  {
    super(tree, renderer);
  }

  @Override
  public final Object getCellEditorValue()
  {
    Object value = super.getCellEditorValue();
    // Empty text leaves the name as it was, so committing a cleared field returns the folder with
    // its old name.
    if (((value instanceof String)) && (!((String)value).equals("")))
    {
      this.currentItem.setName((String)value);
    }
    return this.currentItem;
  }

  @Override
  public final Component getTreeCellEditorComponent(JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row)
  {
    Component component = super.getTreeCellEditorComponent(tree, value, selected, expanded, leaf, row);
    if ((value instanceof DefaultMutableTreeNode))
    {
      Object o = ((DefaultMutableTreeNode)value).getUserObject();
      if ((o instanceof FolderNode))
      {
        this.currentItem = ((FolderNode)o);
      }
    }
    return component;
  }

  @Override
  public final boolean isCellEditable(EventObject event)
  {
    if (event == null)
    {
      // Events with no source to inspect, such as a programmatic start of editing, follow the
      // default rules.
      return super.isCellEditable(event);
    }
    if ((event.getSource() instanceof JTree))
    {
      JTree tree = (JTree)event.getSource();
      // The row nearest the point is used, so a click below the last row counts as that last row.
      int row = tree.getClosestRowForLocation(((MouseEvent)event).getX(), ((MouseEvent)event).getY());
      // the root row is never editable
      if (row == 0)
      {
        return false;
      }
    }
    return super.isCellEditable(event);
  }
}
