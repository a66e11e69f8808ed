package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

/**
 *
 * Cue button of the mini mode.
 *
 */
public final class CueButton extends SkinButton implements ActionListener 
{

    /** The MiniModeWindow that owns this button. */
	private MiniModeWindow owner;
    
	public CueButton( MiniModeWindow owner )
	{

		this.owner = owner;
		this.elementName = "cue";


		// Starts selected, so the cue button shows its pressed state until deactivate is called.
		setSelected(true);
		addActionListener( this );
		
		// register a button action
		PanelFactory.getInstance().localize( this, "soundplayer,b_cue" );
		
		loadSkin( "minimode,togglebutton", "cue" );
	}

    /**
	 * Stops the current deck and puts this button to the <code>pressed</code> state.
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public final void actionPerformed( ActionEvent event )
	{
		CueButton cueButton = this;
		// owner.currentDeck must be set before the first click, or this line throws
		// NullPointerException.
		SoundPlayerPanel deck = owner.currentDeck;
		deck.stopPlayback( false );

		CueButton cueButton2 = this;
		owner.progressBar.setIdle();
		
		cueButton2.setRolloverEnabled( false );
		cueButton2.setSelected( true );
		
		cueButton2.owner.progressBar.setIdle();
		cueButton2.setButtonMode( 1 );

	}
    
	/**
	 * After clicking the Play button, we need to idle this CueButton
	 */
	public final void deactivate()
	{
		setRolloverEnabled( true );
		setSelected( false );
		
		// set this button to start containing the rollover image instead of the pressed image
		processMouseEvent(
			new MouseEvent( this, MouseEvent.MOUSE_EXITED,
												System.currentTimeMillis(), 0,
												1, 1,
												0, false ) );
		
	   setButtonMode( 2 );

	}
    

}
