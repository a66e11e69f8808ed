package solvato;

import java.util.Enumeration;

import javax.swing.JTree;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * This class encapsulates a JTree that can be expanded / collapsed with a key stroke press
 * (CTRL + '-' / '+', or Meta + '-' / '+' on Mac OS X).
 *
 */
public class ExpandableTree extends JTree
{

    public ExpandableTree()
    {
        // The expand and collapse shortcuts are handled by TreeKeyListener2.
        this.addKeyListener(new TreeKeyListener2(this));
    }
    
    /**
     * Collapses all child nodes recursively.
     */
    public void collapseAll()
    {
        setAllExpanded(false);
    }
    
    /**
     * Sets all child nodes expanded status to the specified value recursively.
     */
    public final void setAllExpanded(boolean expand)
    {
        // The model root must be a TreeNode, or this cast fails.
        TreeNode root = (TreeNode)this.getModel().getRoot();

        // Traverse tree from root
        setSubtreeExpanded(new TreePath(root), expand);
    }
    
    /**
     * Children are handled before the node itself. On collapse the deepest paths close first, and
     * on expand the root is opened last.
     */
    private void setSubtreeExpanded(TreePath path, boolean expand)
    {
        TreeNode node = (TreeNode)path.getLastPathComponent();
        if (node.getChildCount() >= 0)
        {
           for (Enumeration<?> e = node.children(); e.hasMoreElements(); )
           {
              TreeNode n = (TreeNode) e.nextElement();
              TreePath p = path.pathByAddingChild(n);
              setSubtreeExpanded(p, expand);
           }
        }

        if (expand)
        {
           expandPath(path);
        }
        else
        {
           collapsePath(path);
        } 
     }

}
