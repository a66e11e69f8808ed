/*
 * Maps one MIDI DJ controller with two decks onto the application's two sound players, and keeps
 * the controller's LEDs and two LCDs in step with the player state. The constructor first stores
 * preferences and the LCD receiver, then registers listeners and finally pushes every current
 * state to the hardware, so these calls must stay in that order. Incoming MIDI actions are
 * registered by createDefaultActions under action keys. Outgoing feedback leaves through
 * sendMidiOut, either from those actions or from player events, button-mode listeners and
 * preference changes. Deck numbers 1 and 2 become MIDI channel 0 and 1 by subtracting one in every
 * LED helper.
 */
package com.solvato.midi.denonhc4500;

import com.solvato.midi.xponent.MidiPreferences_xponent;
import com.solvato.preferences.SystemPreferences;

import java.util.HashMap;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.logging.Level;
import java.util.prefs.PreferenceChangeEvent;

import javax.sound.midi.Receiver;
import javax.swing.SwingUtilities;

import solvato.AppContext;
import solvato.CutoffKnob;
import solvato.DualSoundPlayerPanel;
import solvato.FadingPanel;
import solvato.FlangerKnob;
import solvato.MidiMessageType;
import solvato.MidiManager;
import javax.sound.midi.ShortMessage;
import solvato.MidiStroke;
import solvato.MixerKnob;
import solvato.OverridableAction;
import solvato.ConsoleActionMapper;
import solvato.ActionKeys;
import solvato.Player;
import solvato.AudioPlayer;
import solvato.PitchModeButton;
import solvato.PitchSlider;
import solvato.PlayerEvent;
import solvato.PlayerItemBase;
import solvato.PlayerStateListener;
import solvato.PlayerStateNotifier;
import solvato.LoopInButton;
import solvato.ResonanceKnob;
import solvato.SoundPlayerPanel;
import solvato.SystemInfo;
import solvato.Track2;

/**
 * Controller mapper that is also a player-state listener, so it turns both button presses into
 * player calls and player events back into LED and LCD messages.
 */
public class ActionMap_DenonHC4500 extends ConsoleActionMapper implements PlayerStateListener {
	
	/**
	 * Fixed press and release strokes for the deck and aux keys, assigned once in the static
	 * initializer below.
	 */
	public static final MidiStroke 	deckKeyPressMessage;
	public static final MidiStroke  deckKeyReleaseMessage;
	
	public static final MidiStroke 	auxKeyPressMessage;
	public static final MidiStroke  auxKeyReleaseMessage;

	/**
	 * Prebuilt LED strokes; each pair differs only in its constructor arguments and data values,
	 * so keep the pairs matched when editing them.
	 */
	public MidiStroke	ledOnDotMessage = new MidiStroke(2, 1, ShortMessage.CONTROL_CHANGE, 0x4A, 0x26);
	protected MidiStroke ledOffDotMessage = new MidiStroke(1, 0, ShortMessage.CONTROL_CHANGE, 0x4A, 0x27);
	protected MidiStroke ledOnPlayMessage = new MidiStroke(2, 1, ShortMessage.CONTROL_CHANGE, 0x4A, 0x27);
	protected MidiStroke ledOffPlayMessage = new MidiStroke(1, 0, ShortMessage.CONTROL_CHANGE, 0x4A, 0x26);
	protected MidiStroke ledOffSearchMessage = new MidiStroke(1, 0, ShortMessage.CONTROL_CHANGE, 0x4C, 0x27);
	protected MidiStroke ledOnSearchMessage = new MidiStroke(2, 1, ShortMessage.CONTROL_CHANGE, 0x4C, 0x27);
	/**
	 * Controller-specific preference singleton; it is assigned in the constructor before any
	 * method that reads modes runs.
	 */
	protected MidiPreferences_DenonHC4500 preferences;
	
	boolean[] pressedFlagsA;
	boolean[] pressedFlagsB;
	boolean[] pressedFlagsC;

	
	private LoopInButton player1LoopInButton;
	private LoopInButton player2LoopInButton;
	
	private PitchModeButton player1PitchModeButton;
	private PitchModeButton player2PitchModeButton;

	/**
	 * Shared LCD singleton; the constructor points it at the same receiver used for LED output.
	 */
	private LCD_HC lcdDisplay;
	/**
	 * Knob and toggle of the effect currently focused on each deck; refreshEffectLEDs compares the
	 * knob's exact class to choose which effect LED to light.
	 */
	MixerKnob player1Effect;
	MixerKnob player2Effect;
	
	PlayerItemBase player1EffectParam;
	PlayerItemBase player2EffectParam;
	
	private Timer lcdTimer1;
	private Timer lcdTimer2;
	/**
	 * Timestamp of the previous jog event, read by jogwheelForPitching2 to scale the step; it
	 * stays 0 until the first event, so the first delta is the whole timestamp.
	 */
	private long lastJogTime;
	/**
	 * Upper clamp, in the same unit as stroke timestamps, for the acceleration start in
	 * jogwheelForPitching2.
	 */
	private long jogTimeoutMillis;
	
	PitchSlider player1PitchSlider;
	PitchSlider player2PitchSlider;
	
	private OverridableAction showBpmAction;
	private OverridableAction singleTrackAction;
	

	private OverridableAction jogPressedAction;

	Timer displayTimer1;
	Timer displayTimer2;
	Timer displayTimer3;

	/**
	 * Current LCD refresh tasks, kept so startTimeTimer can cancel the old task before scheduling
	 * a replacement.
	 */
	private TimerTask lcdTimeTask1; 
	private TimerTask lcdTimeTask2;

	static {
		new MidiStroke(1, 0, ShortMessage.CONTROL_CHANGE, 56);
		new MidiStroke(1, 0, ShortMessage.CONTROL_CHANGE, 57);
		new MidiStroke(2, 1, ShortMessage.CONTROL_CHANGE, 72);
		new MidiStroke(2, 1, ShortMessage.CONTROL_CHANGE, 73);
		// Only the deck and aux strokes are kept in the static fields; the other strokes built in
		// this block are not stored.
		deckKeyPressMessage = new MidiStroke(1, 0, ShortMessage.NOTE_ON, 0x25);
		deckKeyReleaseMessage = new MidiStroke(2, 1, ShortMessage.NOTE_ON, 0x25);
		new MidiStroke(1, 0, ShortMessage.NOTE_ON, 55);
		new MidiStroke(2, 1, ShortMessage.NOTE_ON, 66);
		auxKeyPressMessage = new MidiStroke(1, 0, ShortMessage.NOTE_ON, 0x36);
		auxKeyReleaseMessage = new MidiStroke(2, 1, ShortMessage.NOTE_ON, 0x41);
		new MidiStroke(1, 0, ShortMessage.CONTROL_CHANGE, 74, 30);
		new MidiStroke(2, 1, ShortMessage.CONTROL_CHANGE, 75, 30);
		new MidiStroke(1, 0, ShortMessage.CONTROL_CHANGE, 74, 30);
		new MidiStroke(2, 1, ShortMessage.CONTROL_CHANGE, 75, 30);
	}

	/**
	 * Builds the mapper for one controller; the effect focus starts on each deck's flanger,
	 * matching what initConsoleButtons lights later.
	 */
	public ActionMap_DenonHC4500(Receiver midiReceiver, int deviceID) {
		super(midiReceiver, deviceID);
		player1Effect = AppContext.getInstance().leftSection.getFlangerKnob();
		player2Effect = AppContext.getInstance().rightSection.getFlangerKnob();
		player1EffectParam = AppContext.getInstance().leftSection.getFlangerToggle();
		player2EffectParam = AppContext.getInstance().rightSection.getFlangerToggle();		
		jogTimeoutMillis = 5000;
		
		
		lcdDisplay = LCD_HC.getInstance();
		lcdDisplay.setReceiver(midiReceiver);
		pressedFlagsA = new boolean[]{false, false};
		pressedFlagsB = new boolean[]{false, false};
		pressedFlagsC = new boolean[]{false, false};
		
		
		
		// Jog tuning read by inherited and local jog handlers: 0x3f is the wheel centre,
		// pitchStepFine is the extra step in jogwheelForPitching2, and 200 is the accumulated-tick
		// threshold in jogwheelForFrameSearching.
		jogwheelCenter = 0x3f;
		pitchStepFine = 5;
		jogwheelStepThreshold = 200;
		
		preferences = MidiPreferences_DenonHC4500.getInstance();
		
		// Preference changes from the controller preferences reach this mapper through the
		// registered closure.
		preferences.addPreferencesChangeListener(new ActionMapDenonHC4500Closure(this));
		
		// initListeners must run before initConsoleButtons, because the fireModeChanged calls
		// there only reach the controller through the listeners registered here.
		createPitchTimer();
		initListeners();
		initConsoleButtons();
	}

	
	
	/**
	 * Knob mode 0 lights both the knob and playlist-button LEDs, mode 1 only the playlist LED and
	 * mode 2 only the knob LED; any other value sends nothing and leaves both LEDs as they were.
	 */
	final void showKnobMode(int playerNumber) {
		if (playerNumber == 1) {
			int knobmode = preferences.getKnobMode(1);
			switch (knobmode) {
			case 0:
				enableKnobLED(1, true);
				enablePlayListButtonLED(1, true);
				break;
			case 1:
				enablePlayListButtonLED(1, true);
				enableKnobLED(1, false);
				break;
			case 2:
				enableKnobLED(1, true);
				enablePlayListButtonLED(1, false);
				break;
			default:
				break;
			}

		} else if (playerNumber == 2) {
			int knobmode = preferences.getKnobMode(2);
			switch (knobmode) {
			case 0:
				enableKnobLED(2, true);
				enablePlayListButtonLED(2, true);
				break;
			case 1:
				enablePlayListButtonLED(2, true);
				enableKnobLED(2, false);
				break;
			case 2:
				enableKnobLED(2, true);
				enablePlayListButtonLED(2, false);
				break;
			default:
				break;
			}

		}
	}

	 /**
	  * Sends 0x4A for on and 0x4B for off as data1 on controller 0x1E, on the channel of the given
	  * deck.
	  */
	 private void enableKnobLED(int playerNumber, boolean state) {
	        MidiStroke stroke = new MidiStroke();
	        int data1 = (state) ? 0x4A : 0x4B;
	        stroke.setMessage(playerNumber - 1, 
	                MidiMessageType.CONTROL_CHANGE.status, data1, 0x1E);
		    sendMidiOut(stroke);
	 }

	 /**
	  * Same on/off scheme as enableKnobLED, on controller 0x02.
	  */
	 private void enablePlayListButtonLED(int playerNumber, boolean state) {
	        MidiStroke stroke = new MidiStroke();
	        if (state) {
	        	stroke.setMessage(playerNumber - 1, 
		                MidiMessageType.CONTROL_CHANGE.status, 0x4A, 0x02);	
	        } else {
	        		stroke.setMessage(playerNumber - 1, 
			                MidiMessageType.CONTROL_CHANGE.status, 0x4B, 0x02);
	        }
		    sendMidiOut(stroke);
	 }

	 /**
	  * Elapsed mode shows the play position as is; remain mode (time mode 1) shows length minus
	  * position. Example: length 240000 and position 60000 give 180000. A result of zero or below
	  * sends nothing, so the LCD keeps its previous time.
	  */
	 public void showTimeInDisplay(int playerNumber) {
	     // show time in display
	     SoundPlayerPanel deck = getSoundPlayerPanelByPlayerID(playerNumber);
	     Player player = deck.settings;
	     boolean isRemain = (preferences.getTimeMode(playerNumber) == 1);
	     long time = player.getPlayPosition();
	     if (isRemain) {
	         // -1 marks "no track length"; it is kept when no current track is loaded, and then
	         // the player's own length is used.
	         long length = -1;
	         if (getSoundPlayerPanelByPlayerID(playerNumber).currentTrack != null) {
	             length = getSoundPlayerPanelByPlayerID(playerNumber).currentTrack.getEffectiveLength();
	         }
	         if (length == -1) {
	             // fallback if no effective length can be determined
	             length = player.getLength();
	         }
	         time = length - time;
	     }
	     if (time > 0) lcdDisplay.setTime(playerNumber, time);
	 }
	 

	/**
	 * Wires the GUI to the controller: each deck's play, cue, loop-in and pitch-mode buttons,
	 * pitch sliders, BPM labels, progress bars and the fading toggle get a listener that mirrors
	 * changes onto the hardware.
	 */
	protected void initListeners() {
		PlayerStateNotifier.getInstance().addListener(this);
		final SoundPlayerPanel player1 = DualSoundPlayerPanel.getInstance().getPlayer(1);
		final SoundPlayerPanel player2 = DualSoundPlayerPanel.getInstance().getPlayer(2);

		// playButtonLeft and the related button fields are inherited and are filled here, so
		// nothing may use them before initListeners runs.
		playButtonLeft = player1.playPause;
		playButtonLeft.addModeListener(new ActionMapDenonHC4500Closure2(this));
		playButtonRight = player2.playPause;
		playButtonRight.addModeListener(new ActionMapDenonHC4500Closure3(this));
		cueButtonLeft = player1.cueButton;
		cueButtonLeft.addModeListener(new ActionMapDenonHC4500Closure4(this));
		cueButtonRight = player2.cueButton;
		cueButtonRight.addModeListener(new ActionMapDenonHC4500Closure5(this));
		
		player1LoopInButton = player1.loopInButton;
		player1LoopInButton.addModeListener(new ActionMapDenonHC4500Closure6(this));
		player2LoopInButton = player2.loopInButton;
		player2LoopInButton.addModeListener(new ActionMapDenonHC4500Closure7(this));
		
		leftSection = AppContext.getInstance().leftSection;
		rightSection = AppContext.getInstance().rightSection;
		player1PitchModeButton = getSoundPlayer1().pitchModeButton;
		player1PitchModeButton.addModeListener(new ActionMapDenonHC4500Closure8(this));
		player2PitchModeButton = getSoundPlayer2().pitchModeButton;
		player2PitchModeButton.addModeListener(new ActionMapDenonHC4500Closure9(this));
		player1PitchSlider = DualSoundPlayerPanel.getInstance().firstPlayer.pitchSlider;
		player1PitchSlider.addChangeListener(new ActionMapDenonHC4500Closure10(this));		
		player2PitchSlider = DualSoundPlayerPanel.getInstance().secondPlayer.pitchSlider;
		player2PitchSlider.addChangeListener(new ActionMapDenonHC4500Closure11(this));		

		// soundPlayer1 and soundPlayer2 are read from the inherited state, not from the local
		// player1 and player2 panels fetched above.
		soundPlayer1.timeDisplay.bpmLabel.addPropertyChangeListener("text", new ActionMapDenonHC4500Closure12(this));

		soundPlayer2.timeDisplay.bpmLabel.addPropertyChangeListener("text", new ActionMapDenonHC4500Closure13(this));

		FadingPanel.getInstance().getToggle().addItemListener(new ActionMapDenonHC4500Closure14(this));
		soundPlayer1.progressBar.addChangeListener(new ActionMapDenonHC4500Closure15(this));
		soundPlayer2.progressBar.addChangeListener(new ActionMapDenonHC4500Closure16(this));		
	}


	/**
	 * Overwrites data1 of the given stroke with 0x4A for on or 0x4B for off, so the caller's
	 * stroke is changed. Output is skipped when there is no receiver or the MIDI manager is
	 * closed, and a send failure is only logged as a warning.
	 */
	@Override
    protected void sendMidiOut(MidiStroke stroke, boolean on) {
        if (midiReceiver == null || MidiManager.closed) return;
        if (on) {
            stroke.setData1(0x4A);
        } else {
            stroke.setData1(0x4B);  
        }
        try {
            midiReceiver.send(stroke.message, getNextTimeStamp());
        } catch (Exception e) {
            logger.log(Level.WARNING, "", e);
        }
    }

	/**
	 * Pitch values go through the LCD singleton directly rather than the lcdDisplay field; both
	 * refer to LCD_HC.getInstance().
	 */
	public void showPitchInLCD(int playerNumber, double pitchLevel) {
		LCD_HC.getInstance().setLCDPitch(playerNumber, pitchLevel);
	}

	/**
	 * Shows the BPM currently displayed in that deck's time display, so the LCD matches the GUI
	 * label rather than a separately computed value.
	 */
	public void showBPMInLCD(int playerNumber) {
	    SoundPlayerPanel deck = getSoundPlayerPanelByPlayerID(playerNumber);
	    double bpmValue = deck.timeDisplay.getShownBpm();
	    LCD_HC.getInstance().setLCDBPM(playerNumber, bpmValue);
	}
	
	/**
	 * Same on/off data1 scheme on controller 0x24.
	 */
	final void enableA1LED(int playerNumber, boolean state) {
	        MidiStroke stroke = new MidiStroke();
	        int data1 = (state) ? 0x4A : 0x4B;
	        stroke.setMessage(playerNumber - 1, 
	                MidiMessageType.CONTROL_CHANGE.status, data1, 0x24);
		    sendMidiOut(stroke);
	}

	/**
	 * Key n maps to controller 0x11 + 2(n-1) without fading and 0x12 + 2(n-1) with fading.
	 * Example: key 3 gives 0x15, or 0x16 with fading; keys 1 to 5 without fading use 0x11, 0x13,
	 * 0x15, 0x17 and 0x19.
	 */
	private void enableFunctionKeyLED(int playerNumber, int keyNumber, boolean state, boolean withFading) {
        MidiStroke stroke = new MidiStroke();
        int data1 = (state) ? 0x4A : 0x4B;
        int channel = 0;
        if (withFading) {
        	channel = 0x12 + (keyNumber - 1) * 2;
        } else {
        	channel = 0x11 + (keyNumber - 1) * 2;        	
        }
        stroke.setMessage(playerNumber - 1, 
        			MidiMessageType.CONTROL_CHANGE.status, data1, channel);
	    sendMidiOut(stroke);
	}

	/**
	 * Pitch key LED on controller 0x08; callers light it when the slider mode for that deck is 1.
	 */
	final void enablePitchKey(int playerNumber, boolean state) {
		    MidiStroke stroke = new MidiStroke();
		    int data1 = (state) ? 0x4A : 0x4B;
		    stroke.setMessage(playerNumber - 1, 
		            MidiMessageType.CONTROL_CHANGE.status, data1, 0x08);
		    sendMidiOut(stroke);
	}
	
	/**
	 * Pitch-bend LED on controller 0x04, using the same on/off values.
	 */
	private void enablePitchBendKey(int playerNumber, boolean state) {
	    MidiStroke stroke = new MidiStroke();
	    int data1 = (state) ? 0x4A : 0x4B;
	    stroke.setMessage(playerNumber - 1, 
	            MidiMessageType.CONTROL_CHANGE.status, data1, 0x04);
	    sendMidiOut(stroke);		
	}	

	/**
	 * Startup sync, run once from the constructor: it shows the welcome text for one second, which
	 * blocks the constructing thread, then replays every tracked state to the hardware.
	 */
	@Override
	public void initConsoleButtons() {
		try {
			showWelcomeDisplay();
			Thread.sleep(1000);
		} catch (InterruptedException e) {
			logger.log(Level.WARNING, "", e);
		}
		
		
		logger.info("init Console Button Lights");
		// fireModeChanged makes each button notify its listeners with its current mode, and the
		// listeners from initListeners turn that into LED messages.
		player1LoopInButton.fireModeChanged();
		player2LoopInButton.fireModeChanged();
		playButtonLeft.fireModeChanged();
		playButtonRight.fireModeChanged();
		cueButtonLeft.fireModeChanged();
		cueButtonRight.fireModeChanged();
		player1PitchModeButton.fireModeChanged();
		player2PitchModeButton.fireModeChanged();
		showKnobMode(1);
		showKnobMode(2);
		showTimeModeInDisplay(1, preferences.getTimeMode(1));
		showTimeModeInDisplay(2, preferences.getTimeMode(2));
		enableBPMMode(1, preferences.isShowBPMInDisplay());
		enableBPMMode(2, preferences.isShowBPMInDisplay());
		enableKeyAdjLED(1, (SystemPreferences.getInstance().sp_getPitchSliderMode(1) == 1));
		enableKeyAdjLED(2, (SystemPreferences.getInstance().sp_getPitchSliderMode(2) == 1));
		showTrackAndArtist(1);
		showTrackAndArtist(2);
		showTimeInDisplay(1);
		showTimeInDisplay(2);
		showSingleTracksStateInDisplay(1);
		showSingleTracksStateInDisplay(2);
		showFunctionKeysMode(1);
		showFunctionKeysMode(2);
		showJogMode(1);
		showJogMode(2);
		
		// Resets both decks' effect focus to the flanger and lights only that effect LED.
		setFocusToFlanger(1);
		setFocusToFlanger(2);
		enablePitchKey(1, (SystemPreferences.getInstance().sp_getPitchSliderMode(1) == 1));
		enablePitchKey(2, (SystemPreferences.getInstance().sp_getPitchSliderMode(2) == 1));
	}

	/**
	 * Mode 1 lights all five function-key LEDs. Mode 0 clears them and then lets the cue-point
	 * display relight the keys that hold cues. Any other mode sends nothing.
	 */
	final void showFunctionKeysMode(int playerNumber) {
		int functionKeysMode = preferences.getFunctionKeysMode(playerNumber);
		if (functionKeysMode == 1) {
			enableFunctionKeyLED(playerNumber, 1, true, false);
			enableFunctionKeyLED(playerNumber, 2, true, false);
			enableFunctionKeyLED(playerNumber, 3, true, false);
			enableFunctionKeyLED(playerNumber, 4, true, false);
			enableFunctionKeyLED(playerNumber, 5, true, false);
		} else if (functionKeysMode == 0) {
			enableFunctionKeyLED(playerNumber, 1, false, false);
			enableFunctionKeyLED(playerNumber, 2, false, false);
			enableFunctionKeyLED(playerNumber, 3, false, false);
			enableFunctionKeyLED(playerNumber, 4, false, false);
			enableFunctionKeyLED(playerNumber, 5, false, false);
			
			showCuePointsForActualSoundFile(playerNumber);
		}
	}

	/**
	 * Time mode 0 lights elapsed and clears remain; every other value lights remain, so exactly
	 * one of the two LEDs is on.
	 */
	public void showTimeModeInDisplay(int playerNumber, int timeMode) {
		if (timeMode == 0) {
			enableElapsedLED(playerNumber, true);
			enableRemainLED(playerNumber, false);
		} else {
			enableRemainLED(playerNumber, true);
			enableElapsedLED(playerNumber, false);
		}
	}

	/**
	 * The LCD indicator LEDs use 0x4D for on and 0x4E for off, unlike the button LEDs, which use
	 * 0x4A and 0x4B.
	 */
	public void enableRemainLED(int playerNumber, boolean state) {
			MidiStroke stroke = new MidiStroke();
			int data1 = (state) ? 0x4D : 0x4E;
			stroke.setMessage(playerNumber - 1, MidiMessageType.CONTROL_CHANGE.status, data1, 0x02);
			sendMidiOut(stroke);
	}

	public void enableElapsedLED(int playerNumber, boolean state) {
		MidiStroke stroke = new MidiStroke();
		int data1 = (state) ? 0x4D : 0x4E;
		stroke.setMessage(playerNumber - 1, MidiMessageType.CONTROL_CHANGE.status, data1, 0x03);
		sendMidiOut(stroke);
	}
	
	/**
	 * The branch is chosen by the stored show-BPM preference; in BPM mode the LCD sign character
	 * is set to 0 and the BPM value is written, otherwise the pitch dot is lit and the slider's
	 * pitch is shown.
	 */
	public void enableBPMMode(int playerNumber, boolean state) {
		if (preferences.isShowBPMInDisplay()) {
			enableBPMLED(playerNumber, true);
			enableBPMDot(playerNumber, true);
			enablePitchDot(playerNumber, false);
			showBPMInLCD(playerNumber);
			LCD_HC.getInstance().setPlusMinusChar(playerNumber, 0);
		} else {
			enableBPMLED(playerNumber, false);
			enableBPMDot(playerNumber, false);
			enablePitchDot(playerNumber, true);
			showPitchInLCD(playerNumber);
		}
	}
	
	/**
	 * Memo indicator on controller 0x15; preferenceChange drives it from the cue-save-mode
	 * setting.
	 */
	private void enableMemoED(int playerNumber, boolean state) {
	    MidiStroke stroke = new MidiStroke();
	    int data1 = (state) ? 0x4D : 0x4E;
	    stroke.setMessage(playerNumber - 1, MidiMessageType.CONTROL_CHANGE.status, data1, 0x15);
	    sendMidiOut(stroke);
	}

	private void enableBPMLED(int playerNumber, boolean state) {
	    MidiStroke stroke = new MidiStroke();
	    int data1 = (state) ? 0x4D : 0x4E;
	    stroke.setMessage(playerNumber - 1, MidiMessageType.CONTROL_CHANGE.status, data1, 0x06);
	    sendMidiOut(stroke);
	}

	private void enableBPMDot(int playerNumber, boolean state) {
	    MidiStroke stroke = new MidiStroke();
	    int data1 = (state) ? 0x4D : 0x4E;
	    stroke.setMessage(playerNumber - 1, MidiMessageType.CONTROL_CHANGE.status, data1, 0x0A);
	    sendMidiOut(stroke);
	}
	
	private void enablePitchDot(int playerNumber, boolean state) {
	    MidiStroke stroke = new MidiStroke();
	    int data1 = (state) ? 0x4D : 0x4E;
	    stroke.setMessage(playerNumber - 1, MidiMessageType.CONTROL_CHANGE.status, data1, 0x0B);
	    sendMidiOut(stroke);
	}
	
	/**
	 * Reads the slider's current value and hands it to the public overload.
	 */
	private void showPitchInLCD(int playerNumber) {
		SoundPlayerPanel deck = getSoundPlayerPanelByPlayerID(playerNumber);
		showPitchInLCD(playerNumber, deck.pitchSlider.getCurrentValue());
	}
	

	/**
	 * A track number of -1 leaves the LCD track number unchanged, while a missing track blanks
	 * both text lines so a previous artist and title do not remain.
	 */
	public void showTrackAndArtist(int playerNumber) {
		final SoundPlayerPanel deck = DualSoundPlayerPanel.getInstance().getPlayer(playerNumber);
		int trackNumber = deck.timeDisplay.getTrackNumber();
		Track2 track = deck.currentTrack;

		if (trackNumber != -1)
			lcdDisplay.setLCDTrack(playerNumber, trackNumber);
		if (track != null) {
			lcdDisplay.setLCDTextLine1(playerNumber, track.getArtist()); 
			lcdDisplay.setLCDTextLine2(playerNumber, track.getTitle()); 
		} else {
			lcdDisplay.setLCDTextLine1(playerNumber, ""); 
			lcdDisplay.setLCDTextLine2(playerNumber, ""); 			
		}
	}

	/**
	 * Events without a player are ignored. The deck number comes from the player's settings, so
	 * the same switch serves both decks, and event ids without a case do nothing.
	 */
	public void playerStateChanged(PlayerEvent e) {
		if (e.player == null) {
			return;
		}

		int playerNumber = e.player.settings.getPlayerId();
		switch (e.eventId) {
		// Event 0 refreshes the text and time; cue LEDs are redrawn only in function-key mode 0,
		// because in mode 1 all five keys stay lit.
		case 0:
			showTrackAndArtist(playerNumber);
			showTimeInDisplay(playerNumber);
			if (MidiPreferences_DenonHC4500.getInstance().getFunctionKeysMode(playerNumber) == 0) {
				showCuePointsForActualSoundFile(playerNumber);
			}
			break;
		// Events 1 and 2 both start the 10 Hz LCD time refresh for the deck, and event 3 stops it.
		case 1:
			startTimeTimer(playerNumber == 1, playerNumber == 2);
			break;
		case 2:
			startTimeTimer(playerNumber == 1, playerNumber == 2);
			break;
		case 3:
			stopTimeTimer(playerNumber == 1, playerNumber == 2);
			break;
		// Events 9 and 15 turn the LCD position blinking on and off.
		case 9:
			LCD_HC.getInstance().setLCDPositionBlinking(playerNumber, true);
			break;
		case 11:
			if (MidiPreferences_DenonHC4500.getInstance().getFunctionKeysMode(playerNumber) == 0) {
				showCuePointsForActualSoundFile(playerNumber);
			}				
			break;
		// Event 14 resets the shown time to 0 and redraws cue LEDs whatever the function-key mode
		// is.
		case 14:
			showTrackAndArtist(playerNumber);
			lcdDisplay.setTime(playerNumber, 0);
			showCuePointsForActualSoundFile(playerNumber);
			break;
		case 15:
			LCD_HC.getInstance().setLCDPositionBlinking(playerNumber, false);
			break;
		default:
			break;
		}
	}

	/**
	 * Exactly one of the two LEDs is lit: continues when tracks mode is on, single otherwise.
	 */
	public void showSingleTracksStateInDisplay(int playerNumber) {
		boolean state = SystemPreferences.getInstance().sp_isTracksModeOn(playerNumber);
		enableContinuesLED(playerNumber, state);
		enableSingleLED(playerNumber, !state);
	}

	/**
	 * The inherited handling runs first; afterwards only the listed system preference keys update
	 * LEDs here, each for the deck named by its suffix.
	 */
	@Override
	public void preferenceChange(PreferenceChangeEvent e) {
		String key = e.getKey();
		super.preferenceChange(e);
		if (key.equals("soundplayer.tracks_mode_on.1")) {
			showSingleTracksStateInDisplay(1);
		} else if (key.equals("soundplayer.tracks_mode_on.2")) {
			showSingleTracksStateInDisplay(2);
		} else if (key.equals("soundplayerpitchslider_mode.1")) {
			boolean pitchSliderState = SystemPreferences.getInstance().sp_getPitchSliderMode(1) == 1;
			enableKeyAdjLED(1, pitchSliderState);
			enablePitchKey(1, pitchSliderState);				
		} else if (key.equals("soundplayerpitchslider_mode.2")) {
			boolean pitchSliderState = SystemPreferences.getInstance().sp_getPitchSliderMode(2) == 1;
			enableKeyAdjLED(2, pitchSliderState);
			enablePitchKey(2, pitchSliderState);				
		} else if (key.equals("soundplayerenable_cue_save_mode.1")) {
			enableMemoED(1, SystemPreferences.getInstance().sp_isCueSaveModeEnabled(1));
		} else if (key.equals("soundplayerenable_cue_save_mode.2")) {
			enableMemoED(2, SystemPreferences.getInstance().sp_isCueSaveModeEnabled(2));
		}
	}

	protected void _backToTop() {
		ActionMapDenonHC4500Closure17 action = new ActionMapDenonHC4500Closure17(this);
		put(ActionKeys.ACTION_SP_BACK_TO_TOP, action);
	}

	@Override
	protected void _crossfader() {
		ActionMapDenonHC4500Closure18 action = new ActionMapDenonHC4500Closure18(this);
		this.actionMap.put(ActionKeys.ACTION_MIXER_CROSSFADER, action);
	}

	protected void _eq_kill() {
		ActionMapDenonHC4500Closure19 highKillAction = new ActionMapDenonHC4500Closure19(this);
		put(ActionKeys.ACTION_MIXER_EQ_HIGH_KILL, highKillAction);
		ActionMapDenonHC4500Closure20 midKillAction = new ActionMapDenonHC4500Closure20(this);
		put(ActionKeys.ACTION_MIXER_EQ_MID_KILL, midKillAction);
		ActionMapDenonHC4500Closure21 lowKillAction = new ActionMapDenonHC4500Closure21(this);
		put(ActionKeys.ACTION_MIXER_EQ_LOW_KILL, lowKillAction);
	}

	private void _master() {
		ActionMapDenonHC4500Closure22 eq_action = new ActionMapDenonHC4500Closure22(this);
		this.actionMap.put(ActionKeys.ACTION_MIXER_MASTER_VOLUME, eq_action);
	}

	/**
	 * Square curve used with breakAlgYtoX as its inverse for non-negative input. Example: 0.5 maps
	 * to 0.25, and the square root of 0.25 gives 0.5 back.
	 */
	protected float breakAlgXtoY(float x) {
		return x * x;
	}

	protected float breakAlgYtoX(float x) {
		return (float) Math.sqrt(x);
	}

	/**
	 * Registers every controller action under its key; each helper builds one action object and
	 * stores it in the inherited action map, either through put or directly.
	 */
	@Override
	protected void createDefaultActions() {
		_play2();
		_stop();
		_pitch();
		
		_searchForward();
		_searchBackward();

		_jogwheel();
		
		_pitchBendUp();
		_pitchBendDown();
		_pitchValueUp();
		_pitchValueDown();			
		
		_cutoff();
		_flanger();
		_resonance();
		
		_setLoopIn();
		_setLoopOut();
		_setLoopActive();
		
		_next();
		_scrollInPlaylists();
		
		actionScrollInFileArchive();
		_loadSelectedFileFromFocusedPlaylist();
					
		_setFocusToPlayer1();
		_setFocusToPlayer2();
		_switchPitchTime();
		
		_setFocusToFlanger();
		_setFocusToCutOff();
		_setFocusToResonance();
		_turnOnOffEffects();
		_controlFX();
		
		actionSwitchTimeMode();
		actionSwitchSingleTracks();
		
		_loadCuePoint();
		_syncBPM();
		
		put(ActionKeys.ACTION_SP_DIRECT_PLAY, createDirectPlayAction());
		put(ActionKeys.ACTION_SP_DIRECT_PLAY2, createDirectPlay2Action());
		
		_useNextPitchRange();
		_enableCueSaveMode();
		_switchPitchTimeOrPitchRange();
		
		actionSwitchTreeTableMode();
		actionSetBackKeyState();
		actionSwitchKnobMode();
		actionShowBPMInDisplay();
		
		actionKnob();
		actionKnobClick();
		actionFALoadSelectedFileInPlayer();
		actionAddSelectedFilesFromFAToPlaylist();
		
		actionJogwheelPressed();
		actionOpenOrCloseFAGroupInTree();
		actionSwitchTimeModeOrPitchBPM();
		actionSwitchFunctionKeysMode();
		actionSwitchJogMode();
		
		_fade();
		
		_sampler();
		
		actionSwitchFunctionKeysMode();
		actionSwitchFadingModes();
		actionMoveCrossfaderToLeft();
		actionMoveCrossfaderToCenter();
		actionMoveCrossfaderToRight();
		actionMoveSelectedFileToOtherPlaylist();
		actionVolume();
	}
	
	@Override
	protected void _pitch() {
		ActionMapDenonHC4500Closure23 action = new ActionMapDenonHC4500Closure23(this);
		put(ActionKeys.ACTION_SP_PITCH_FADER, action);
	}

	public void actionSwitchFunctionKeysMode() {
	    ActionMapDenonHC4500Closure24 action = new ActionMapDenonHC4500Closure24(this);
	    put(Denon_MidiActions.ACTION_MIDI_SWITCH_FUNCTION_KEYS_MODE, action);
	}


	/**
	 * Toggles the function-key mode between 0 and 1 in the controller preferences; any other
	 * stored value is left unchanged.
	 */
	final void switchFunctionKeysMode(int playerNumber) {
		int functionKeysMode = preferences.getFunctionKeysMode(playerNumber);
		switch (functionKeysMode) {
		case 0:
			preferences.setFunctionKeysMode(playerNumber, 1);
			break;
		case 1:
			preferences.setFunctionKeysMode(playerNumber, 0);
		}
	}

	@Override
	protected void _searchForward() {
		ActionMapDenonHC4500Closure25 action = new ActionMapDenonHC4500Closure25(this);
		this.actionMap.put(ActionKeys.ACTION_SP_SEARCH_FORWARD, action);
	}

	@Override
	protected void _searchBackward() {
		ActionMapDenonHC4500Closure26 action = new ActionMapDenonHC4500Closure26(this);
		this.actionMap.put(ActionKeys.ACTION_SP_SEARCH_BACKWARD, action);
	}
	
	@Override
	protected void _jogwheel() {
		ActionMapDenonHC4500Closure27 action = new ActionMapDenonHC4500Closure27(this);
		put(ActionKeys.ACTION_SP_JOGWHEEL, action);
	}
	
	/**
	 * Adds the distance of data2 from 64 to the shared accumulator, whichever way the wheel turns.
	 * Example: data2 70 adds 6, so about 34 such events pass the threshold of 200. The direction
	 * of the event that crosses the threshold picks the step; data2 64 adds nothing and counts as
	 * backward.
	 */
	@Override
	protected void jogwheelForFrameSearching(int playerNumber, MidiStroke stroke) {
        int data2 = stroke.message.getData2();
        int direction = 1;
        if (data2 > 64) {
            jogwheelAccumulator = jogwheelAccumulator + (data2 - 64);
        } else {
            jogwheelAccumulator = jogwheelAccumulator + (64 - data2);
            direction = 0;
        }
        if (jogwheelAccumulator >= jogwheelStepThreshold) {
            // Reset before the step is queued so the next frame step needs a full threshold again;
            // the step itself runs on the Swing event thread.
            this.jogwheelAccumulator = 0;
            if (direction != 0) {
                SwingUtilities.invokeLater(new ActionMapDenonHC4500Closure28(this, playerNumber));
            } else {
                SwingUtilities.invokeLater(new ActionMapDenonHC4500Closure29(this, playerNumber));
            }
        }
	}

	/**
	 * Acts only on every tenth event, using the direction of that tenth event: data2 above 64
	 * gives +0.2, otherwise -0.2. The accumulator is shared with the other jog handlers.
	 */
	protected synchronized void jogwheelForSearching(int playerNumber, MidiStroke stroke) {
	    int data2 = stroke.message.getData2();
	    SoundPlayerPanel player = getSoundPlayerPanelByPlayerID(playerNumber);
	    jogwheelAccumulator++;
	    if (jogwheelAccumulator < 10) return;
	    jogwheelAccumulator = 0;
	    double pos = 0;
	    if (data2 > 64) {
	        pos = 0.2;
	    } else {
	        pos = -0.2;
	    }
	    
	    // The move runs in a worker object started with execute rather than on the MIDI thread.
	    ActionMapDenonHC4500Closure30 worker = new ActionMapDenonHC4500Closure30(this, player, pos);
	    worker.execute();
	}

	/**
	 * New pitch = slider value + 100, plus or minus the coarse step and a speed term. Example:
	 * data2 70 adds coarse + (5*50/62) = coarse + 4 by integer division, and data2 127 adds coarse
	 * + 50. The deck's pitch timer is stopped and then restarted.
	 */
	@Override
	protected synchronized void jogwheelForPitching(int playerNumber, MidiStroke stroke) {
        int data2 = stroke.message.getData2();
        javax.swing.Timer timer = pitchTimers[playerNumber - 1];
        if (timer.isRunning()) {
            timer.stop();
        }
       SoundPlayerPanel player = getSoundPlayerPanelByPlayerID(playerNumber);
       double pitch = player.pitchSlider.getCurrentValue() + 100;
       if (data2 > 64) {
           pitch += pitchStepCoarse + ((data2 - 65) * 50 / 62);
       } else {
           pitch -= pitchStepCoarse + ((64 - data2) * 50 / 64);
       }
       timer.start();
       // The jog sets pitch when the other preferences singleton forces pitch mode for jogwheels,
       // or when the deck's pitch-mode button is not in mode 1; otherwise it sets time stretch.
       if (MidiPreferences_xponent.getInstance().isUseAlwaysPitchModeForJogwheels() ||
    		   (player.pitchModeButton.mode != 1)) {
    	   player.settings.setPitch(pitch);
       } else {
    	   player.settings.setTimeStretch(pitch);
       }
	}
	
	protected void _pitchValueUp() {
		ActionMapDenonHC4500Closure31 action = new ActionMapDenonHC4500Closure31(this);
		put(ActionKeys.ACTION_SP_PITCH_VALUE_UP, action);
	}

	protected void _pitchValueDown() {
		ActionMapDenonHC4500Closure32 action = new ActionMapDenonHC4500Closure32(this);
		put(ActionKeys.ACTION_SP_PITCH_VALUE_DOWN, action);
	}
	
	protected void _cutoff() {
		ActionMapDenonHC4500Closure33 action = new ActionMapDenonHC4500Closure33(this);
		this.actionMap.put(ActionKeys.ACTION_MIXER_EFFECTS_CUTOFF, action);
	}

	protected void _flanger() {
		ActionMapDenonHC4500Closure34 action = new ActionMapDenonHC4500Closure34(this);
		this.actionMap.put(ActionKeys.ACTION_MIXER_EFFECTS_FLANGER, action);
	}

	protected void _resonance() {
		ActionMapDenonHC4500Closure35 action = new ActionMapDenonHC4500Closure35(this);
		this.actionMap.put(ActionKeys.ACTION_MIXER_EFFECTS_RESONANCE, action);
	}

	private void _scrollInPlaylists() {
		ActionMapDenonHC4500Closure36 action = new ActionMapDenonHC4500Closure36(this);
		this.actionMap.put(ActionKeys.ACTION_PL_SCROLL, action);
	}

	private void actionScrollInFileArchive() {
		ActionMapDenonHC4500Closure37 action = new ActionMapDenonHC4500Closure37(this);
		this.actionMap.put(Denon_MidiActions.ACTION_FA_SCROLL, action);
	}

	private void _loadSelectedFileFromFocusedPlaylist() {
		ActionMapDenonHC4500Closure38 action = new ActionMapDenonHC4500Closure38(this);
		this.actionMap.put(ActionKeys.ACTION_PL_LOAD_SELECTED_PLAYLIST_FILE, action);
	}

	private void _setFocusToPlayer1() {
		ActionMapDenonHC4500Closure39 action = new ActionMapDenonHC4500Closure39(this);
		this.actionMap.put(ActionKeys.ACTION_GUI_SET_PLAYER_FOCUS_TO_PLAYER1, action);
	}

	private void _setFocusToPlayer2() {
		ActionMapDenonHC4500Closure40 action = new ActionMapDenonHC4500Closure40(this);
		this.actionMap.put(ActionKeys.ACTION_GUI_SET_PLAYER_FOCUS_TO_PLAYER2, action);
	}

	private void _setFocusToFlanger() {
		ActionMapDenonHC4500Closure41 action = new ActionMapDenonHC4500Closure41(this);
		this.actionMap.put(ActionKeys.ACTION_MIXER_SET_FOCUS_TO_FLANGER, action);
	}
	
	/**
	 * Resets the focus for the given deck to its flanger knob and toggle; numbers other than 1 and
	 * 2 change no field but still send LED messages for that channel.
	 */
	public void setFocusToFlanger(int playerNumber) {
		if (playerNumber == 1) {
			player1Effect = AppContext.getInstance().leftSection.getFlangerKnob();
			player1EffectParam = AppContext.getInstance().leftSection.getFlangerToggle();
		} else if (playerNumber == 2) {
			player2Effect = AppContext.getInstance().rightSection.getFlangerKnob();
			player2EffectParam = AppContext.getInstance().rightSection.getFlangerToggle();
		}
		refreshEffectLEDs(playerNumber);
	}		

	/**
	 * Turns off all three effect LEDs (0x0C, 0x0E, 0x10) and then turns on the one for the focused
	 * knob. The match uses the exact class, so a subclass of these knobs lights none. The single
	 * stroke is refilled before each send because sendMidiOut sends it as it stands.
	 */
	public void refreshEffectLEDs(int playerNumber) {
		// disable all effect-buttons
		MidiStroke stroke = new MidiStroke();
		stroke.setMessage(playerNumber - 1, MidiMessageType.CONTROL_CHANGE.status, 0x4B, 0x0C);
		sendMidiOut(stroke);
		stroke.setMessage(playerNumber - 1, MidiMessageType.CONTROL_CHANGE.status, 0x4B, 0x0E);
		sendMidiOut(stroke);
		stroke.setMessage(playerNumber - 1, MidiMessageType.CONTROL_CHANGE.status, 0x4B, 0x10);
		sendMidiOut(stroke);
		
		if ((playerNumber == 1 && player1Effect.getClass().equals(FlangerKnob.class)) || 
				(playerNumber == 2 && player2Effect.getClass().equals(FlangerKnob.class))) {
			// enable flanger-button
			stroke.setMessage(playerNumber - 1, MidiMessageType.CONTROL_CHANGE.status, 0x4A, 0x0C);
			sendMidiOut(stroke);	
		} else if ((playerNumber == 1 && player1Effect.getClass().equals(CutoffKnob.class)) || 
				(playerNumber == 2 && player2Effect.getClass().equals(CutoffKnob.class))) {
			// enable cutoff-button
			stroke.setMessage(playerNumber - 1, MidiMessageType.CONTROL_CHANGE.status, 0x4A, 0x0E);
			sendMidiOut(stroke);			
		} else if ((playerNumber == 1 && player1Effect.getClass().equals(ResonanceKnob.class)) || 
				(playerNumber == 2 && player2Effect.getClass().equals(ResonanceKnob.class))) {
			// enable resonance-button
			stroke.setMessage(playerNumber - 1, MidiMessageType.CONTROL_CHANGE.status, 0x4A, 0x10);
			sendMidiOut(stroke);
		}
	}
	
	private void _setFocusToCutOff() {
		ActionMapDenonHC4500Closure42 action = new ActionMapDenonHC4500Closure42(this);
		this.actionMap.put(ActionKeys.ACTION_MIXER_SET_FOCUS_TO_CUTOFF, action);
	}

	private void _setFocusToResonance() {
		ActionMapDenonHC4500Closure43 action = new ActionMapDenonHC4500Closure43(this);
		this.actionMap.put(ActionKeys.ACTION_MIXER_SET_FOCUS_TO_RESONANCE, action);
	}
	
	private void _turnOnOffEffects() {
		ActionMapDenonHC4500Closure44 action = new ActionMapDenonHC4500Closure44(this);
		this.actionMap.put(ActionKeys.ACTION_MIXER_EFFECTS_ONOFF, action);
	}
	
	private void _controlFX() {
		ActionMapDenonHC4500Closure45 action = new ActionMapDenonHC4500Closure45(this);
		this.actionMap.put(ActionKeys.ACTION_MIXER_CONTROL_EFFECTS, action);
	}
	
	private void actionSwitchJogMode() {
		ActionMapDenonHC4500Closure46 action = new ActionMapDenonHC4500Closure46(this);
		this.actionMap.put(Denon_MidiActions.ACTION_MIDI_JOG_MODE, action);
	}

	/**
	 * Jog mode 0 lights LED 0x06, mode 1 lights LED 0x05, and mode 2 turns both off; other values
	 * send nothing.
	 */
	public void showJogMode(int playerNumber) {
		int jogMode = preferences.getJogMode(playerNumber);
		switch (jogMode) {
		case 0:
			enableJogModeButton(playerNumber, 2);
			break;
		case 1:
			enableJogModeButton(playerNumber, 1);
			break;
		case 2:
			enableJogModeButton(playerNumber, 0);
			break;
		}
	}
	
	/**
	 * Each case clears the LED that must be off before lighting the other, using the one stroke
	 * for both messages.
	 */
	private void enableJogModeButton(int playerNumber, int jogStatus) {
		MidiStroke stroke = new MidiStroke();
		switch (jogStatus) {
		case 0: // both jog mode LEDs off
			stroke.setMessage(playerNumber - 1, MidiMessageType.CONTROL_CHANGE.status, 0x4B, 0x05);
			sendMidiOut(stroke);
			stroke.setMessage(playerNumber - 1, MidiMessageType.CONTROL_CHANGE.status, 0x4B, 0x06);
			sendMidiOut(stroke);
			break;
		case 1: // LED 0x05 on, LED 0x06 off
			stroke.setMessage(playerNumber - 1, MidiMessageType.CONTROL_CHANGE.status, 0x4B, 0x06);
			sendMidiOut(stroke);
			stroke.setMessage(playerNumber - 1, MidiMessageType.CONTROL_CHANGE.status, 0x4A, 0x05);
			sendMidiOut(stroke);
			break;
		case 2: // LED 0x06 on, LED 0x05 off
			stroke.setMessage(playerNumber - 1, MidiMessageType.CONTROL_CHANGE.status, 0x4B, 0x05);
			sendMidiOut(stroke);
			stroke.setMessage(playerNumber - 1, MidiMessageType.CONTROL_CHANGE.status, 0x4A, 0x06);
			sendMidiOut(stroke);
			break;
		}
	}

	private void actionSwitchTimeMode() {
		ActionMapDenonHC4500Closure47 action = new ActionMapDenonHC4500Closure47(this);
		this.actionMap.put(Denon_MidiActions.ACTION_SP_TIME_MODE, action);
	}

	private void actionSwitchSingleTracks() {
		singleTrackAction = new ActionMapDenonHC4500Closure48(this);
		actionMap.put(Denon_MidiActions.ACTION_SP_SWITCH_SINGLE_TRACK, singleTrackAction);
	}

	@Override
	public void _loadCuePoint() {
		ActionMapDenonHC4500Closure49 action = new ActionMapDenonHC4500Closure49(this);
		this.actionMap.put(Denon_MidiActions.ACTION_SP_LOAD_CUEPOINT_1, action);

		ActionMapDenonHC4500Closure50 action2 = new ActionMapDenonHC4500Closure50(this);
		this.actionMap.put(Denon_MidiActions.ACTION_SP_LOAD_CUEPOINT_2, action2);

		ActionMapDenonHC4500Closure51 action3 = new ActionMapDenonHC4500Closure51(this);
		this.actionMap.put(Denon_MidiActions.ACTION_SP_LOAD_CUEPOINT_3, action3);

		ActionMapDenonHC4500Closure52 action4 = new ActionMapDenonHC4500Closure52(this);
		this.actionMap.put(Denon_MidiActions.ACTION_SP_LOAD_CUEPOINT_4, action4);

		ActionMapDenonHC4500Closure53 action5 = new ActionMapDenonHC4500Closure53(this);
		this.actionMap.put(Denon_MidiActions.ACTION_SP_LOAD_CUEPOINT_5, action5);

		ActionMapDenonHC4500Closure54 action6 = new ActionMapDenonHC4500Closure54(this);
		this.actionMap.put(Denon_MidiActions.ACTION_SP_LOAD_CUEPOINT_6, action6);
	}

	/**
	 * Cue save mode is one-shot: when it is enabled the press stores the cue and then turns save
	 * mode off, otherwise the player seeks to that cue.
	 */
	public void _loadOrSaveCuePoint(int playerNumber, int cuePointNumber) {
		SoundPlayerPanel player = DualSoundPlayerPanel.getInstance().getPlayer(playerNumber);
		if (SystemPreferences.getInstance().sp_isCueSaveModeEnabled(playerNumber)) {
			player.saveCuePoint(cuePointNumber);
			SystemPreferences.getInstance().sp_setCueSaveModeEnabled(playerNumber, false);
		} else {
			player.seekToCue(cuePointNumber);
		}
	}


	/**
	 * In function-key mode 0 the five key LEDs are cleared first; in every mode the keys with a
	 * cue value above 0 are then lit. Cue key k lights function key k+1, so key 0 lights key 1.
	 * Nothing is lit when no track is loaded.
	 */
	public void showCuePointsForActualSoundFile(int playerNumber) {
		switch (preferences.getFunctionKeysMode(playerNumber)) {
			case 0:
				enableFunctionKeyLED(playerNumber, 1, false, false);
				enableFunctionKeyLED(playerNumber, 2, false, false);
				enableFunctionKeyLED(playerNumber, 3, false, false);
				enableFunctionKeyLED(playerNumber, 4, false, false);
				enableFunctionKeyLED(playerNumber, 5, false, false);
				break;
			default:
				break;
		}
		SoundPlayerPanel player = getSoundPlayerPanelByPlayerID(playerNumber);
		Track2 track = player.currentTrack;
		if (track == null) return;
		HashMap<Integer, Long> cuePoints = track.getCuePoints();
		Set<Integer> cueKeys = cuePoints.keySet();
		for (Integer key : cueKeys) {
			if (cuePoints.get(key) > 0) {
				enableFunctionKeyLED(playerNumber, key + 1, true, false);
			}
		}
	}

	protected void _switchPitchTime() {
		ActionMapDenonHC4500Closure55 action = new ActionMapDenonHC4500Closure55(this);
		this.actionMap.put(ActionKeys.ACTION_SP_SWITCH_PITCH_TIME, action);
	}

	protected void _enableCueSaveMode() {
		ActionMapDenonHC4500Closure56 action = new ActionMapDenonHC4500Closure56(this);
		this.put(ActionKeys.ACTION_SP_ENABLE_CUE_SAVE_MODE, action);
	}

	protected void _switchPitchTimeOrPitchRange() {
		ActionMapDenonHC4500Closure57 action = new ActionMapDenonHC4500Closure57(this);
		this.put(Denon_MidiActions.ACTION_PITCH_TIME_OR_RANGE, action);		
	}

	private void actionEnableFATreeMode() {
		ActionMapDenonHC4500Closure58 action = new ActionMapDenonHC4500Closure58(this);
		this.actionMap.put(Denon_MidiActions.ACTION_FA_ENABLE_TREE_MODE, action);
	}

	private void actionSwitchTreeTableMode() {
		ActionMapDenonHC4500Closure59 action = new ActionMapDenonHC4500Closure59(this);
		this.actionMap.put(Denon_MidiActions.ACTION_FA_SWITCH_TREE_TABLE_MODE, action);
	}

	private void actionSetBackKeyState() {
		ActionMapDenonHC4500Closure60 action = new ActionMapDenonHC4500Closure60(this);
		this.actionMap.put(Denon_MidiActions.ACTION_BACK_KEY_STATE, action);
	}

	private void actionSwitchKnobMode() {
		ActionMapDenonHC4500Closure61 action = new ActionMapDenonHC4500Closure61(this);
	    this.actionMap.put(Denon_MidiActions.ACTION_SP_SWITCH_KNOB_MODE, action);
	}
	
	private void actionShowBPMInDisplay() {
		showBpmAction = new ActionMapDenonHC4500Closure62(this);
		actionMap.put(Denon_MidiActions.ACTION_SP_SHOW_BPM_IN_DISPLAY, showBpmAction);
	}
	
	
	/**
	 * Action for turning the knob in the deck.
	 */
	private void actionKnob() {
		ActionMapDenonHC4500Closure63 action = new ActionMapDenonHC4500Closure63(this);
		this.put(Denon_MidiActions.ACTION_MIDI_KNOB, action);
	}

	private void actionKnobClick() {
	    ActionMapDenonHC4500Closure64 action = new ActionMapDenonHC4500Closure64(this);
	    this.put(Denon_MidiActions.ACTION_MIDI_KNOB_CLICK, action);
	}
	

	private void actionFALoadSelectedFileInPlayer() {
		ActionMapDenonHC4500Closure65 action = new ActionMapDenonHC4500Closure65(this);
		this.actionMap.put(Denon_MidiActions.ACTION_FA_LOAD_SELECTED_PLAYLIST_FILE, action);
	}

	private void actionAddSelectedFilesFromFAToPlaylist() {
		ActionMapDenonHC4500Closure66 eq_action = new ActionMapDenonHC4500Closure66(this);
		put(ActionKeys.ACTION_FA_ADD_TO_PLAYLIST, eq_action);
	}


	public void actionJogwheelPressed() {
		jogPressedAction = new ActionMapDenonHC4500Closure67(this);
		put(Denon_MidiActions.ACTION_SP_JOGWHEEL_PRESSED, jogPressedAction);
	}

	/**
	 * isOnJog wins over enabled: it sends 0x4C whatever the enabled flag says; otherwise 0x4A is
	 * sent for enabled and 0x4B for disabled, on controller 0x3B.
	 */
	public void enableJogwheelLED(final int playerNumber, final boolean enabled, final boolean isOnJog) {
		MidiStroke stroke = new MidiStroke();
		int data1 = 0x4A;
		if (!enabled) data1 = 0x4B;
		if (isOnJog) data1 = 0x4C;
		stroke.setMessage(playerNumber - 1, MidiMessageType.CONTROL_CHANGE.status, data1, 0x3B);
		sendMidiOut(stroke);
	}
	
	private void actionOpenOrCloseFAGroupInTree() {
		ActionMapDenonHC4500Closure68 action = new ActionMapDenonHC4500Closure68(this);
		this.actionMap.put(ActionKeys.ACTION_FA_OPEN_OR_CLOSE_SELECTED_GROUP, action);
	}

	protected void actionSwitchTimeModeOrPitchBPM() {
		ActionMapDenonHC4500Closure69 action = new ActionMapDenonHC4500Closure69(this);
		this.put(Denon_MidiActions.ACTION_SP_TIME_BUTTON, action);
	}
	
	private void enableContinuesLED(int playerNumber, boolean state) {
		MidiStroke stroke = new MidiStroke();
		int data1 = (state) ? 0x4D : 0x4E;
		stroke.setMessage(playerNumber - 1, MidiMessageType.CONTROL_CHANGE.status, data1, 0x04);
		sendMidiOut(stroke);
	}
	
	/**
	 * Key-adjust indicator on controller 0x14; it uses the same 0x4D/0x4E on/off values as the
	 * other LCD indicators.
	 */
	final void enableKeyAdjLED(int playerNumber, boolean state) {
        MidiStroke stroke = new MidiStroke();
        int data1 = (state) ? 0x4D : 0x4E;
        stroke.setMessage(playerNumber - 1, MidiMessageType.CONTROL_CHANGE.status, data1, 0x14);
        sendMidiOut(stroke);
	}
	
	
	private void enableSingleLED(int playerNumber, boolean state) {
		MidiStroke stroke = new MidiStroke();
		int data1 = (state) ? 0x4D : 0x4E;
		stroke.setMessage(playerNumber - 1, MidiMessageType.CONTROL_CHANGE.status, data1, 0x05);
		sendMidiOut(stroke);
	}

	/**
	 * Jog pitch with acceleration from the time between events. Events closer than 1000 give the
	 * full fine step, and the fine step falls linearly to zero at 1000 + jogTimeoutMillis.
	 * Example: a delta of 1500 gives start 500, factor 0.9 and (int)(0.9*5) = 4; a delta of 6000
	 * or more gives 0.
	 */
	protected synchronized void jogwheelForPitching2(int playerNumber, MidiStroke stroke) {
		   double deltaTime = stroke.timestamp - lastJogTime;
		   
		   // A repeated timestamp returns before lastJogTime is updated, so the next event is
		   // measured from the earlier stamp.
		   if (deltaTime == 0) return;
		   
		   // calculate acceleration start value from deltaTime between two jog events
		   double accelerationStart = deltaTime - 1000;
		   if (accelerationStart > jogTimeoutMillis) accelerationStart = jogTimeoutMillis;
		   if (accelerationStart < 0) accelerationStart = 0;
		   
	       javax.swing.Timer timer = pitchTimers[playerNumber - 1];
	       if (timer.isRunning()) {
	           timer.stop();
	       }
	       int data2 = stroke.getData2();
	       SoundPlayerPanel player = getSoundPlayerPanelByPlayerID(playerNumber);
	       double pitch = player.pitchSlider.getCurrentValue() + 100;
	       double factor = 1.0 - accelerationStart / jogTimeoutMillis;
	       if (data2 > 64) {
	           pitch += pitchStepCoarse + (int) (factor * pitchStepFine);
	       } else {
	           pitch -= pitchStepCoarse + (int) (factor * pitchStepFine);
	       }
	       timer.start();
	       if (MidiPreferences_xponent.getInstance().isUseAlwaysPitchModeForJogwheels() ||
	    		   (player.pitchModeButton.mode != 1)) {
	    	   player.settings.setPitch(pitch);
	       } else {
	    	   player.settings.setTimeStretch(pitch);
	       }
	       // Stored only after a successful step, so the next event's delta is measured from this
	       // one.
	       lastJogTime = stroke.timestamp;
	}
	
	/**
	 * Scratch-style jog: the pitch is set from the wheel speed alone, not relative to the slider.
	 * Example: data2 70 gives 5*350/64 = 27 and data2 58 gives -(coarse + 6*50/64) = -(coarse +
	 * 4). The forward branch adds no coarse step.
	 */
	protected synchronized void jogwheelForPitchingScratch(int playerNumber, MidiStroke stroke) {
	       int data2 = stroke.message.getData2();
	       javax.swing.Timer timer = pitchTimers[playerNumber - 1];
	       if (timer.isRunning()) {
	           timer.stop();
	       }
	       SoundPlayerPanel player = getSoundPlayerPanelByPlayerID(playerNumber);
	       double pitch = 0;
	       double currentPitch = player.pitchSlider.getCurrentValue();
	       if (data2 > 64) {
	    	   int diff = data2 - 65;
	           pitch += diff * 350 / 64;
	       } else {
	    	   int diff = (64 - data2) * 50 / 64;
	           pitch -= pitchStepCoarse + diff;
	       }
	       if (MidiPreferences_xponent.getInstance().isUseAlwaysPitchModeForJogwheels() ||
	    		   (player.pitchModeButton.mode != 1)) {
	    	   player.settings.setPitch(pitch);
	       } else {
	    	   player.settings.setTimeStretch(pitch);
	       }
	}

	/**
	 * Timing-scaled jog that always sets pitch. The gap since the last event is clamped to
	 * 0..10000 and the step is (10000 - gap) / (10000 / pitchStepFine). Example: with
	 * pitchStepFine 5, a gap of 3000 gives 7000/2000 = 3 and a gap of 0 gives 5.
	 */
	protected synchronized void jogwheelForPitching_(int playerNumber, MidiStroke stroke) {
	    // -1 means no earlier event, so the first event counts as a zero gap and gets the largest
	    // step.
	    if (lastEventTime == -1) {
	        lastEventTime = stroke.timestamp;
	    }
	       javax.swing.Timer timer = pitchTimers[playerNumber - 1];
	       if (timer.isRunning()) {
	           timer.stop();
	       }
	       int data2 = stroke.getData2();
	       SoundPlayerPanel player = getSoundPlayerPanelByPlayerID(playerNumber);
	       double pitch = player.pitchSlider.getCurrentValue() + 100;
	       long diffTime = stroke.timestamp - lastEventTime;
	       if (diffTime > 10000) {
	           diffTime = 10000;
	       }
	       if (diffTime <= 0) {
	           diffTime = 0;
	       }
	       long diffTime10000 = 10000 - diffTime;
	       diffTime = (int) (diffTime10000 / (10000 / pitchStepFine));
	       if (data2 > 64) {
	           pitch += pitchStepCoarse + diffTime;
	       } else {
	           pitch -= pitchStepCoarse + diffTime;
	       }
	       timer.start();
	       player.settings.setPitch(pitch);
	       lastEventTime = stroke.timestamp;
	}
	
	
	public void showGoodbyDisplay() {
		
		if (lcdTimer1 != null) {
			lcdTimer1.cancel();
			lcdTimer1.purge();
		}
		if (lcdTimer2 != null) {
			lcdTimer2.cancel();
			lcdTimer2.purge();
		}
		
		cleanupDisplay();
		
		SystemInfo sysInfo = new SystemInfo();
		if (AudioPlayer.isProfessionalDemo()) {
			LCD_HC.getInstance().setLCDTextLine1(1, "powered by");
			LCD_HC.getInstance().setLCDTextLine1(2, "powered by");
			LCD_HC.getInstance().setLCDTextLine2(1, "MixStation");
			LCD_HC.getInstance().setLCDTextLine2(2, "MixStation");			
		} else {
			LCD_HC.getInstance().setLCDTextLine1(1, "Goodbye");
			LCD_HC.getInstance().setLCDTextLine1(2, "Goodbye");
			LCD_HC.getInstance().setLCDTextLine2(1, sysInfo.userName);
			LCD_HC.getInstance().setLCDTextLine2(2, sysInfo.userName);			
		}
		
		
	}
	
	/**
	 * For each of the two display channels it sends 0x4E on controllers 1 to 0x41 (65 messages)
	 * and 0x4B on controllers 2 to 0x3D (60 messages), then one 0x48 message with value 0, and
	 * finally clears the time, pitch and track fields on both LCDs.
	 */
	private void cleanupDisplay() {
		MidiStroke stroke = new MidiStroke();
		for (int display = 0; display < 2; display++) {
			for (int i = 1; i <= 0x41; i++) {
				stroke.setMessage(display, MidiMessageType.CONTROL_CHANGE.status, 0x4E, i);
				sendMidiOut(stroke);
			}
			for (int i = 2; i <= 0x3d; i++) {
				stroke.setMessage(display, MidiMessageType.CONTROL_CHANGE.status, 0x4B, i);
				sendMidiOut(stroke);			
			}
			stroke.setMessage(display, MidiMessageType.CONTROL_CHANGE.status, 0x48, 0x00);
			sendMidiOut(stroke);
		}
		LCD_HC.getInstance().clearTime(1);
		LCD_HC.getInstance().clearTime(2);
		LCD_HC.getInstance().clearPitch(1);
		LCD_HC.getInstance().clearPitch(2);
		LCD_HC.getInstance().clearTrack(1);
		LCD_HC.getInstance().clearTrack(2);
		
	}	

	/**
	 * Clears the hardware and writes the same two text lines to both decks; initConsoleButtons
	 * keeps them visible for one second.
	 */
	public void showWelcomeDisplay() {
		
		cleanupDisplay();
		
		SystemInfo sysInfo = new SystemInfo();
		
		LCD_HC.getInstance().setLCDTextLine1(1, "powered by");
		LCD_HC.getInstance().setLCDTextLine1(2, "powered by");
		LCD_HC.getInstance().setLCDTextLine2(1, "MixStation");
		LCD_HC.getInstance().setLCDTextLine2(2, "MixStation");
		
	}
	
	/**
	 * A cancelled java.util.Timer cannot be reused, so each restart cancels the old task and timer
	 * and creates a fresh named timer. The new task runs at once and then every 100, and the two
	 * decks keep separate timers so one deck never stops the other.
	 */
	public void startTimeTimer(boolean useTimerForPlayer1, boolean useTimerForPlayer2) {
		if (useTimerForPlayer1) {
			if (lcdTimeTask1 != null) lcdTimeTask1.cancel();
			if (lcdTimer1 != null) {
				lcdTimer1.cancel();
				lcdTimer1.purge();
			}
			// create a new task
			lcdTimeTask1 = new ActionMapDenonHC4500Closure70(this);
			lcdTimer1 = new Timer("Denon-lcdTimeRefreshTimer1");
			// schedule new task
			lcdTimer1.schedule(lcdTimeTask1, 0, 100); // 100 ms = 10 Hz
		}
		if (useTimerForPlayer2) {
			if (lcdTimeTask2 != null) lcdTimeTask2.cancel();			
			lcdTimeTask2 = new ActionMapDenonHC4500Closure71(this);
			if (lcdTimer2 != null) {
				lcdTimer2.cancel();
				lcdTimer2.purge();
			}
			lcdTimer2 = new Timer("Denon-lcdTimeRefreshTimer2");
			// schedule new task
			lcdTimer2.schedule(lcdTimeTask2, 0, 100); // 100 ms = 10 Hz
		}
	}

	/**
	 * Cancels the timer for each selected deck but keeps the reference, so the cancelled timer is
	 * replaced on the next startTimeTimer call; cancelling an already cancelled timer or a missing
	 * one does no harm.
	 */
	public void stopTimeTimer(boolean useTimerForPlayer1, boolean useTimerForPlayer2) {
		if (useTimerForPlayer1) {
			if (lcdTimer1 != null) {
				lcdTimer1.cancel();
				lcdTimer1.purge();
			}
		}
		if (useTimerForPlayer2) {
			if (lcdTimer2 != null) {				
				lcdTimer2.cancel();
				lcdTimer2.purge();
			}
		}
	}

}
