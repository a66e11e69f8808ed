package solvato;

/**
 * A tree node of type {@link UserObjectTreeNode UserObjectTreeNode} holding a user object.
 * 
 */
public final class ObjectTreeNode extends UserObjectTreeNode
{
    public ObjectTreeNode(Object something)
    {
        super(something);
    }
}
