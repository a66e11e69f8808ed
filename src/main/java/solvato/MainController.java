/*
 * Connects a two-deck MIDI controller to the application's deck panels and preferences, and
 * registers the controller's input actions. The constructor collects buttons, pitch sliders and
 * labels from both deck panels and attaches listeners that each hold this controller. It then
 * calls initConsoleButtons, which runs clearPlayerDisplays, waits one second, and rebuilds every
 * indicator from the stored preferences. After that, playerStateChanged handles deck events and
 * preferenceChange handles preference keys. Most indicator helpers build a control-change
 * MidiStroke whose first argument is the player number minus one, so deck 1 goes out as 0 and deck
 * 2 as 1, and pass it to sendMidiOut. Per-deck java.util.Timer objects run a task every 100 ms
 * once deck events start them, and shutdownPlayer cancels them and runs clearPlayerDisplays again.
 */
package solvato;

import com.solvato.midi.americanAudio.dp2.MidiPreferences_AmericanAudio_DP2;
import com.solvato.preferences.SystemPreferences;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;
import java.util.logging.Level;
import java.util.prefs.PreferenceChangeEvent;

import javax.sound.midi.Receiver;
import javax.sound.midi.ShortMessage;

/**
 * Fills and tunes inherited state such as playButtonLeft, leftSection, jogwheelCenter and
 * pitchStepFine, and overrides inherited hooks (_sampler, _fade, _jogwheel, the two jogwheel
 * handlers, sendMidiOut) so the base class's dispatch reaches this controller's versions.
 */
public final class MainController extends ConsoleActionMapper implements PlayerStateListener  {
   
    /**
     * Each of these is assigned exactly once in the static initializer below, as a static final
     * field requires. Deck 1 strokes use 1, 0 as their first two constructor arguments and deck 2
     * strokes use 2, 1, the same player and player-minus-one pairing the instance helpers pass to
     * setMessage.
     */
    public static final MidiStroke ACTION_MSG_PLAYER1_LOC_TOGGLE;
    public static final MidiStroke ACTION_MSG_PLAYER2_LOC_TOGGLE;
    public static final MidiStroke ACTION_MSG_PLAYER1_LOAD_TOGGLE;
    public static final MidiStroke ACTION_MSG_PLAYER2_LOAD_TOGGLE;
    public static final MidiStroke ACTION_MSG_PLAYER1_SHIFT_ON;
    public static final MidiStroke ACTION_MSG_PLAYER1_SHIFT_OFF;
    public static final MidiStroke ACTION_MSG_PLAYER2_SHIFT_ON;
    public static final MidiStroke ACTION_MSG_PLAYER2_SHIFT_OFF;

    /**
     * These instance strokes pass a fifth constructor argument, unlike the four-argument static
     * strokes, and each controller instance creates its own.
     */
    public MidiStroke pitchUpPlayer1On  = new MidiStroke(2, 1, ShortMessage.CONTROL_CHANGE, 74, 38);
    public MidiStroke pitchUpPlayer1Off = new MidiStroke(1, 0, ShortMessage.CONTROL_CHANGE, 74, 39);
    protected MidiStroke pitchUpPlayer2On = new MidiStroke(2, 1, ShortMessage.CONTROL_CHANGE, 74, 39);
    protected MidiStroke pitchUpPlayer2Off = new MidiStroke(1, 0, ShortMessage.CONTROL_CHANGE, 74, 38);
    
    public MidiStroke pitchDownPlayer1Off = new MidiStroke(1, 0, ShortMessage.CONTROL_CHANGE, 76, 39);
    protected MidiStroke pitchDownPlayer2On =  new MidiStroke(2, 1, ShortMessage.CONTROL_CHANGE, 76, 39);
    
    /**
     * Set in the constructor before initConsoleButtons runs. It supplies the knob, time,
     * function-key and jog modes and the BPM display flag that most update methods read, so it
     * must be non-null before any of them is called.
     */
    protected MidiPreferences_AmericanAudio_DP2 midiPreferences;
    /**
     * Taken from the deck panels in the constructor; initConsoleButtons calls fireModeChanged on
     * both at startup.
     */
    private LoopInButton loopInButtonLeft;
    private LoopInButton loopInButtonRight;
    
    /**
     * Fetched through getSoundPlayer1 and getSoundPlayer2 rather than the constructor's local
     * panels; initConsoleButtons also fires their mode listeners at startup.
     */
    private PitchModeButton pitchModeButtonLeft;
    private PitchModeButton pitchModeButtonRight;
    /**
     * Holds the current effect knob of each mixer section. updateFxKnobLights refreshes it before
     * comparing its class, so a value captured in the constructor does not go stale there.
     */
    private MixerKnob player1Effect;
    private MixerKnob player2Effect;
    /**
     * One timer per deck. startLcdRefreshTask replaces it, and event 3 and shutdownPlayer cancel
     * it. After a cancel the field still points at the cancelled timer, so any code that reuses a
     * timer must check for that.
     */
    private Timer lcdTimer1;
    private Timer lcdTimer2;
    
    /**
     * Package-private so code in the same package can reach the sliders; each gets a change
     * listener in the constructor.
     */
    PitchSlider pitchControl1;
    PitchSlider pitchControl2;
    
    /**
     * The repeating tasks scheduled on the timers above. Each one is cancelled before its
     * replacement is created.
     */
    private TimerTask lcdTimeTask1;
    private TimerTask lcdTimeTask2;

    static {
        // Shift strokes use control change and the LOC and LOAD strokes use note-on. Both decks'
        // LOC toggles share the final value 37 and differ only in their first two arguments.
        ACTION_MSG_PLAYER1_SHIFT_ON = new MidiStroke(1, 0, ShortMessage.CONTROL_CHANGE, 56);
        ACTION_MSG_PLAYER1_SHIFT_OFF = new MidiStroke(1, 0, ShortMessage.CONTROL_CHANGE, 57);
        ACTION_MSG_PLAYER2_SHIFT_ON = new MidiStroke(2, 1, ShortMessage.CONTROL_CHANGE, 72);
        ACTION_MSG_PLAYER2_SHIFT_OFF = new MidiStroke(2, 1, ShortMessage.CONTROL_CHANGE, 73);
        ACTION_MSG_PLAYER1_LOC_TOGGLE = new MidiStroke(1, 0, ShortMessage.NOTE_ON, 37);
        ACTION_MSG_PLAYER2_LOC_TOGGLE = new MidiStroke(2, 1, ShortMessage.NOTE_ON, 37);
        new MidiStroke(1, 0, ShortMessage.NOTE_ON, 55);
        new MidiStroke(2, 1, ShortMessage.NOTE_ON, 66);
        ACTION_MSG_PLAYER1_LOAD_TOGGLE = new MidiStroke(1, 0, ShortMessage.NOTE_ON, 54);
        ACTION_MSG_PLAYER2_LOAD_TOGGLE = new MidiStroke(2, 1, ShortMessage.NOTE_ON, 65);
        new MidiStroke(1, 0, ShortMessage.CONTROL_CHANGE, 74, 30);
        new MidiStroke(2, 1, ShortMessage.CONTROL_CHANGE, 75, 30);
        new MidiStroke(1, 0, ShortMessage.CONTROL_CHANGE, 74, 30);
        new MidiStroke(2, 1, ShortMessage.CONTROL_CHANGE, 75, 30);
    }
    
    /**
     * The order of steps matters. Preferences and the inherited jog tuning are set first, then the
     * deck controls are fetched and given listeners. initConsoleButtons comes last because it
     * dereferences every button field and midiPreferences assigned here; calling it earlier would
     * hit null fields. Construction also blocks for about one second, because initConsoleButtons
     * sleeps.
     */
    public MainController(Receiver receiver, int channel) {
       
        super(receiver, 1);
        
        // Initial values only. updateFxKnobLights reads the section's current effect again each
        // time it runs.
        this.player1Effect    =   AppContext.getInstance().leftSection.getCurrentEffect();
        
        this.player2Effect    =   AppContext.getInstance().rightSection.getCurrentEffect();
        AppContext.getInstance();
        AppContext.getInstance();
       
        boolean[] pitchModes        = {false, false};
        boolean[] backSpinModes     = {false, false};
        boolean[] trickModes        = {false, false};

        // These values override inherited jog tuning. Jogwheel data above 63 counts as one
        // direction and 63 or below as the other. A pitchStepFine of 5 scales the fine pitch
        // offset, and 200 accumulated units trigger one frame-search step.
        jogwheelCenter                = 63;
        pitchStepFine                = 5;
        jogwheelStepThreshold        = 200;

         this.midiPreferences =
                MidiPreferences_AmericanAudio_DP2.getInstance();

         // The listener receives this controller. It is registered only after midiPreferences is
         // assigned, so any callback can read the preferences.
         midiPreferences.addPreferencesChangeListener(new KnobModeListener(this));
         
        createPitchTimer();
        
        // From here on, playerStateChanged receives deck events, including events that arrive
        // before initConsoleButtons has finished.
        PlayerStateNotifier.getInstance().addListener(this);
        
        // These locals are used only to reach the play, cue and loop-in controls. Lines further
        // down that write this.soundPlayer1 refer to the inherited field, not these locals.
        SoundPlayerPanel soundPlayer1 = DualSoundPlayerPanel.getInstance().getPlayer(1);
        SoundPlayerPanel soundPlayer2 = DualSoundPlayerPanel.getInstance().getPlayer(2);
        
        // Each button gets its own listener object built around this controller.
        // initConsoleButtons later calls fireModeChanged on every one of these buttons.
        this.playButtonLeft            =    soundPlayer1.playPause;
        this.playButtonLeft.addModeListener(new MidiModeListener(this));
        
        this.playButtonRight        =    soundPlayer2.playPause;
        this.playButtonRight.addModeListener(new ClockModeListener(this));
        
       
        this.cueButtonLeft    =    soundPlayer1.cueButton;
        this.cueButtonLeft.addModeListener(new OsFlagListener(this));
        
        
        this.cueButtonRight    =    soundPlayer2.cueButton;
        this.cueButtonRight.addModeListener(new DecibelDisplayListener(this));
        
       
        this.loopInButtonLeft        =    soundPlayer1.loopInButton;
        this.loopInButtonLeft.addModeListener(new NativeBufferListener(this));
        
        
        this.loopInButtonRight        =    soundPlayer2.loopInButton;
        this.loopInButtonRight.addModeListener(new MidiOutYListener(this));
        
        // Inherited section fields are assigned from the application context here.
        // updateFxKnobLights reads the effects through AppContext again rather than through these
        // fields.
        this.leftSection    =    AppContext.getInstance().leftSection;
        
        
        this.rightSection    =    AppContext.getInstance().rightSection;
        
        this.pitchModeButtonLeft    =    getSoundPlayer1().pitchModeButton;
        this.pitchModeButtonLeft.addModeListener(new MidiOutZListener(this));
        
                
        this.pitchModeButtonRight    =    getSoundPlayer2().pitchModeButton;
        this.pitchModeButtonRight.addModeListener(new MidiOutAaListener(this));
        
        
        // Reached through firstPlayer and secondPlayer of the dual panel, not through getPlayer(1)
        // and getPlayer(2) as above.
        this.pitchControl1        =    DualSoundPlayerPanel.getInstance().firstPlayer.pitchSlider;
        this.pitchControl1.addChangeListener(new TempoDisplayListener(this));
        
        
        this.pitchControl2        =    DualSoundPlayerPanel.getInstance().secondPlayer.pitchSlider;
        this.pitchControl2.addChangeListener(new SecondTempoDisplayListener(this));
                
        // Listens only for the "text" property, so the listener runs whenever the deck's BPM label
        // changes its text.
        this.soundPlayer1.timeDisplay.bpmLabel.addPropertyChangeListener("text", new BpmPropertyListener(this));

        this.soundPlayer2.timeDisplay.bpmLabel.addPropertyChangeListener("text", new BpmPropertyListenerTwo(this));
       
        FadingPanel.getInstance().getToggle().addItemListener(new ItemToggleListener(this));
        
        this.soundPlayer1.trackForwardButton.addChangeListener(new VolumeTrackerListener(this));
        
        this.soundPlayer2.trackForwardButton.addChangeListener(new VolumeTrackerTwoListener(this));
        
        // Runs only after every field it touches has been assigned above.
        initConsoleButtons();
       
    }//MainController
    //*************************************************************************************************
    
    @Override
    protected final void createDefaultActions() {
        
        // Fills the action map. The underscore helpers register inherited default actions, while
        // the explicit put calls bind keys to this controller's own action classes. _sampler,
        // _fade, _searchForward, _searchBackward and _jogwheel are overridden below, so those
        // calls register this class's actions instead of the base ones.
        _play();
        // Added straight after _play, so the direct-play binding sits next to the play bindings.
        put(ActionKeys.ACTION_SP_DIRECT_PLAY, createDirectPlayAction());
        
        _stop();
        _pitch();
        actionVolume();
        _crossfader();
        _setLoopIn();
        _setLoopOut(false);
        _setLoopActive();
        _eq();
        // The key decides which input triggers an action and the class decides what runs; several
        // bindings reuse mixer and playlist keys for unrelated controller actions.
        this.actionMap.put(ActionKeys.ACTION_MIXER_MASTER_VOLUME, new BrowserScrollAction(this));
        this.actionMap.put(ActionKeys.ACTION_GUI_SET_PLAYER_FOCUS_TO_PLAYER1, new PlayerOneAction(this));
        this.actionMap.put(ActionKeys.ACTION_GUI_SET_PLAYER_FOCUS_TO_PLAYER2, new PlayerTwoAction(this));
        this.actionMap.put(ActionKeys.ACTION_PL_LOAD_SELECTED_PLAYLIST_FILE, new FocusedPanelAction(this));
        this.actionMap.put(ActionKeys.ACTION_PL_SCROLL, new FocusedNudgeAction(this));
        this.actionMap.put(ActionKeys.ACTION_MIXER_EFFECTS_CUTOFF, new PitchFaderAction(this));
        this.actionMap.put(ActionKeys.ACTION_MIXER_EFFECTS_FLANGER, new FaderStepAction1(this));
        
        this.actionMap.put(ActionKeys.ACTION_MIXER_EFFECTS_RESONANCE, new FaderStepAction2(this));
       
        _cutoff_onoff();
        _flanger_onoff();
        _resonance_onoff();
        _loadCuePoint();
        _searchForward();
        _searchBackward();
        _pitchBendUp();
        _pitchBendDown();
        _changePitchMode();
        _syncBPM();
        _fade();
        _next();
        _sampler();
        
        // Uses a key from MixerAction, not ActionKeys; only the key value matters to the map.
        this.actionMap.put(MixerAction.ACTION_MIDI_JOG_MODE, new JogModeToggleAction(this));
        _search(0.5D);
        // Registered last, through the _jogwheel override below, which binds JogWheelAction to the
        // jogwheel key.
        _jogwheel();
    }//createDefaultActions
    
    /**
     * Binds the twelve sample-player slot keys one to one, each to its own action instance built
     * around this controller.
     */
    @Override
            public final void _sampler() {
        
               put(ActionKeys.ACTION_SAMPLEPLAYER_SLOT_1,        new SampleSlot1Action4(this));
               put(ActionKeys.ACTION_SAMPLEPLAYER_SLOT_2,        new SampleSlot2Action3(this));
               put(ActionKeys.ACTION_SAMPLEPLAYER_SLOT_3,        new Slot3Action(this));
               put(ActionKeys.ACTION_SAMPLEPLAYER_SLOT_4,        new SampleSlot4Action2(this));
               put(ActionKeys.ACTION_SAMPLEPLAYER_SLOT_5,        new SampleSlot5Action2(this));
               put(ActionKeys.ACTION_SAMPLEPLAYER_SLOT_6,        new SampleSlot6Action2(this));
               put(ActionKeys.ACTION_SAMPLEPLAYER_SLOT_7,        new SampleSlot7Action(this));
               put(ActionKeys.ACTION_SAMPLEPLAYER_SLOT_8,        new Slot8KeyAction(this));
               put(ActionKeys.ACTION_SAMPLEPLAYER_SLOT_9,        new SampleSlot9Action(this));
               put(ActionKeys.ACTION_SAMPLEPLAYER_SLOT_10,        new SampleSlot10Action(this));
               put(ActionKeys.ACTION_SAMPLEPLAYER_SLOT_11,        new SampleSlot11Action(this));
               put(ActionKeys.ACTION_SAMPLEPLAYER_SLOT_12,        new SampleSlot12Action(this));
         }//_sampler

    //*************************************************************************************************    
        @Override
        protected final void _setPlaylistFocus() {
        
               // A single key toggles player focus through FocusToggleAction; which panel counts
               // as focused is decided separately by getFocusedSoundPlayerPanel.
               put(ActionKeys.ACTION_GUI_CHANGE_PLAYER_FOCUS, new FocusToggleAction(this));
            
         }//_setPlaylistFocus
        
    //*************************************************************************************************     
    
    final void updateKnobModes(int player) {

        // Knob mode 0 sends true to both indicator helpers, mode 1 sends hotcue true and effects
        // false, and mode 2 sends effects true and hotcue false. Any other mode, or a player other
        // than 1 or 2, sends nothing. Example: mode 1 for player 1 sends (0, 74, 2) from the
        // hotcue helper, then (0, 75, 30) from the effects helper.
        if (player == 1) {

            switch (this.midiPreferences.getKnobMode(1)) {
                case 0:

                    updateEffectsIndicatorLight(1, true);
                    updateHotcueIndicatorLight(1, true);

                    return;

                case 1:

                    updateHotcueIndicatorLight(1, true);
                    updateEffectsIndicatorLight(1, false);

                    return;

                case 2:

                    updateEffectsIndicatorLight(1, true);
                    updateHotcueIndicatorLight(1, false);

                return;
                
            }

        } else if (player == 2) {
            
                // Same mapping as for player 1, but every stroke goes out with first argument 1
                // because the helpers subtract one from the player number.
                switch (this.midiPreferences.getKnobMode(2)) {
                        case 0:

                            updateEffectsIndicatorLight(2, true);
                            updateHotcueIndicatorLight(2, true);

                            return;

                        case 1:

                            updateHotcueIndicatorLight(2, true);
                            updateEffectsIndicatorLight(2, false);

                            return;

                        case 2:

                            updateEffectsIndicatorLight(2, true);
                            updateHotcueIndicatorLight(2, false);

                        return;

            }//switch
        }//if
    }//updateKnobModes

    //*************************************************************************************************

    private void updateEffectsIndicatorLight(int player, boolean selectDeck) {

        // Each call creates a new stroke. The first setMessage argument is player minus one, so
        // player 1 gives 0 and player 2 gives 1.
        MidiStroke activateEffectsStroke = new MidiStroke();
        // true selects 74 and false selects 75; the last value is always 30 in this helper.
        int midiValue = (selectDeck) ? 74 : 75;
        activateEffectsStroke.setMessage(player - 1, MidiMessageType.CONTROL_CHANGE.status,  midiValue,  30);


        sendMidiOut(activateEffectsStroke);

    }//updateEffectsIndicatorLight

    /**
     * Sends one control-change stroke with last value 2 and third argument 74 when hotcueOn is
     * true, otherwise 75.
     */
    private void updateHotcueIndicatorLight(int player, boolean hotcueOn) {
        MidiStroke activateHotcuesStroke = new MidiStroke();


        if (hotcueOn) {
            activateHotcuesStroke.setMessage(player - 1, MidiMessageType.CONTROL_CHANGE.status, 74, 2);
            
        } else {
            activateHotcuesStroke.setMessage(player - 1, MidiMessageType.CONTROL_CHANGE.status, 75, 2);

        }//if

        sendMidiOut(activateHotcuesStroke);
    }//updateHotcueIndicatorLight

    //*************************************************************************************************

    public final void updateTimeModeMarker(int soundPlayerID) {
        
        // Looks up the deck panel by ID and treats time mode 1 as remaining mode. The inner branch
        // is reached only when that mode is set and the deck has a current track.
        Player playerSettings = getSoundPlayerPanelByPlayerID(soundPlayerID).settings;
        boolean isRemainingMode = this.midiPreferences.getTimeMode(soundPlayerID) == 1;
        
        playerSettings.getPlayPosition();
        if ((isRemainingMode) && (getSoundPlayerPanelByPlayerID(soundPlayerID).currentTrack != null)) {

            getSoundPlayerPanelByPlayerID(soundPlayerID);
      }//if
    }//updateTimeModeMarker

    //*************************************************************************************************
    
    @Override
            public final void sendMidiOut(MidiStroke m, boolean isKeepAlive) {

        // Sends only when a receiver exists and MidiManager.closed is false; otherwise the stroke
        // is dropped without any notice.
        if ((midiReceiver != null) && (!MidiManager.closed)) {
            // This changes the stroke the caller passed in: data1 becomes 74 for keep-alive and 75
            // otherwise, replacing whatever the caller had set.
            if (isKeepAlive) {
                m.setData1(74);
                
            } else {
                m.setData1(75);
            }//if
            
            // Any Exception from the receiver is logged as a warning with an empty message and is
            // not rethrown, so the method returns normally either way.
            try {
                midiReceiver.send(m.message, getNextTimeStamp());
                
            } catch (Exception e) {

                logger.log(Level.WARNING, "", e);
           
            }//try
           
        }//if 
    }//send

    //*************************************************************************************************

    public final void updateTimeDisplay(int soundPlayerID) {
        
       // Repaints only the on-screen display of the given deck; no MIDI is sent.
       getSoundPlayerPanelByPlayerID(soundPlayerID).timeDisplay.repaint();
    }//updateTimeDisplay

    //*************************************************************************************************

    private void updateHotCueSave(int player, int type, boolean enable, boolean isOneShot) {
        
        // isOneShot plays no part in the stroke. Only player, type and enable affect what is sent.
        MidiStroke hotcueSaveStroke = new MidiStroke();

        int velocity = enable ? 74 : 75;
        // The last value is 17 + (type - 1) * 2, so hotcue types 1 to 5 map to 17, 19, 21, 23 and
        // 25. There is no range check: type 8 would give 31.
        hotcueSaveStroke.setMessage(player - 1, MidiMessageType.CONTROL_CHANGE.status, velocity, 17 + (type - 1) * 2);

       sendMidiOut(hotcueSaveStroke);

    }//updateHotCueSave

    //*************************************************************************************************

    private void updateCueModeMarker(int player, boolean normalized) {
         // Sends 74 when normalized is true, otherwise 75, always with last value 8.
         // preferenceChange passes the pitch-slider mode flag here.
         MidiStroke channelFaderStrip = new MidiStroke();
         int midiValue = normalized ? 74 : 75;
         channelFaderStrip.setMessage(player - 1, MidiMessageType.CONTROL_CHANGE.status, midiValue, 8);
        
            sendMidiOut(channelFaderStrip);

    }//updateCueModeMarker

    //*************************************************************************************************

    @Override
    public final void initConsoleButtons() {
        
        // Clears the outputs and waits one second before the state strokes are sent. If the sleep
        // is interrupted, the exception is logged and initialization carries on.
        try {
            clearPlayerDisplays();
            new SystemInfo();
            Thread.sleep(1000);
        } catch (InterruptedException ex) {
            logger.log(Level.WARNING, "", ex);
        }//try
        
        logger.info("init Console Button Lights");
        // Firing each button's mode change makes its registered listener run once, so the
        // button-driven outputs start from the current button modes.
        this.loopInButtonLeft.fireModeChanged();
        this.loopInButtonRight.fireModeChanged();
        playButtonLeft.fireModeChanged();
        playButtonRight.fireModeChanged();
        cueButtonLeft.fireModeChanged();
        cueButtonRight.fireModeChanged();
        pitchModeButtonLeft.fireModeChanged();
        pitchModeButtonRight.fireModeChanged();
       
        // Both decks are updated in turn. From here on, each helper writes its own strokes onto
        // the cleared outputs.
        updateKnobModes(1);
        updateKnobModes(2);
       
        // The stored time mode chooses the indicator: 0 turns the loop light to 77 and the move
        // light to 78, and any other value does the reverse.
        updateMoveIndicator(1, this.midiPreferences.getTimeMode(1));
        updateMoveIndicator(2, this.midiPreferences.getTimeMode(2));
        
        this.midiPreferences.isShowBPMInDisplay();
        updateBpmDisplayLCD(1);
        this.midiPreferences.isShowBPMInDisplay();
        updateBpmDisplayLCD(2);

        // Pitch slider mode 1 sends 77 with value 20, and any other mode sends 78.
        updatePitchMetering(1, SystemPreferences.getInstance().sp_getPitchSliderMode(1) == 1);
        updatePitchMetering(2, SystemPreferences.getInstance().sp_getPitchSliderMode(2) == 1);

        // Stops the display animation of both decks before the time markers are evaluated.
        resetTimeDisplay(1);
        resetTimeDisplay(2);
       
        // Track-mode, function-key, jog-mode and effects lights are rebuilt last, each from its
        // own preference or section state.
        updateTimeModeMarker(1);
        updateTimeModeMarker(2);
        updateTrackModeIndicatorLight(1);
        updateTrackModeIndicatorLight(2);
        updateFunctionButtons(1);
        updateFunctionButtons(2);
        updateJogModeLights(1);

        updateJogModeLights(2);
        
        updateFxKnobLights(1);
        updateFxKnobLights(2);

    }//initializeConsoleButtons
    //*************************************************************************************************
    
  final void updateFunctionButtons(int player) {

        /* Update Hotcue Buttons */
        switch (this.midiPreferences.getFunctionKeysMode(player)) {
            // Function-key mode 1 sends 74 to all five hotcue slots (values 17 to 25). Mode 0
            // first sends 75 to all five and then relights only the slots that hold cue points,
            // through updateHotCuesForTrack. Any other mode sends nothing.
            case 1:
                
                updateHotCueSave(player, 1, true, false);
                updateHotCueSave(player, 2, true, false);
                updateHotCueSave(player, 3, true, false);
                updateHotCueSave(player, 4, true, false);
                updateHotCueSave(player, 5, true, false);
                
            return;
            // updateHotCuesForTrack sends 75 to all five slots again before relighting, so in mode
            // 0 each slot gets an off stroke twice.
            case 0:
                
                updateHotCueSave(player, 1, false, false);
                updateHotCueSave(player, 2, false, false);

                updateHotCueSave(player, 3, false, false);
                updateHotCueSave(player, 4, false, false);

                updateHotCueSave(player, 5, false, false);
                updateHotCuesForTrack(player);
            return;
        }//switch
        
    }//updateFunctionButtons
    //*************************************************************************************************
        
    private void updateMoveIndicator(int player, int moveState) {

        // A moveState of 0 lights the loop indicator and clears the move indicator, and every
        // other value does the opposite. The pair is always sent together, so exactly one of them
        // gets 77.
        if (moveState == 0) {

            updateLoopIndicatorLight(player, true);
            updateMoveTypeIndicatorLight(player, false);
            return;

        }//if

        updateMoveTypeIndicatorLight(player, true);
        updateLoopIndicatorLight(player, false);
    }//updateMoveIndicator
    //*************************************************************************************************
       
    private void updateMoveTypeIndicatorLight(int player, boolean turnOn) {
        // Uses 77 or 78 with value 2. The hotcue helper also targets value 2, but with 74 or 75 as
        // its third argument.
        MidiStroke activateMoveStroke = new MidiStroke();


        if (turnOn) {
            activateMoveStroke.setMessage(player - 1, MidiMessageType.CONTROL_CHANGE.status, 77,  2);

        } else {
            activateMoveStroke.setMessage(player - 1, MidiMessageType.CONTROL_CHANGE.status, 78, 2);
        }//if

        sendMidiOut(activateMoveStroke);

    }//updateMoveTypeIndicatorLight
    //*************************************************************************************************   
    private void updateLoopIndicatorLight(int player, boolean turnOn) {
        // Same on and off scheme as the move indicator, 77 or 78, but with value 3.
        MidiStroke activateLoopStroke = new MidiStroke();

        if (turnOn) {
            activateLoopStroke.setMessage(player - 1, MidiMessageType.CONTROL_CHANGE.status, 77, 3);
            
        } else {
            activateLoopStroke.setMessage(player - 1, MidiMessageType.CONTROL_CHANGE.status, 78, 3);
            
        }//if

        sendMidiOut(activateLoopStroke);

    }//updateLoopIndicatorLight
    //*************************************************************************************************    

    void updateBpmDisplayLCD(int player) {

        // When BPM is shown, both BPM segments are enabled, the time segment is disabled and the
        // on-screen display is repainted. Otherwise the three LCD strokes are reversed, and no
        // repaint happens in that branch.
        if (this.midiPreferences.isShowBPMInDisplay()) {
            
            updateBpmLeftLcd(player, true);
            
            updateBpmRightLcd(player, true);
            updateTimeDisplayEnabledLcd(player, false);
            updateTimeDisplay(player);

        } else {
            updateBpmLeftLcd(player, false);
            updateBpmRightLcd(player, false);
            updateTimeDisplayEnabledLcd(player, true);
            getSoundPlayerPanelByPlayerID(player).progressBar.getValue();
        }
    }//updateBpmDisplayLCD
    //*************************************************************************************************

    private void updateTimeRemainingLcd(int player, boolean displayRemaining) {
        
        // Called only from preferenceChange, where the cue-save-mode flag chooses 77 or 78 for
        // value 21.
        MidiStroke displayModeStroke = new MidiStroke();

        if (displayRemaining) {
            displayModeStroke.setMessage(player - 1, MidiMessageType.CONTROL_CHANGE.status, 77, 21);
            
        } else {
            displayModeStroke.setMessage(player - 1, MidiMessageType.CONTROL_CHANGE.status, 78, 21);
            
        }//if

        sendMidiOut(displayModeStroke);
        
    }//updateTimeRemainingLcd
    //*************************************************************************************************     

    private void updateBpmLeftLcd(int player, boolean displayEnabled) {
        
        // 77 enables and 78 disables, here with value 6; the right BPM helper and the time-display
        // helper use values 10 and 11 in the same way.
        MidiStroke displayEnableStroke = new MidiStroke();

        if (displayEnabled) {
            displayEnableStroke.setMessage( player - 1, MidiMessageType.CONTROL_CHANGE.status, 77, 6);
            
        } else {
            displayEnableStroke.setMessage( player - 1, MidiMessageType.CONTROL_CHANGE.status, 78, 6);
            
        }//if

        sendMidiOut(displayEnableStroke);

    }//updateBpmLeftLcd
//**************************************************************************************************
    
    private void updateBpmRightLcd(int player, boolean displayEnabled) {

        // Same as the left BPM helper, but with value 10.
        MidiStroke displayEnableStroke = new MidiStroke();

        if (displayEnabled) {
            displayEnableStroke.setMessage(player - 1, MidiMessageType.CONTROL_CHANGE.status, 77, 10);
            
        } else {
            displayEnableStroke.setMessage( player - 1, MidiMessageType.CONTROL_CHANGE.status, 78, 10);
            
        }//if

        sendMidiOut(displayEnableStroke);

    }//updateBpmRightLcd

    //*************************************************************************************************
    
    private void updateTimeDisplayEnabledLcd(int player, boolean displayEnabled) {
        // Same scheme again, with value 11. updateBpmDisplayLCD always sends the opposite flag to
        // this helper from the one it sends to the BPM helpers.
        MidiStroke displayEnableStroke = new MidiStroke();


        if (displayEnabled) {
            displayEnableStroke.setMessage(player - 1, MidiMessageType.CONTROL_CHANGE.status, 77, 11);
            
        } else {
            displayEnableStroke.setMessage(player - 1, MidiMessageType.CONTROL_CHANGE.status, 78, 11);
            
        }//if

        sendMidiOut(displayEnableStroke);

    }//updateTimeDisplayEnabledLcd

    //*************************************************************************************************

     private static void resetTimeDisplay(int player) {

        // Static, so it works through the dual-panel singleton. The player number goes straight to
        // getPlayer, so it is 1-based.
        DualSoundPlayerPanel PANEL    =    DualSoundPlayerPanel.getInstance();
        
        PANEL.getPlayer(player).timeDisplay.stopAnimation();
        
    }//resetTimeDisplay

    //******************************************************************************************************
    //******************************************************************************************************
    @Override
            public final void playerStateChanged(PlayerEvent ev) {
        
        // Event ids 0 to 3, 11 and 14 are handled; any other id is ignored. Events without a deck
        // return at once.
        SoundPlayerPanel deck;

        if ((deck = ev.player) == null) {
            return;
        }

        // The deck's own settings supply the player ID, so the same event handler serves both
        // decks.
        int     player    = deck.settings.getPlayerId();
                    
        // Event 0 resets the display and time marker, and in function-key mode 0 also refreshes
        // the hotcue lights. Events 1 and 2 restart the deck's 100 ms refresh task. Event 3 stops
        // it.
        switch (ev.eventId) {

            case 0:
            resetTimeDisplay(player);
            updateTimeModeMarker(player);

            if (MidiPreferences_AmericanAudio_DP2.getInstance().getFunctionKeysMode(player) == 0) {
                updateHotCuesForTrack(player);
                return;
                }
            break;

            case 1:
                // The two flags pick the deck: player 2 gives (false, true), so only deck 2's task
                // and timer are replaced. An ID other than 1 or 2 replaces neither.
                startLcdRefreshTask(player == 1, player == 2);
            return;

            case 2:
            startLcdRefreshTask(player == 1, player == 2);
            return;

            case 3:
            boolean player1 = player == 1;
            boolean player2 = player == 2;

            // Cancelling stops the repeating task, and purge drops the cancelled entries. The
            // field keeps the cancelled timer; startLcdRefreshTask cancels it again, which has no
            // further effect, and then makes a new one.
            if (player1 && (this.lcdTimer1 != null)) {
                this.lcdTimer1.cancel();
                this.lcdTimer1.purge();
            }//if

            if (player2 && (this.lcdTimer2 != null)) {
                this.lcdTimer2.cancel();
                this.lcdTimer2.purge();
            }//if

            return;
            
            // Refreshes the hotcue lights only when the deck's function-key mode is 0, the same
            // condition checked for event 0.
            case 11:

            if (MidiPreferences_AmericanAudio_DP2.getInstance().getFunctionKeysMode(player) == 0) {
                updateHotCuesForTrack(player);
            }
            break;

            // Unlike events 0 and 11, this refreshes the hotcue lights whatever the function-key
            // mode is.
            case 14:

            resetTimeDisplay(player);

            updateHotCuesForTrack(player);

            return;

            default:
            break;

        }
    }//updateDeck

    //*************************************************************************************************
    private void updateTrackModeIndicatorLight(int player) {
        
        // Tracks mode drives value 4 directly and value 5 inversely. For example, tracks mode on
        // sends (77, 4) and then (78, 5), so exactly one of the two gets 77.
        boolean tracksModeEnabled = SystemPreferences.getInstance().sp_isTracksModeOn(player);
        MidiStroke activateTracksStroke = new MidiStroke();

        if (tracksModeEnabled) {
            activateTracksStroke.setMessage(player - 1, MidiMessageType.CONTROL_CHANGE.status, 77, 4);
            
        } else {
            activateTracksStroke.setMessage(player - 1, MidiMessageType.CONTROL_CHANGE.status, 78, 4);
            
        }//if

        sendMidiOut(activateTracksStroke);

        boolean cueEnabled = !tracksModeEnabled;
        MidiStroke activateCueStroke = new MidiStroke();

        if (cueEnabled) {
            activateCueStroke.setMessage(player - 1, MidiMessageType.CONTROL_CHANGE.status, 77, 5);
            
        } else {
            activateCueStroke.setMessage(player - 1, MidiMessageType.CONTROL_CHANGE.status, 78, 5);
            
        }//if

       sendMidiOut(activateCueStroke);
      
    }//updateTrackModeIndicatorLight
    //*************************************************************************************************
    
    @Override
    public final void preferenceChange(PreferenceChangeEvent evt) {

        // The key is read before the superclass handles the event. Each matching key then updates
        // one deck and returns, and any other key is left to the superclass alone.
        String keyName = evt.getKey();

        super.preferenceChange(evt);

        
        // Keys are compared as exact strings, so a preference key that differs even by one
        // character is not handled here.
        if (keyName.equals("soundplayer.tracks_mode_on.1")) {

            updateTrackModeIndicatorLight(1);

            return;

        } else if (keyName.equals("soundplayer.tracks_mode_on.2")) {

            updateTrackModeIndicatorLight(2);

            return;

        } else if (keyName.equals("soundplayerpitchslider_mode.1")) {
            // The same pitch-slider flag drives two outputs: metering on value 20 and the marker
            // on value 8.
            boolean playerOneOn = SystemPreferences.getInstance().sp_getPitchSliderMode(1) == 1;
            updatePitchMetering(1, playerOneOn);

            updateCueModeMarker(1, playerOneOn);

            return;

        } else if (keyName.equals("soundplayerpitchslider_mode.2")) {

            boolean playerTwoOn = SystemPreferences.getInstance().sp_getPitchSliderMode(2) == 1;
            updatePitchMetering(2, playerTwoOn);

            updateCueModeMarker(2, playerTwoOn);

            return;

        } else if (keyName.equals("soundplayerenable_cue_save_mode.1")) {
            // The cue-save-mode flag drives the stroke on value 21, with 77 when the mode is
            // enabled and 78 otherwise.
            updateTimeRemainingLcd(1, SystemPreferences.getInstance().sp_isCueSaveModeEnabled(1));

            return;

        } else if (keyName.equals("soundplayerenable_cue_save_mode.2")) {
            updateTimeRemainingLcd(2, SystemPreferences.getInstance().sp_isCueSaveModeEnabled(2));

        }//if

    }//preferenceChange
  
   
    //****************************************************************************************************************************************************************
    //****************************************************************************************************************************************************************
    
    @Override
    protected final void _fade() {
        // Binds the next and auto-DJ keys to the forward and back transport actions of this
        // controller.
        put(ActionKeys.ACTION_MIXER_NEXT, new DeferredTransportForwardAction(this));
        put(ActionKeys.ACTION_MIXER_AUTODJ, new TransportBackAction(this));
    }//fade
    
    /**
     * Uses actionMap directly rather than put; either way the search-forward key ends up bound to
     * SamplerStartStopAction.
     */
    @Override
    protected final void _searchForward() {
       
        actionMap.put(ActionKeys.ACTION_SP_SEARCH_FORWARD, new SamplerStartStopAction(this));
   }
    
    /**
     * Binds the search-backward key to SamplerPlayerToggleAction in the same direct way.
     */
    @Override
    protected final void _searchBackward() {
    
        actionMap.put(ActionKeys.ACTION_SP_SEARCH_BACKWARD, new SamplerPlayerToggleAction(this));
   } 
   

    /**
     * One JogWheelAction serves the jogwheel key; the two overrides below handle the pitch and
     * frame-search cases.
     */
    @Override
    protected final void _jogwheel() {
        put(ActionKeys.ACTION_SP_JOGWHEEL, new JogWheelAction(this));
    }
    
    /**
     * Synchronized on the controller, so two jog messages cannot interleave their pitch
     * calculations. deckId 1 uses timer index 0 and deckId 2 uses index 1. The result is an
     * absolute pitch passed to the deck's settings.
     */
    @Override
    protected final synchronized void jogwheelForPitching(int deckId, MidiStroke midiDataPacket) {

        // Stops the deck's pitch timer if it is running, and starts it again after the new pitch
        // is computed, so each jog message restarts it.
        if (pitchTimers[deckId - 1].isRunning()) {
          pitchTimers[deckId - 1].stop();
        }
        
      int value =  midiDataPacket.getData2();
      SoundPlayerPanel deck = getSoundPlayerPanelByPlayerID(deckId);
      PitchSlider pitchSlider = deck.pitchSlider;
      
      // The slider value is shifted by 100 to form the starting pitch.
      double currentPitch = pitchSlider.getValue() + 100.0;
      
      // When the deck's pitch-mode flag is false, the slider is ignored and the calculation starts
      // from 100.
      if (((deckId == 1) && (!pitchModeSoundPlayer1)) || ((deckId == 2) && (!pitchModeSoundPlayer2))) {
        currentPitch = 100.0;
      }//if

      // With center 63 and step 5, integer division truncates the fine offset. Value 100 gives (27
      // * 5) / 65 = 2, so coarse plus 2 is added; value 125 gives 10 / 65 = 0, so only the coarse
      // step is added.
      if (value > jogwheelCenter) {
        value = (127 - value) * pitchStepFine / 65; 
        currentPitch = currentPitch + pitchStepCoarse + value;
        
      } else {
        // On the other side, value 50 gives (49 * 5) / 63 = 3, and value 10 gives 45 / 63 = 0, so
        // the coarse step is subtracted plus that fine amount.
        value = (value - 1) * pitchStepFine / 63; 
        currentPitch = currentPitch - pitchStepCoarse - value;
        
      }//if

      pitchTimers[deckId - 1].start();
      deck.settings.setPitch(currentPitch);
    }//jogwheelForPitching

    /**
     * One accumulator field is shared by both decks, so turns on either deck add to the same
     * count.
     */
    @Override
    protected final void jogwheelForFrameSearching(int deckID, MidiStroke midiDataPacket) {
      // Reads data2 from the stroke's underlying message; the pitch handler reads the same byte
      // through getData2.
      int value = midiDataPacket.message.getData2();

      // Values above center add their distance from 128 and lower values add themselves. For
      // example, 120 adds 8 and 5 adds 5.
      if (value > this.jogwheelCenter) {
        this.jogwheelAccumulator += 128 - value;
      } else {
        this.jogwheelAccumulator += value;
      }//if

      // Once the sum reaches the threshold (200 as set in the constructor), it resets to zero and
      // one search step fires. For example, 25 packets of value 120 add 8 each and reach 200 on
      // the 25th packet.
      if (this.jogwheelAccumulator >= this.jogwheelStepThreshold) { 
        this.jogwheelAccumulator = 0;
        // The direction comes from the packet that crossed the threshold, not from the earlier
        // packets that built up the sum.
        if (value > 64) { 
          getSoundPlayerPanelByPlayerID(deckID).searchForwardButton.searchForward();
          
        } else {
          getSoundPlayerPanelByPlayerID(deckID).searchBackwardButton.searchBackward();
          
        }//if
      }//if
    }//jogwheelForFrameSearching

    /**
     * The second deck counts as focused only while its playlist table owns focus; in every other
     * case, including when nothing has focus, the first deck is returned.
     */
    @Override
    public final SoundPlayerPanel getFocusedSoundPlayerPanel() {
        
        DualSoundPlayerPanel  soundPlayerManager = DualSoundPlayerPanel.getInstance();
        SoundPlayerPanel           soundPlayerPanel2    =     soundPlayerManager.secondPlayer;
        
        // Casts the table to PlaylistTable before the focus check, so the table must be that type
        // or a ClassCastException follows.
        if   (((PlaylistTable) soundPlayerPanel2.playlist.table).isFocusOwner()) {
          return soundPlayerPanel2;
            
        } else {
            
            return DualSoundPlayerPanel.getInstance().firstPlayer;
            }//if
        }//getFocusedSoundPlayerPanel
        
//**************************************************************************************************
void updateFxKnobLights(int player) {
        
    // Re-reads the current effect of the player's section before any comparison, so the lights
    // follow the latest effect selection.
    if (player == 1)
                {
                    this.player1Effect = AppContext.getInstance().leftSection.getCurrentEffect();
                    AppContext.getInstance();
                }
                    else if (player == 2)
                {
                    this.player2Effect    =    AppContext.getInstance().rightSection.getCurrentEffect();
                    AppContext.getInstance();
                }//if/else
    
      MidiStroke effectOnOffStroke = new MidiStroke();

      // switch all effect lights off, then light the active effect
      effectOnOffStroke.setMessage(player - 1, MidiMessageType.CONTROL_CHANGE.status, 75, 12);
      sendMidiOut(effectOnOffStroke);
      effectOnOffStroke.setMessage(player - 1, MidiMessageType.CONTROL_CHANGE.status, 75, 14);
      sendMidiOut(effectOnOffStroke);
      effectOnOffStroke.setMessage(player - 1, MidiMessageType.CONTROL_CHANGE.status, 75, 16);
      sendMidiOut(effectOnOffStroke);
       
                            // getClass().equals matches the exact class only, so a subclass of
                            // FlangerKnob would not light this slot. The first match sends 74 on
                            // value 12 and returns.
                            if (((player == 1) && player1Effect.getClass().equals(FlangerKnob.class))
                                    || ((player == 2) && player2Effect.getClass().equals(FlangerKnob.class))) 
                                     {
                                     effectOnOffStroke.setMessage(player - 1, MidiMessageType.CONTROL_CHANGE.status, 74, 12);
                                     sendMidiOut(effectOnOffStroke);
                                     return;
                                         }
                            
                        // The cutoff effect lights value 14. Because each match returns, at most
                        // one of the three slots gets 74.
                        if (((player == 1) && player1Effect.getClass().equals(CutoffKnob.class))
                                || ((player == 2) && player2Effect.getClass().equals(CutoffKnob.class))) 
                            {
                                effectOnOffStroke.setMessage(player - 1, MidiMessageType.CONTROL_CHANGE.status, 74, 14);
                                sendMidiOut(effectOnOffStroke);
                                return;
                                        }
                        // The resonance effect lights value 16. If the effect is none of the three
                        // classes, all three slots stay at 75.
                        if (((player == 1) && player1Effect.getClass().equals(ResonanceKnob.class))
                                || ((player == 2) && player2Effect.getClass().equals(ResonanceKnob.class))) 
                            {
                                effectOnOffStroke.setMessage(player - 1, MidiMessageType.CONTROL_CHANGE.status, 74, 16);
                                sendMidiOut(effectOnOffStroke);
                                    }
    
}//updateFxKnobLights

/**
 * Jog modes are mapped in reverse to light patterns: mode 0 uses pattern 2, mode 1 uses pattern 1
 * and mode 2 uses pattern 0. Any other mode sends nothing.
 */
public final void updateJogModeLights(int player) {
        switch (this.midiPreferences.getJogMode(player)) {
        case 0:
            updateVinylIndicatorLight(player, 2);

            return;

        case 1:
            updateVinylIndicatorLight(player, 1);

            return;

        case 2:
            updateVinylIndicatorLight(player, 0);

        return;
            
        }//switch
    }//updateJogModeLights
    
 //**************************************************************************************************

    private void updateVinylIndicatorLight(int player, int jogMode) {
        // Pattern 0 sends 75 to both values 5 and 6. Pattern 1 lights value 5 and pattern 2 lights
        // value 6, so at most one of the pair gets 74.
        MidiStroke activateVinylStroke = new MidiStroke();

        switch (jogMode) {

            case 0:

                activateVinylStroke.setMessage(player - 1, MidiMessageType.CONTROL_CHANGE.status, 75, 5);
               sendMidiOut(activateVinylStroke);
                activateVinylStroke.setMessage(player - 1,  MidiMessageType.CONTROL_CHANGE.status, 75, 6);
                sendMidiOut(activateVinylStroke);

                break;

            case 1:

                activateVinylStroke.setMessage(player - 1, MidiMessageType.CONTROL_CHANGE.status, 75, 6);
                sendMidiOut(activateVinylStroke);
                activateVinylStroke.setMessage(player - 1, MidiMessageType.CONTROL_CHANGE.status, 74, 5);
                sendMidiOut(activateVinylStroke);

                return;

            case 2:

                activateVinylStroke.setMessage(player - 1, MidiMessageType.CONTROL_CHANGE.status, 75, 5);
               sendMidiOut(activateVinylStroke);
               
                activateVinylStroke.setMessage(player - 1, MidiMessageType.CONTROL_CHANGE.status, 74, 6);
               sendMidiOut(activateVinylStroke);

            return;
            default:
        }//switch
    }//updateVinylIndicatorLight
    //**************************************************************************************************
    
    void updateHotCuesForTrack(int soundPlayerID) {

        // All five slots are sent 75 first, so a deck with no track, or a track without cue
        // points, ends with every hotcue light off.
        updateHotCueSave(soundPlayerID, 1, false, false);
        updateHotCueSave(soundPlayerID, 2, false, false);
        updateHotCueSave(soundPlayerID, 3, false, false);
        updateHotCueSave(soundPlayerID, 4, false, false);
        updateHotCueSave(soundPlayerID, 5, false, false);

        SoundPlayerPanel deckPanel    = getSoundPlayerPanelByPlayerID(soundPlayerID);
        Track2 track       = deckPanel.currentTrack;

        // Without a current track the method stops after the off strokes.
        if (track == null) {
            return;
        }//if

        // Keys are cast to Integer, so a key of any other type would throw ClassCastException.
        // HashMap order is unspecified, but each key sends its own stroke, so the order does not
        // change the result.
        HashMap  HotCueHashMap    =    track.getCuePoints();
        Iterator hashKey    =    HotCueHashMap.keySet().iterator();

        do {
            if (!hashKey.hasNext()) {
                break;
            }//if
            
            Integer index    =    (Integer) hashKey.next();
            
            // Cue key index 0 becomes type 1 and value 17; index 2 becomes type 3 and value 21.
            updateHotCueSave(soundPlayerID, index.intValue() + 1, true, false);
            
        } while (true);//do-while
        
    }//updateHotCuesForTrack
    
    /**
     * Sends 77 on value 20 when pitch mode is on and 78 otherwise; called from initConsoleButtons
     * and from the pitch-slider preference branch.
     */
    private void updatePitchMetering(int soundPlayerID, boolean pitchModeEnabled) {
    
        MidiStroke updatePitchIndicatorStroke = new MidiStroke();

        if (pitchModeEnabled) {
            updatePitchIndicatorStroke.setMessage(soundPlayerID - 1, MidiMessageType.CONTROL_CHANGE.status, 77, 20);
           
            
        } else {
            updatePitchIndicatorStroke.setMessage(soundPlayerID - 1, MidiMessageType.CONTROL_CHANGE.status, 78, 20);
            
        }//if

       sendMidiOut(updatePitchIndicatorStroke);
       

    }//updatePitchMetering
    
    //**************************************************************************************************

    public final void shutdownPlayer() {

        // Cancelling each timer ends its repeating task. The fields keep the cancelled timers
        // afterwards, and both checks skip a deck whose timer was never created.
        if (this.lcdTimer1 != null) {
            this.lcdTimer1.cancel();
            this.lcdTimer1.purge();
        }//if

        if (this.lcdTimer2 != null) {
            this.lcdTimer2.cancel();
            this.lcdTimer2.purge();
        }//if

        // Runs clearPlayerDisplays after the timers are stopped, so no scheduled task runs
        // alongside it.
        clearPlayerDisplays();

        new SystemInfo();
    }//shutdownPlayer

    //**************************************************************************************************

    private void clearPlayerDisplays() {


        // One stroke is reused: each setMessage overwrites it before the next send.
        MidiStroke ledClearStroke = new MidiStroke();

        
          // Each deck gets 65 strokes with 78, 60 strokes with 75 and one with 72, so 126 per deck
          // and 252 for both decks.
          for (int consolePlayerID = 0; consolePlayerID < 2; consolePlayerID++) {

            for (int midiDataValue = 1; midiDataValue <= 65; midiDataValue++) {
                ledClearStroke.setMessage(consolePlayerID, MidiMessageType.CONTROL_CHANGE.status, 78, midiDataValue);
                sendMidiOut(ledClearStroke);
                
            }//for
            
            for (int midiDataValue = 2; midiDataValue <= 61; midiDataValue++) {


                ledClearStroke.setMessage(consolePlayerID, MidiMessageType.CONTROL_CHANGE.status, 75, midiDataValue);
                sendMidiOut(ledClearStroke);
               
            }//for
            
                // Closes each deck's sweep with a single stroke using 72 and value 0.
                ledClearStroke.setMessage(consolePlayerID, MidiMessageType.CONTROL_CHANGE.status, 72, 0);
                sendMidiOut(ledClearStroke);
       }

    }//clearPlayerDisplays

    //**************************************************************************************************

    private void startLcdRefreshTask(boolean cancelPlayer1, boolean cancelPlayer2) {

        // Despite their names, the two flags choose which deck's task is restarted, not only
        // cancelled.
        if (cancelPlayer1) {

            if (this.lcdTimeTask1 != null) {
                this.lcdTimeTask1.cancel();
                
            }//if
            
            if (this.lcdTimer1 != null) {
                
                this.lcdTimer1.cancel();
                this.lcdTimer1.purge();
                
            }//if

            // The old task and timer are cancelled first, so the deck never has two repeating
            // tasks running at once.
            this.lcdTimeTask1 = new DeckTimeoutTask1(this);
            // A cancelled java.util.Timer rejects new tasks, so each restart creates a fresh
            // Timer. Timer(String) runs a non-daemon thread, which stays alive while its repeating
            // task is scheduled. The task starts at once and then repeats every 100 ms.
            this.lcdTimer1 = new Timer("Denon-lcdTimeRefreshTimer1");
            this.lcdTimer1.schedule(this.lcdTimeTask1, 0L, 100L);
        }//if

        // Same steps for deck 2, except that the new task is created before the old timer is
        // cancelled; the new task is only scheduled on the fresh timer.
        if (cancelPlayer2) {

            if (this.lcdTimeTask2 != null) {
                this.lcdTimeTask2.cancel();
            }//if

            this.lcdTimeTask2 = new DeckTimeoutTask2(this);
            
            if (this.lcdTimer2 != null)  {
                this.lcdTimer2.cancel();
                this.lcdTimer2.purge();
                
            }//if
            
            this.lcdTimer2 = new Timer("Denon-lcdTimeRefreshTimer2");
            this.lcdTimer2.schedule(this.lcdTimeTask2, 0L, 100L);

        }//if

    }//startLcdRefreshTask
    
    /**
     * A static pass-through, so code holding only a controller reference can send a prepared
     * stroke through the one-argument sendMidiOut.
     */
    public static void ledsOn(final MainController controller, final MidiStroke midiDataPacket) { 
        
        controller.sendMidiOut(midiDataPacket);
        
    }//ledsOn

    // always addresses the first deck's channel, whatever player is passed
    static void updateDeckOneLight(MainController controller, int player, boolean turnOn) {

        // Sends 74 when turnOn is true and 75 otherwise, always with value 36.
        MidiStroke deckLightStroke = new MidiStroke();
        int midiValue = turnOn ? 74 : 75;
        deckLightStroke.setMessage(1 - 1, MidiMessageType.CONTROL_CHANGE.status, midiValue, 36);

        controller.sendMidiOut(deckLightStroke);

    }//updateDeckOneLight
    
}//MainController

//******************************************************************************************************
//******************************************************************************************************
//******************************************************************************************************
