/*
 * Lists the selectable track number layouts, each with a numeric code, a label shown by toString
 * and a template. Track2.setTrackFormat expands the template, where a parenthesized part is
 * optional.
 */
package solvato;

public enum TrackFormat {

    TRACKFORMAT_1OF20_OPTIONALLY(0, "1(/20)", "$track(/$totaltracks)"),
    TRACKFORMAT_1(1, "1", "$track"),
    TRACKFORMAT_1OF20(2, "1/20", "$track/$totaltracks"),
    TRACKFORMAT_CUSTOM(99, "custom", "$track(/$totaltracks)");
    

    public int code;
    private String label;
    public String pattern;

    TrackFormat(int i, String label, String template) {
        code = i;
        this.label = label;
        this.pattern = template;
    }

    @Override
    public final String toString() {
        return label;
    }
    /**
     * Returns a fresh array, so callers cannot alter the enum's own ordering.
     */
    public static final TrackFormat[] getAll() {
        return values().clone();
    }  

    /**
     * Linear search by code. For example, 99 yields TRACKFORMAT_CUSTOM, and an unknown code yields
     * null.
     */
    public static TrackFormat fromCode(int code) {
        for (TrackFormat format : TrackFormat.getAll()) {
            if (format.code==code) {
                return format;
            }
        }
        return null;
    }

}
