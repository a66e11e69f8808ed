package solvato;

import com.solvato.midi.bcd2000.MidiPreferences_BCD2000;

import javax.sound.midi.Receiver;

/**
 * A Mixer-Controller which uses a Behringer BCD-2000 Mixer.
 */
public class BcdMixerController extends ConsoleActionMapper {
    /** F1 - Fader Pitch for Deck A. */
    protected MidiStroke pitchFaderA = new MidiStroke(0, KeyMapBase.statusControlChange, 0x11);
    /** F2 - Fader Pitch for Deck B. */
    protected MidiStroke pitchFaderB = new MidiStroke(0, KeyMapBase.statusControlChange, 0x12);

    /** B9 - Provided only when Shift is pressed! */
    public MidiStroke pitchBendUpButton = new MidiStroke(0, KeyMapBase.statusControlChange, 0x09);
    /** B10 - Provided only when Shift is pressed! */
    public MidiStroke pitchBendDownButton = new MidiStroke(0, KeyMapBase.statusControlChange, 0x0a);
    /** B19 - Shift Button. */
    public static final MidiStroke shiftButton = new MidiStroke(0, KeyMapBase.statusControlChange, 0x13);
    /** B11 - Toggle Play. */
    public static final MidiStroke playButton = new MidiStroke(0, KeyMapBase.statusControlChange, 0x0b);
    /** B7 - Toggle Stop. */
    public static final MidiStroke stopButton = new MidiStroke(0, KeyMapBase.statusControlChange, 0x07);

    static {
        // strokes that are created but not kept
        new MidiStroke(0, KeyMapBase.statusControlChange, 0x08);
        // No reference to these three instances is kept; controller numbers 0x15 and 0x0d are
        // created again below as effectsKnobA and effectsKnobB.
        new MidiStroke(0, KeyMapBase.statusControlChange, 0x15);
        new MidiStroke(0, KeyMapBase.statusControlChange, 0x0d);
    }

    /** B22 - HI for Deck A. */
    public static final MidiStroke eqHighKnob = new MidiStroke(0, KeyMapBase.statusControlChange, 0x16);
    /** B23 - MID for Deck A. */
    public static final MidiStroke eqMidKnob = new MidiStroke(0, KeyMapBase.statusControlChange, 0x17);
    /** B24 - LOW for Deck A. */
    public static final MidiStroke eqLowKnob = new MidiStroke(0, KeyMapBase.statusControlChange, 0x18);

    /** B14 - Left Jogwheel of BCD-2000. */
    public static final MidiStroke jogwheelLeftKnob = new MidiStroke(0, KeyMapBase.statusControlChange, 14);
    /** B15 - Right Jogwheel of BCD-2000. */
    public static final MidiStroke jogwheelRightKnob = new MidiStroke(0, KeyMapBase.statusControlChange, 15);
    /** B16 - Cue Knob in the middle of the Mixer. */
    public static final MidiStroke cueKnob = new MidiStroke(0, KeyMapBase.statusControlChange, 16);

    /** B6 - Play-Mode-Button for Deck A. */
    public static final MidiStroke loopButtonA = new MidiStroke(0, KeyMapBase.statusControlChange, 0x06);
    /** B5 - Cue-Mode-Button for Deck A. */
    public static final MidiStroke loopButtonB = new MidiStroke(0, KeyMapBase.statusControlChange, 0x05);
    /** B4 - Loop-Mode-Button for Deck B. */
    public static final MidiStroke syncButtonA = new MidiStroke(0, KeyMapBase.statusControlChange, 0x04);
    /** B3 - Sync-Mode-Button for Deck B. */
    public static final MidiStroke syncButtonB = new MidiStroke(0, KeyMapBase.statusControlChange, 0x03);
    /** B2 - VUMeter Button for Deck A. */
    public static final MidiStroke monitorButtonA = new MidiStroke(0, KeyMapBase.statusControlChange, 0x02);
    /** B1 - VUMeter Button. */
    public static final MidiStroke monitorButtonB = new MidiStroke(0, KeyMapBase.statusControlChange, 0x01);

    /** B21 - EFX Knob A. */
    public static final MidiStroke effectsKnobA = new MidiStroke(0, KeyMapBase.statusControlChange, 0x15);
    /** B13 - EFX Knob B. */
    public static final MidiStroke effectsKnobB = new MidiStroke(0, KeyMapBase.statusControlChange, 0x0d);

    // pitch controls
    /** Displays the Pitch value for the Deck A. */
    protected MixerKnob pitchDisplayA;
    /** Displays the Pitch value for the Deck B. */
    protected MixerKnob pitchDisplayB;

    // console LEDs: the deck and mixer buttons whose modes they show
    /** Play buttons of deck A and B. */
    protected PlayButton3 deckPlayButtonA, deckPlayButtonB;
    /** Cue buttons of deck A and B. */
    protected CueButton2 deckCueButtonA, deckCueButtonB;
    /** Mixer sections of deck A and B. */
    protected EffectsSection mixer1, mixer2;
    /** Mixer buttons of deck A and B. */
    protected PlayerItemBase playModeA, playModeB, cueButtonA, cueButtonB, levelMeterA, levelMeterB,
            pflButtonA, pflButtonB, eqOrderButtonA, eqOrderAltButtonB, fxButtonA, fxButtonB,
            swappedEqOrderA, swappedEqOrderB;

    /**
     * The order of steps matters: initConsoleButtons fires mode changes on the buttons that
     * bindDeckListeners assigns, and those fields are null until then.
     */
    public BcdMixerController(final Receiver receiver, final int midiDeviceIndex) {
        super(receiver, midiDeviceIndex);
        // This is the divisor base for the jogwheel speed: 10000 / 0x0f = 666 in integer division.
        // It must stay between 1 and 10000, or that division becomes a division by zero.
        pitchStepFine = 0x0f;

        // The returned preferences instance is not kept here.
        MidiPreferences_BCD2000.getInstance();

        createPitchTimer();
        bindDeckListeners();
        initConsoleButtons();
    }

    @Override
    protected void createDefaultActions() {
        _play();
        _stop();
        _pitch();
        actionVolume();
        _crossfader();
        _eq();
        put(ActionKeys.ACTION_MIXER_EQ_HIGH_KILL, new EqHighKillAction(this));
        put(ActionKeys.ACTION_MIXER_EQ_MID_KILL, new EqMidKillAction(this));
        put(ActionKeys.ACTION_MIXER_EQ_LOW_KILL, new EqLowKillAction(this));
        _searchForward();
        _searchBackward();
        _jogwheel();

        put(ActionKeys.ACTION_SP_PITCH_VALUE_UP, new PlayerStopAction(this));
        put(ActionKeys.ACTION_SP_PITCH_VALUE_DOWN, new PlayerPlayAction2(this));

        // effectors
        actionMap.put(ActionKeys.ACTION_MIXER_EFFECTS_CUTOFF, new JogScrollAction(this));
        actionMap.put(ActionKeys.ACTION_MIXER_EFFECTS_FLANGER, new PitchScrollAction(this));
        _cutoff_onoff();
        _resonance_onoff();
        _flanger_onoff();

        actionMap.put(ActionKeys.ACTION_MIXER_GAIN, new ValueAction(this));

        // looping
        _setLoopIn();
        _setLoopOut();

        put(ActionKeys.ACTION_MIXER_PFL_MIX, new CueSetAction(this));

        // options
        if (getActionMap().getParent() == null) {
            put(ActionKeys.ACTION_MIXER_TALKOVER_MANUAL, new ToggleLoadAction(this));
        }
        _pitchBendUp();
        _pitchBendDown();

        _mute();
        _monitorSwitch();
        put(ActionKeys.ACTION_SP_BACK_TO_TOP, new PlayerVolumeZeroAction(this));

        _changeToolSwitchPanel();
        _changeConsoleMode();
        _next();

        // Kept as a separate protected method so a subclass can replace this one binding without
        // repeating the rest.
        bindPitchTimeSwitch();

        _sampler();
    }

    /**
     * Additional method to bind the action for the pitch/time switch.
     */
    protected void bindPitchTimeSwitch() {
        // set pitch/timed mode
        actionMap.put(ActionKeys.ACTION_SP_SWITCH_PITCH_TIME, new PitchTimeSwitchAction(this));
    }

    /**
     * This method is called only if the jogwheel is used for the pitching.
     */
    @Override
    protected synchronized void jogwheelForPitching(final int playerID, final MidiStroke ms) {
        // initialize the time of the last event
        if (lastEventTime == -1) {
            // On the very first event the gap is 0, so the first tick gets the maximum speed
            // bonus.
            lastEventTime = ms.timestamp;
        }

        // Stop the timer for the slider
        if (pitchTimers[playerID - 1].isRunning()) {
            // The timer is stopped while the jogwheel drives the pitch and restarted below.
            // playerID must be 1 or 2 to index pitchTimers.
            pitchTimers[playerID - 1].stop();
        }

        final int v = ms.getData2();
        final SoundPlayerPanel player = getSoundPlayerPanelByPlayerID(playerID);
        final double val = 100D + player.pitchSlider.getCurrentValue();

        // The gap is clamped to 0..10000 and then inverted, so faster turning gives larger steps.
        // Gap 0 gives speed 10000/666 = 15, gap 4000 gives 6000/666 = 9, and a gap of 10000 or
        // more gives 0.
        long diff = (ms.timestamp - lastEventTime);
        if (diff > 10000) {
            diff = 10000;
        }
        if (diff <= 0) {
            diff = 0;
        }

        diff = (10000 - diff);

        final int speed = (int) (diff / (10000 / pitchStepFine));

        // normal increasing
        double actValue;
        // Only values above 64 raise the pitch. A value of exactly 64 counts as turning down.
        if (v > 64) {
            actValue = val + pitchStepCoarse + speed;
        } else {
            actValue = val - pitchStepCoarse - speed;
        }

        pitchTimers[playerID - 1].start();
        player.settings.setPitch(actValue);

        // This is updated last, so the next event measures its gap from this one.
        lastEventTime = ms.timestamp;
    }

    /**
     * The Pitch-Value Action is the Handling Action for the fader.
     */
    @Override
    protected void _pitch() {
        put(ActionKeys.ACTION_SP_PITCH_FADER, new PlayerValueAction(this));
    }

    /**
     * Mute ON/OFF: toggles the mute button of the deck.
     */
    @Override
    protected void _mute() {
        put(ActionKeys.ACTION_MIXER_MUTE, new MuteToggleAction(this));
    }

    /**
     * Must run before initConsoleButtons. Each console LED is driven by the listener attached to
     * its application button here, so these pairings decide which LED follows which button.
     */
    protected void bindDeckListeners() {
        // the deck players
        final SoundPlayerPanel playerA = DualSoundPlayerPanel.getInstance().getPlayer(1);
        final SoundPlayerPanel playerB = DualSoundPlayerPanel.getInstance().getPlayer(2);

        // Deck Fader A
        deckPlayButtonA = playerA.playPause;
        deckPlayButtonA.addModeListener(new DeckPlayListener(this));

        // Deck Fader B
        deckPlayButtonB = playerB.playPause;
        deckPlayButtonB.addModeListener(new DeckCueListener(this));

        // Deck Knob A
        deckCueButtonA = playerA.cueButton;
        deckCueButtonA.addModeListener(new DeckSyncListener(this));

        // Deck Knob B
        deckCueButtonB = playerB.cueButton;
        deckCueButtonB.addModeListener(new SliderModeListenerA(this));

        // Play Mode Button A - ACHTUNG! Hier wird der Channel gemacht!
        mixer1 = AppContext.getInstance().leftSection;
        mixer2 = AppContext.getInstance().rightSection;

        // Play-Mode-Button A
        playModeA = mixer1.getFlangerToggle();
        playModeA.addModeListener(new PlayModeListener(this));

        // Play-Mode-Button B
        playModeB = mixer2.getFlangerToggle();
        playModeB.addModeListener(new CueModeListener(this));

        // Sync-Mode-Button A
        cueButtonA = mixer1.getCutoffToggle();
        cueButtonA.addModeListener(new SyncModeListener(this));

        // Sync-Mode-Button B
        cueButtonB = mixer2.getCutoffToggle();
        cueButtonB.addModeListener(new LoopModeListener(this));

        // Loop Mode Button A
        levelMeterA = mixer1.getMonitorButton();
        levelMeterA.addModeListener(new LevelMeterListenerA(this));

        // Loop Mode Button B
        levelMeterB = mixer2.getMonitorButton();
        levelMeterB.addModeListener(new LevelMeterListenerB(this));

        // PFL Button A
        pflButtonA = mixer1.getMuteButton();
        pflButtonA.addModeListener(new PflButtonListenerA(this));

        // PFL-Button B
        pflButtonB = mixer2.getMuteButton();
        pflButtonB.addModeListener(new PflButtonListenerB(this));

        // EQ ORDER A
        eqOrderButtonA = mixer1.getHighEqKill();
        eqOrderButtonA.addModeListener(new EqOrderButtonListener(this));

        // EQ ORDER Alternativ B
        eqOrderAltButtonB = mixer2.getHighEqKill();
        eqOrderAltButtonB.addModeListener(new EqOrderAltButtonListener(this));

        // Alternative FX Button Deck A
        fxButtonA = mixer1.getMidEqKill();
        fxButtonA.addModeListener(new FxButtonListenerA(this));

        // Alternative FX Button Deck B
        fxButtonB = mixer2.getMidEqKill();
        fxButtonB.addModeListener(new FxButtonListenerB(this));

        // SWAPPED EQ ORDER A
        swappedEqOrderA = mixer1.getLowEqKill();
        swappedEqOrderA.addModeListener(new SwappedEqOrderButtonListener(this));

        // EQ Modus Alternativ B
        swappedEqOrderB = mixer2.getLowEqKill();
        swappedEqOrderB.addModeListener(new SwappedEqOrderAltListener(this));
    }


    /**
     * Returns the EQ control of a deck: 2 = high, 1 = mid, 0 = low.
     */
    protected static EqKnob findDeckControl(final int deckNo, final int cId) {
        // Any deckNo other than 1 selects the right section. A cId outside 0..2 returns null, so
        // callers must handle null.
        EqKnob mc = null;

        if (deckNo == 1) {
            if (cId == 2) {
                mc = AppContext.getInstance().leftSection.getEqHighKnob();
            } else if (cId == 1) {
                mc = AppContext.getInstance().leftSection.getEqMidKnob();
            } else if (cId == 0) {
                mc = AppContext.getInstance().leftSection.getEqLowKnob();
            }
        } else {
            if (cId == 2) {
                mc = AppContext.getInstance().rightSection.getEqHighKnob();
            } else if (cId == 1) {
                mc = AppContext.getInstance().rightSection.getEqMidKnob();
            } else if (cId == 0) {
                mc = AppContext.getInstance().rightSection.getEqLowKnob();
            }
        }
        return mc;
    }

    /**
     * Route the EQ for the Behringer BCD-2000.
     */
    @Override
    protected void _eq() {
        actionMap.put(ActionKeys.ACTION_MIXER_EQ_HIGH, new Fader2ScrollAction(this));
        actionMap.put(ActionKeys.ACTION_MIXER_EQ_MID, new Fader1ScrollAction(this));
        actionMap.put(ActionKeys.ACTION_MIXER_EQ_LOW, new Fader0ScrollAction(this));
    }

    /**
     * Bind the Sampler-buttons.
     */
    @Override
    public void _sampler() {
        put(ActionKeys.ACTION_SAMPLEPLAYER_SLOT_1, new Toggle0SelectAction(this));
        put(ActionKeys.ACTION_SAMPLEPLAYER_SLOT_2, new Toggle1SelectAction(this));
    }

    /**
     * Loop In = sync the BPMs.
     */
    @Override
    protected void _setLoopIn() {
        put(ActionKeys.ACTION_SP_SET_LOOP_IN, new SyncPlayerAction(this));
    }

    /**
     * Binds the action for the loop out button.
     */
    @Override
    protected void _setLoopOut() {
        put(ActionKeys.ACTION_SP_SET_LOOP_OUT, new SyncToggleAction(this));
    }

    /**
     * Initialize the lights of the console buttons.
     */
    @Override
    public void initConsoleButtons() {
        // Re-firing each button's current mode makes its listener send the matching LED state
        // once, so the console starts in step with the application.
        logger.info("init Console Button Lights");

        levelMeterA.fireModeChanged();
        levelMeterB.fireModeChanged();

        deckPlayButtonA.fireModeChanged();
        deckPlayButtonB.fireModeChanged();

        deckCueButtonA.fireModeChanged();
        deckCueButtonB.fireModeChanged();

        eqOrderButtonA.fireModeChanged();
        eqOrderAltButtonB.fireModeChanged();

        fxButtonA.fireModeChanged();
        fxButtonB.fireModeChanged();

        swappedEqOrderA.fireModeChanged();
        swappedEqOrderB.fireModeChanged();

        cueButtonA.fireModeChanged();
        cueButtonB.fireModeChanged();
    }

    /**
     * Monitor ON/OFF.
     */
    @Override
    protected void _monitorSwitch() {
        actionMap.put(ActionKeys.ACTION_MIXER_MONITOR_ONOFF, new ToggleStateAction(this));
    }

    /**
     * This method is called only if the jogwheel is used for the Frame Searching. <br>
     * In this Mode, the timer of forward or backward is ignored!<br>
     * Use the Jogwheel in direct mode.
     */
    @Override
    protected void jogwheelForFrameSearching(final int playerID, final MidiStroke ms) {
        // Relative encoding around 64: 66 adds 2 forward, 65 adds 1, 64 adds 1 backward and 62
        // adds 3 backward.
        final int data2 = ms.message.getData2();

        final boolean searchForward = (data2 > 64);

        // Check if JogDial should search forward or backward
        if (searchForward) {
            jogwheelAccumulator += data2 - 64;
        } else {
            jogwheelAccumulator += 65 - data2;
        }
        // The accumulator is shared by both directions and both decks. It is reset only when the
        // threshold is reached, so the count carried from one direction can trigger a step in the
        // other. Each time the threshold is reached, one search step runs and any excess is
        // dropped.
        if (jogwheelAccumulator >= jogwheelStepThreshold) {
            jogwheelAccumulator = 0;
            if (searchForward) {
                getSoundPlayerPanelByPlayerID(playerID).searchForwardButton.searchForward();
            } else {
                getSoundPlayerPanelByPlayerID(playerID).searchBackwardButton.searchBackward();
            }
        }
    }
}
