/*
 * Mini-mode toggle button that pauses, resumes or starts the owner window's current deck and puts
 * the cue button back to idle on every click. Each click reads owner.currentDeck and its settings
 * again, then branches. A playing engine is paused and the button starts blinking through a Swing
 * Timer and BlinkListener. A paused engine is resumed. Otherwise playback is started. Resume and
 * start leave the button selected without rollover in mode 1, while setIdle returns it to mode 2.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

import javax.swing.Timer;

/**
 * 
 * Play button of the mini mode.
 * 
 */
public final class PlayButton2 extends SkinButton implements ActionListener {

    /** The MiniModeWindow that owns this button. */
    private MiniModeWindow owner;

    /** The deck to be controlled via this button */
    SoundPlayerPanel player;

    private CueButton cueButton;

    /**
     * Created on the first pause and reused afterwards; it stays null until then, which is why
     * showReady and setIdle check it before stopping it.
     */
    private Timer blinkTimer;

    public PlayButton2(MiniModeWindow owner) {

        this.owner = owner;
        this.elementName = "play";

        addActionListener(this);

        // register a button action
        PanelFactory.getInstance().localize(this, "soundplayer,b_play1");

        addMouseListener(new PlayMouseListener(this));

        loadSkin("minimode,togglebutton", "play");

    }

    /**
     * Starts, resumes or blinks, depending on the state of the current deck.
     * 
     * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    public final void actionPerformed(ActionEvent event) {

        PlayButton2 playButton = this;
        MiniModeWindow window;
        // player is only assigned here, so it stays null until the first click; PlayMouseListener
        // reads it as well.
        player = (window = playButton.owner).currentDeck;

        SoundPlayerPanel deck;
        playButton.device = (deck = playButton.player).settings;

        // from stop
        if (playButton.device.isEnginePlaying()) {
            playButton.device.setPaused(true);

            // put the cue button in its idle state
            PlayButton2 playButton2 = playButton;
            playButton.getCueButton().deactivate();

            // start blinking of the play button 
            PlayButton2 playButton3 = playButton2; 
            // A 400 ms period with no initial delay flips the rollover state at once and then
            // every 400 ms, giving one full blink every 800 ms.
            if ( playButton2.blinkTimer == null ){
                    playButton3.blinkTimer = 
                        new Timer( 400, new BlinkListener( playButton3 ) );
                    
                    playButton3.blinkTimer.setInitialDelay(0);
            }
            
            // Rollover must be enabled for the synthetic enter and exit events from BlinkListener
            // to change the button's rollover state.
            playButton3.setRolloverEnabled(true);
            playButton3.setSelected(false);
            if (!playButton3.blinkTimer.isRunning())
                playButton3.blinkTimer.start();

        }
        // from pause
        else if (playButton.device.isPaused()) {
            playButton.player.setPlaybackPaused(false);

            playButton.showReady();
        }
        // from play
        else {
            SoundPlayerPanel deck1 = playButton.player;

            SoundPlayerPanel deck2 = deck1;
            boolean start = false;
            SoundPlayerPanel deck3 = deck1;

            deck1.startPlayback(start, false);

            playButton.showReady();
        }
    }

    /**
     * Shared end state for resume and start: the cue button is idle, blinking has stopped, and the
     * button is selected without rollover in mode 1.
     */
    private void showReady() {
        PlayButton2 playButton = this;
        getCueButton().deactivate();
        if (playButton.blinkTimer != null)
            playButton.blinkTimer.stop();

        playButton.setRolloverEnabled(false);
        playButton.setSelected(true);

        playButton.setButtonMode(1);
    }

    /**
     * Keeps the owner's visualizer field as the cue button once it is non-null.
     */
    private CueButton getCueButton() {
        if (cueButton == null) {
            MiniModeWindow window;
            cueButton = (window = owner).visualizer;
        }

        return cueButton;
    }

    /**
     * Stops blinking and sends a synthetic MOUSE_EXITED to clear any rollover look left by the
     * timer before switching to mode 2; CueButton.deactivate does the same for the cue button.
     */
    public final void setIdle() {
        PlayButton2 playButton = this;
        // stop the blinking
        if (blinkTimer != null)
            playButton.blinkTimer.stop();

        playButton.setRolloverEnabled(true);
        playButton.setSelected(false);
        playButton.processMouseEvent(new MouseEvent(playButton,
                MouseEvent.MOUSE_EXITED, System.currentTimeMillis(), 0, 1, 1,
                0, false));

        setButtonMode(2);
    }

}
