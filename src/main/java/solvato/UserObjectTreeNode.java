package solvato;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Tree node that displays its user object's string.
 * 
 */
public class UserObjectTreeNode extends DefaultMutableTreeNode
{
    public UserObjectTreeNode(Object something)
    {
        super(something);
    }

    /**
     * The string displayed for this node is taken from its user object.
     */
    @Override
    public String toString()
    {
        // The label comes from the user object's own toString, e.g. a FileSystemEntry's label.
        return ((Object) (this.getUserObject())).toString();
    }
}
