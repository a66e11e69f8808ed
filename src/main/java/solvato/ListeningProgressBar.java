/*
 * Progress bar that attaches one ProgressRepaintListener to its own change events, so the bar is
 * repainted when its value's pixel position moves. Each constructor calls updateListener after
 * super, once JProgressBar has its model.
 */
package solvato;

import javax.swing.BoundedRangeModel;
import javax.swing.JProgressBar;

/**
 * A regular Swing progress bar with a change listener that repaints
 * the bar whenever the pixel position of its value has changed.
 *
 */
public class ListeningProgressBar extends JProgressBar
{

    private boolean listenerEnabled = true;

    private ProgressRepaintListener listener;

    public ListeningProgressBar() {
        super();
        updateListener();
    }

    public ListeningProgressBar( int orient ) {
        super( orient );
        updateListener();
    }

    public ListeningProgressBar( int min, int max ) {
        super( min, max );
        updateListener();
    }

    public ListeningProgressBar( BoundedRangeModel model ) {
        super( model );
        updateListener();
    }

    /**
     * Any listener already added is removed before adding it again, so repeated calls never
     * register it twice. The flag is true from its initializer, so on construction the listener is
     * created once and added.
     */
    private void updateListener()
    {
        boolean curr = listenerEnabled;
        boolean enabled = curr;
        listenerEnabled = enabled;
        if ( ( !enabled || listener != null ) && listener != null ){
            removeChangeListener( listener );
        }
        if ( enabled ){
            if ( listener == null )
                listener = new ProgressRepaintListener( this );
            addChangeListener( listener );
        }
    }

}
