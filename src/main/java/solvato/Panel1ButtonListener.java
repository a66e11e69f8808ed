package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class Panel1ButtonListener implements ActionListener {

	/**
	 * The button panel
	 */
	private ComponentPanel panel;

	/**
	 * The card the button shows
	 */
	private String cardName;

	/**
	 * Create a new action listener object
	 */
	Panel1ButtonListener( ComponentPanel middlePanel, String cardName ) {
		this.panel = middlePanel;
		this.cardName = cardName;
	}

	/**
	 * Shows the button's card
	 * @param    event               an  ActionEvent
	 */
	public final void actionPerformed( ActionEvent event ) {
		panel.setCard( cardName );
	}
}
