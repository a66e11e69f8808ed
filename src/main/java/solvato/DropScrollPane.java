package solvato;

import com.l2fprod.gui.plaf.skin.SkinScrollBarUI;

import java.awt.Component;

import javax.swing.JScrollPane;
import javax.swing.plaf.ScrollBarUI;

/**
 * Scroll pane featuring drag and drop support for auto-scrolling
 * over the arrow buttons of its vertical scroll bar.
 *
 */
public final class DropScrollPane extends JScrollPane 
{
	
    /**
     * Constructs a new scroll pane.
     * 
     * @param comp the pane's wrapped view
     */
	public DropScrollPane( Component comp ) {
		super( comp );

        // Installed after super so that the vertical scroll bar and its UI already exist.
        installDropTargets();
	}

	public DropScrollPane() {
		super();
        installDropTargets();
	}
    
    /**
     * Targets are attached only when the vertical scroll bar uses SkinScrollBarUI. With any other
     * UI, no auto-scrolling is installed.
     */
    private void installDropTargets() {
        // direction 1 scrolls down, direction 0 scrolls up
        final AutoScrollDropTarget topDrop 
            = new AutoScrollDropTarget( this, 1 );
        // The increment arrow scrolls down and the decrement arrow scrolls up.
        final AutoScrollDropTarget bottomDrop 
            = new AutoScrollDropTarget( this, 0 );
        ScrollBarUI ui = getVerticalScrollBar().getUI();
        if ( ui instanceof SkinScrollBarUI ) {
            ( (SkinScrollBarUI)getVerticalScrollBar().getUI() ).incrButton().setDropTarget( topDrop );
            ( (SkinScrollBarUI)getVerticalScrollBar().getUI() ).decrButton().setDropTarget( bottomDrop );
        }
    }
	
    
}
