package solvato;

/**
 * A colour scheme offered by a skin (<code>lnf/colorschemes/colorscheme</code> in its skin.xml).
 * The id is what the preferences store and what the skin looks up; the name is shown in the chooser.
 */
public final class ColorScheme
{
    /** Id of the scheme, stored as the chosen colour scheme. */
    public String id;

    /** Display name of the scheme. */
    public String name;

    public ColorScheme(String id, String name)
    {
        this.id = id;
        this.name = name;
    }

    @Override
    public String toString()
    {
        return name != null ? name : id;
    }
}
