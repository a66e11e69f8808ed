package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class Playlists2ButtonListener implements ActionListener {

	/**
	 * The button panel
	 */
	private MiddleConsolePanel3 panel;

	/**
	 * Create a new action listener object
	 */
	Playlists2ButtonListener( MiddleConsolePanel3 middlePanel ) {
		this.panel = middlePanel;
	}

	/**
	 * Shows the two playlists card
	 * @param    event               an  ActionEvent
	 */
	public final void actionPerformed( ActionEvent event ) {
		// Times how long switching to the two-playlists card takes; the stopwatch labels the start
		// and end.
		Stopwatch stopWatch = new Stopwatch( true );
		stopWatch.startWithLabel( "b_2playlists button pressed " );
				
		panel.setCard( "card.2playlists" );
		
		stopWatch.stopWithLabel( "end" );
	}
}
