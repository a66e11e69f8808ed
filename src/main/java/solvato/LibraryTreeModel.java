/*
 * Tree model that attaches a LibraryTreeListener to itself when built, so edited nodes are written
 * back to the library.
 */
package solvato;

import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;

public final class LibraryTreeModel extends DefaultTreeModel
{
  LibraryManager library = LibraryManager.getInstance();

  public LibraryTreeModel(TreeNode node)
  {
    super(node);
    addTreeModelListener(new LibraryTreeListener(this));
  }
}
