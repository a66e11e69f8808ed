package solvato;

/**
 * A tree node of type {@link UserObjectTreeNode UserObjectTreeNode} without a user object.
 * 
 */
public final class EmptyTreeNode extends UserObjectTreeNode
{
    public EmptyTreeNode()
    {
        // Passes null as the user object, so this node carries no payload.
        super(null);
    }
}
