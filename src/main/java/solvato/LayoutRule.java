package solvato;

/**
 * Holds an int value and a boolean.
 */

public class LayoutRule
{
    /**
     * integer value
     */
    public int value;
    /**
     * boolean value
     */
    public boolean enabled;

    /**
     * Constructor
     */

    public LayoutRule()
    {
    }

    /**
     * Constructor
     *
     * @param value integer value
     * @param enabled boolean value
     */

    public LayoutRule(int value, boolean enabled)
    {
        // No range check; any int and flag are stored as given.
        this.value = value;
        this.enabled = enabled;
    }
}
