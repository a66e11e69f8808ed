package solvato;

import java.awt.Component;
import java.awt.Insets;
import java.awt.Point;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;

import javax.swing.JViewport;

/**
 * Drop target that scrolls the viewport of a scroll pane
 * while something is dragged over it.
 *
 */
final class AutoScrollDropTarget extends DropTarget  {
	
  /** The amount of scrolling at once. */
	private Insets margin;
	
	/**
	 * Direction codes are 0 up, 1 down, 2 left and 3 right. Any other value still accepts the drag
	 * but does not scroll.
	 */
	private int direction;
	
	private DropScrollPane pane;

	/**
	 * Constructs an AutoScrollDropTarget.
	 *  
	 * @param pane the scroll pane to scroll
	 * @param direction 0 scrolls up, 1 down, 2 left, 3 right
	 */
	public AutoScrollDropTarget( DropScrollPane pane, int direction ) {
        super();
      
        // Each dragOver event moves the view by 5 pixels, so the scroll speed follows how often
        // the drag system fires dragOver.
        this.margin = new Insets( 5, 5, 5, 5 );
        this.pane = pane;
        this.direction = direction;
	}

	/**
	 * @see java.awt.dnd.DropTarget#drop(java.awt.dnd.DropTargetDropEvent)
	 */
	public final synchronized void drop( DropTargetDropEvent dtde ) {
		super.drop( dtde );
	}
    
	/**
	 * Scrolls the viewport of the scroll pane by the margin
	 * in the target's direction.
	 *
	 * @see java.awt.dnd.DropTargetListener#dragOver(java.awt.dnd.DropTargetDragEvent)
	 */
	public final synchronized void dragOver( DropTargetDragEvent dtde ) {
		
		// accept
		dtde.acceptDrag( dtde.getDropAction() );
		
		AutoScrollDropTarget dt = this;
        DropScrollPane table;
		JViewport viewport;
		
		// Without a viewport nothing is scrolled, but the drag has already been accepted above.
		if ( ( viewport = ( table = pane ).getViewport() ) != null ) {
			
			Component view = viewport.getView();
			Point p = viewport.getViewPosition();
			
			int viewportHeight = viewport.getExtentSize().height;
			int viewportWidth = viewport.getExtentSize().width;
			
			Point pp;
			switch ( dt.direction ) {
				
				// Clamped at 0 so the view never moves above its top edge.
				case 0:
					// decrease vertical origin position
					pp = new Point( p.x, Math.max( p.y - dt.margin.top, 0 ) );
					// set this new position as view
					viewport.setViewPosition( pp );
					break;
					
				// Clamped to view height minus extent height, the last origin that still fills the
				// viewport. For example, a 1000-pixel view in a 300-pixel viewport stops at y 700.
				case 1:
					// increase vertical origin position
					pp = new Point( p.x, Math.min( p.y + dt.margin.bottom,
							view.getHeight() - viewportHeight ) );
					
					// set this new position as view
					viewport.setViewPosition( pp );
					break;
					
				case 2:
					// decrease horizontal origin position, then continue with case 3
					pp = new Point( Math.max( p.x - dt.margin.left, 0 ), p.y );
					// set this new position as view
					viewport.setViewPosition( pp );
					
				case 3:
					// increase horizontal origin position
					pp = new Point( Math.min( p.x + dt.margin.right,
							view.getWidth() - viewportWidth ), p.y );
					// set this new position as view
					viewport.setViewPosition( pp );
					break;
			}
		}
	}

}
