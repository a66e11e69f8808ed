/*
 * Paints a size-by-size sort arrow for a table header as a two-pixel-thick triangle. The triangle
 * is shaded with darker and brighter tints of the component's background, or of gray when there is
 * no component. When ascending the apex is below the base, otherwise above it.
 */
package solvato;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

final class SortArrowIcon
    implements Icon
{

    public final void paintIcon( Component component, Graphics g, int x, int y )
    {
        Color color = Color.GRAY;
        if( component != null )
            color = component.getBackground();
        // width is 0.8 of half the size, truncated: size 12 gives (int)(6 * 0.8) = 4.
        int width = (int)(size / 2 * Math.pow( 0.8D, 1.0D ));
        int increment = width;
        if( !ascending )
            increment = -width;
        // Both directions fill the same band: for size 12, ascending puts the base at 6 and the
        // apex at 10, while descending puts the base at 10 and the apex at 6.
        y = (y + (5 * size) / 6) + (ascending ? -increment : 0);
        int delta = ascending ? 1 : -1;
        g.translate( x, y );
        g.setColor( color.darker() );
        g.drawLine( width / 2, increment, 0, 0 );
        // Each edge is drawn twice, the copy shifted one pixel by delta, to make it thicker.
        g.drawLine( width / 2, increment + delta, 0, delta );
        g.setColor( color.brighter() );
        g.drawLine( width / 2, increment, width, 0 );
        g.drawLine( width / 2, increment + delta, width, delta );
        if( ascending )
        {
            g.setColor( color.darker().darker() );
        } else
        {
            g.setColor( color.brighter().brighter() );
        }
        g.drawLine( width, 0, 0, 0 );
        g.setColor( color );
        g.translate( -x, -y );
    }

    public final int getIconWidth()
    {
        return size;
    }

    public final int getIconHeight()
    {
        return size;
    }

    private boolean ascending;
    private int size;

    public SortArrowIcon(boolean flag, int size)
    {
        this.ascending = flag;
        this.size = size;
    }
}
