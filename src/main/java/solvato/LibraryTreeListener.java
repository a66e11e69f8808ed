/*
 * Saves edits made in the library tree. For each changed node, a MixingSession user object is
 * written back through the store's updateHistorySession, and a FolderNode through
 * LibraryManager.updateGroup. Other user objects and all insert, remove and structure events are
 * ignored.
 */
package solvato;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.DefaultMutableTreeNode;

final class LibraryTreeListener
  implements TreeModelListener
{
  private LibraryTreeModel model;

  LibraryTreeListener(LibraryTreeModel libraryTreeModel)
  {
    this.model = libraryTreeModel;
  }

  public final void treeNodesChanged(TreeModelEvent event)
  {
    Object[] children = event.getChildren();
    for (int i = 0; i < children.length; i++)
    {
      Object node = children[i];
      if ((node instanceof DefaultMutableTreeNode))
      {
        Object userObject = ((DefaultMutableTreeNode)node).getUserObject();
        // Sessions are also FolderNode instances, so this check must come before the folder
        // branch, or sessions would be saved as groups.
        if ((userObject instanceof MixingSession))
        {
          MixingSession session = (MixingSession)userObject;
          LibraryManager.getInstance().store.updateHistorySession(session);
        }
        else if ((userObject instanceof FolderNode))
        {
          FolderNode folder = (FolderNode)userObject;
          model.library.updateGroup(folder);
        }
      }
    }
  }

  public final void treeNodesInserted(TreeModelEvent event)
  {
  }

  public final void treeNodesRemoved(TreeModelEvent event)
  {
  }

  public final void treeStructureChanged(TreeModelEvent event)
  {
  }
}
