/*
 * Waits for the card's loading worker to fire "task_done", then shows the card and fits the
 * dialog's height to the card's background picture.
 */
package solvato;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class DemoThreeTaskListener implements PropertyChangeListener {
	private DemoThreeDialog owner;

	DemoThreeTaskListener(DemoThreeDialog owner) {
		this.owner = owner;
	}

	public final void propertyChange(PropertyChangeEvent event) {
        String propertyName = event.getPropertyName();
		
        // All other property events from the worker are ignored.
        if(propertyName.equals("task_done")) {
        	// show card
        	owner.cardLayout.show(owner.cardPanel, "card1");
        	// resize
        	try {
    		// The height is the background icon's height plus 47, e.g. a 293-pixel picture gives
    		// 340, the dialog's starting height; the width is kept. Any exception, such as a
    		// non-BackgroundPanelUI or a null background, leaves the size as it is.
    		int pHeight = ((BackgroundPanelUI) owner.card.getUI()).background.getIconHeight()+47;
        	int pWidth = owner.dialog.getWidth();
    		owner.resizeDialog(pWidth, pHeight);
        	} catch(Exception e) {
        		// keep the current size
        	}
        }
    }
}
