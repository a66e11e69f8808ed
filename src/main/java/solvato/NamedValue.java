/*
 * Pairs a name with a detail string, where equality depends only on the name and toString shows
 * "name (detail)".
 */
package solvato;

public final class NamedValue {

    public String name;
    private String detail;

    public NamedValue(String name, String detail) {
        this.name = name;
        this.detail = detail;
    }

    @Override
    public final boolean equals(Object o) {
        // Two values with the same name but different details compare equal.
        if (o instanceof NamedValue) {
            NamedValue nv = (NamedValue) o;
            return this.name.equals(nv.name);
        }

        // For non-NamedValue arguments this is Object identity, so the result is false.
        return super.equals(o);
    }

    @Override
    public final String toString() {
        return name + " (" + detail + ")";
    }
}
