package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Switches to the sample player card; that card exists only when feature 19 is available.
 */
final class SamplerButtonListener implements ActionListener {

	/**
	 * The button panel
	 */
	private MiddleConsolePanel2 panel;

	/**
	 * Create a new action listener object
	 */
	SamplerButtonListener( MiddleConsolePanel2 middlePanel ) {
		this.panel = middlePanel;
	}

	/**
	 * Shows the sample player card
	 * @param    event               an  ActionEvent
	 */
	public final void actionPerformed( ActionEvent event ) {
		panel.setCard( "card.sampleplayer" );
	}
}
