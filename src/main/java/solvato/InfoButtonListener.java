package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Switches the middle panel to the info card, which MiddleConsolePanel2 always registers.
 */
final class InfoButtonListener implements ActionListener {

	/**
	 * The button panel
	 */
	private MiddleConsolePanel2 panel;

	/**
	 * Create a new action listener object
	 */
	InfoButtonListener( MiddleConsolePanel2 middlePanel ) {
		this.panel = middlePanel;
	}

	/**
	 * Shows the info card
	 * @param    event               an  ActionEvent
	 */
	public final void actionPerformed( ActionEvent event ) {
		panel.setCard( "card.info" );
	}
}
