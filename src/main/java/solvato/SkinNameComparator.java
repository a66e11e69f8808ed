package solvato;

import java.util.Comparator;

/**
 * Sorts SkinFiles by display name in descending order
 */
final class SkinNameComparator implements Comparator
{
    public final int compare(Object obj1, Object obj2)
    {
        SkinFile skin1 = (SkinFile)obj1;
        SkinFile skin2 = (SkinFile)obj2;
        
        // Negating reverses the order. String.compareTo never returns Integer.MIN_VALUE, so the
        // sign flip cannot overflow.
        return (-1) * skin1.displayName().compareTo(skin2.displayName());
    }
}
