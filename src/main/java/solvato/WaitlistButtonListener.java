package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Stores the waitlist choice through MiddleConsolePanel3.setCard, which switches no card itself.
 */
final class WaitlistButtonListener implements ActionListener {

	/**
	 * The button panel
	 */
	private MiddleConsolePanel3 panel;

	/**
	 * Create a new action listener object
	 */
	WaitlistButtonListener( MiddleConsolePanel3 middlePanel ) {
		this.panel = middlePanel;
	}

	/**
	 * Shows the waitlist card
	 * @param    event               an  ActionEvent
	 */
	public final void actionPerformed( ActionEvent event ) {
		panel.setCard( "card.waitlist" );
	}
}
