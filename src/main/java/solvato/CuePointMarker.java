/*
 * Pixel geometry of one marker on a BarSearchFader. The position divided by the fader's duration,
 * times its width, gives the centre; bounds is the drawn 2 px bar and hitBounds the 6 px click
 * area. Position 0 leaves both null. Example: position 30000, duration 120000 and width 400 give
 * centre 100, bounds x 99 and hit x 97.
 */
package solvato;

import java.awt.Rectangle;

final class CuePointMarker {

    public long position;

    public Rectangle bounds, hitBounds;
    private int markerWidth = 2;
    private int hitWidth = 6;
    public int index = -1;
    // 0 = cue point, 1 = loop start, 2 = loop end
    public int kind = 0;

    public CuePointMarker(BarSearchFader searchFader, int index, long position, int kind) {
        this.kind = kind;
        this.index = index;
        this.position = position;
        if (this.position==0) {
            bounds = null;
            hitBounds=null;
            return;
        }
        bounds = new Rectangle();
        hitBounds = new Rectangle();
        int w = searchFader.getWidth();
        int h = searchFader.getHeight();
        double pos = (double)this.position/searchFader.duration;
        bounds.x = (int)(pos*w)-markerWidth/2;
        bounds.y = 0;
        bounds.width = markerWidth;
        bounds.height = h;
        hitBounds.x = (int)(pos*w)-hitWidth/2;
        hitBounds.y = 0;
        hitBounds.width = hitWidth;
        hitBounds.height = h;
    }

    public String toString() {
        return position+" - "+bounds+"- "+hitBounds;
    }

}
