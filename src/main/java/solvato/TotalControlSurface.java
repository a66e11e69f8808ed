/*
 * Connects the Total Control MIDI console to the two sound player panels and to the left and right
 * mixer sections. Static note-on strokes name the console LEDs. The constructor hooks LED
 * listeners onto the mode changes of each deck's buttons and mixer items, then calls
 * initConsoleButtons. That method darkens every LED and fires all those mode changes again, so the
 * console shows the current state. createDefaultActions fills the action map by binding ActionKeys
 * to the action objects that turn incoming strokes into panel and mixer changes. The overridden
 * underscore methods supply this console's own actions for the crossfader, pitch, loop points and
 * monitor.
 */
package solvato;

import com.solvato.midi.totalcontrol.MidiPreferences_TotalControl;

import javax.sound.midi.Receiver;

/**
 * MIDI key map and LED handling for the Total Control console.
 */
public final class TotalControlSurface extends ConsoleActionMapper {

    /**
     * Loop LED strokes; Player1LoopLedListener lights player1LoopLed only while player 1's loop-in
     * button is in mode 1.
     */
    public static final MidiStroke player1LoopLed;

    public static final MidiStroke player2LoopLed;

    public static final MidiStroke player1SyncLed;

    public static final MidiStroke player2SyncLed;

    /**
     * Hot cue LED notes for player 1 run 82, 81, 80 and 85, not in ascending order; player 2 has
     * strokes for 84 and 83.
     */
    public static final MidiStroke player1HotCue1Led;

    public static final MidiStroke player1HotCue2Led;

    public static final MidiStroke player1HotCue3Led;

    public static final MidiStroke player1HotCue4Led;

    public static final MidiStroke player2HotCue2Led;

    public static final MidiStroke player2HotCue3Led;

    public static final MidiStroke player1ShiftLed;

    public static final MidiStroke player1PlayLedKey;

    public static final MidiStroke player2PlayLedKey;

    public static final MidiStroke player1PitchBendLed;

    public static final MidiStroke player1PitchLedA;

    public static final MidiStroke player1PitchLedB;

    public static final MidiStroke player1ScratchLed;

    public static final MidiStroke player1MonitorLed;

    /**
     * Play-sound strokes; initConsoleButtons lights only the one belonging to the focused player.
     */
    public static final MidiStroke player1PlaySound;

    public static final MidiStroke player2PlaySound;

    public static final MidiStroke player1JogLed;

    public static final MidiStroke player2JogLed;

    /**
     * Search LEDs are switched by PitchFaderAction4: lit while that deck's pitch fader value is 63
     * and dark for any other value.
     */
    public static final MidiStroke player1SearchLed;

    public static final MidiStroke player2SearchLed;

    static {
        new MidiStroke(0, KeyMapBase.statusNoteOn, 56);
        new MidiStroke(0, KeyMapBase.statusNoteOn, 57);
        new MidiStroke(0, KeyMapBase.statusNoteOn, 72);
        new MidiStroke(0, KeyMapBase.statusNoteOn, 73);

        // Each stroke is built from 0, the note-on status and a note number, the same layout that
        // turnOffAllLeds passes to setMessage. All assigned notes lie between 49 and 85, inside
        // the range turnOffAllLeds clears.
        player1LoopLed = new MidiStroke(0, KeyMapBase.statusNoteOn, 58);
        player2LoopLed = new MidiStroke(0, KeyMapBase.statusNoteOn, 74);
        player1SyncLed = new MidiStroke(0, KeyMapBase.statusNoteOn, 59);
        player2SyncLed = new MidiStroke(0, KeyMapBase.statusNoteOn, 75);

        player1HotCue1Led = new MidiStroke(0, KeyMapBase.statusNoteOn, 82);
        player1HotCue2Led = new MidiStroke(0, KeyMapBase.statusNoteOn, 81);
        player1HotCue3Led = new MidiStroke(0, KeyMapBase.statusNoteOn, 80);
        player1HotCue4Led = new MidiStroke(0, KeyMapBase.statusNoteOn, 85);

        player2HotCue2Led = new MidiStroke(0, KeyMapBase.statusNoteOn, 84);
        player2HotCue3Led = new MidiStroke(0, KeyMapBase.statusNoteOn, 83);

        player1ShiftLed = new MidiStroke(0, KeyMapBase.statusNoteOn, 51);
        player1PlayLedKey = new MidiStroke(0, KeyMapBase.statusNoteOn, 49);
        player2PlayLedKey = new MidiStroke(0, KeyMapBase.statusNoteOn, 50);

        new MidiStroke(0, KeyMapBase.statusNoteOn, 48);
        player1PitchBendLed = new MidiStroke(0, KeyMapBase.statusNoteOn, 68);

        player1PitchLedA = new MidiStroke(0, KeyMapBase.statusNoteOn, 69);
        player1PitchLedB = new MidiStroke(0, KeyMapBase.statusNoteOn, 70);
        new MidiStroke(0, KeyMapBase.statusNoteOn, 71);

        new MidiStroke(0, KeyMapBase.statusNoteOn, 2);
        new MidiStroke(0, KeyMapBase.statusNoteOn, 1);
        new MidiStroke(0, KeyMapBase.statusNoteOn, 21);
        new MidiStroke(0, KeyMapBase.statusNoteOn, 13);

        player1ScratchLed = new MidiStroke(0, KeyMapBase.statusNoteOn, 53);
        player1MonitorLed = new MidiStroke(0, KeyMapBase.statusNoteOn, 64);

        player1PlaySound = new MidiStroke(0, KeyMapBase.statusNoteOn, 63);
        player2PlaySound = new MidiStroke(0, KeyMapBase.statusNoteOn, 79);

        new MidiStroke(0, KeyMapBase.statusNoteOn, 55);
        new MidiStroke(0, KeyMapBase.statusNoteOn, 66);

        player1JogLed = new MidiStroke(0, KeyMapBase.statusNoteOn, 54);
        player2JogLed = new MidiStroke(0, KeyMapBase.statusNoteOn, 65);

        player1SearchLed = new MidiStroke(0, KeyMapBase.statusNoteOn, 52);
        player2SearchLed = new MidiStroke(0, KeyMapBase.statusNoteOn, 67);

    }

    protected MixerKnob player1PanKnob;
    protected MixerKnob player2PanKnob;
    // player 1
    private LoopInButton player1LoopInButton;
    // player 2
    private LoopInButton player2LoopInButton;
    private LoopOutButton player1LoopOutButton;

    private LoopOutButton player2LoopOutButton;
    private PitchModeButton player1PitchModeButton;
    private PitchModeButton player2PitchModeButton;
    private PlayButton3 player1PlayButton;
    private PlayButton3 player2PlayButton;
    private CueButton2 player1CueButton;
    private CueButton2 player2CueButton;
    // mixer sections of the decks
    private EffectsSection player1Deck;
    /**
     * player1Deck and player2Deck hold the left and right sections, the same objects the action
     * classes fetch from AppContext, so toggles flipped by those actions are the items that carry
     * the LED listeners below.
     */
    private EffectsSection player2Deck;
    private SyncButton player1SyncToggle, player2SyncToggle;
    /**
     * Each item kept in these fields gets an LED listener in the constructor and is fired again by
     * initConsoleButtons.
     */
    private PlayerItemBase player1ResonanceToggle, player2ResonanceToggle;
    private PlayerItemBase player1CutoffToggle, player2CutoffToggle, player1GainControl, player2GainControl;
    private PlayerItemBase player1EffectToggle, player2EffectToggle, player1QuantizeToggle, player2QuantizeToggle;
    private PlayerItemBase player1SearchControl, player2SearchControl;

    /**
     * The channel argument is not passed on: the superclass always receives 1. All field
     * assignments below must complete before the final initConsoleButtons call, because that
     * method dereferences every one of them.
     */
    public TotalControlSurface(Receiver receiver, int channel) {
        super(receiver, 1);
        this.pitchStepFine = 15;
        MidiPreferences_TotalControl.getInstance();
        createPitchTimer();

        // Alias of this, handed to each LED listener so that the listener can call sendMidiOut on
        // the surface.
        final TotalControlSurface mixer = this;

        // player
        final SoundPlayerPanel spLeft = DualSoundPlayerPanel.getInstance().getPlayer(1);
        // Player 1 is the left panel and player 2 the right one; the mixer sections follow the
        // same pairing.
        final SoundPlayerPanel spRight = DualSoundPlayerPanel.getInstance().getPlayer(2);

        player1PlayButton = spLeft.playPause;
        // Player1PlayLedListener lights play for mode 1, darkens it for mode 2 and lights pause
        // for mode 3; Player2PlayLedListener lights its play LED for every mode except 2.
        player1PlayButton.addModeListener(new Player1PlayLedListener(mixer));

        player2PlayButton = spRight.playPause;
        player2PlayButton.addModeListener(new Player2PlayLedListener(mixer));

        player1CueButton = spLeft.cueButton;
        // Both cue listeners light their LED only in mode 1 and switch it off for any other mode.
        player1CueButton.addModeListener(new Player1CueLedListener(mixer));

        player2CueButton = spRight.cueButton;
        player2CueButton.addModeListener(new Player2CueLedListener(mixer));

        //         Loop LED
        player1LoopInButton = spLeft.loopInButton;
        player1LoopInButton.addModeListener(new Player1LoopLedListener(mixer));

        player2LoopInButton = spRight.loopInButton;
        player2LoopInButton.addModeListener(new Player2LoopLedListener(mixer));

        //         Pitch
        player1LoopOutButton = spLeft.loopOutButton;
        player1LoopOutButton.addModeListener(new Player1LoopOutLedListener(mixer));

        player2LoopOutButton = spRight.loopOutButton;
        player2LoopOutButton.addModeListener(new Player2LoopOutLedListener(mixer));

        player1Deck = AppContext.getInstance().leftSection;
        player2Deck = AppContext.getInstance().rightSection;

        player1SyncToggle = spLeft.syncButton;
        player1SyncToggle.addModeListener(new Player1SyncLedListener(mixer));

        player2SyncToggle = spRight.syncButton;
        player2SyncToggle.addModeListener(new Player2SyncLedListener(mixer));

        // The items below are taken from the section each getter names, not from the player in the
        // field name. For example, player2ResonanceToggle is the left section's cutoff toggle, and
        // player1CutoffToggle is the right section's flanger toggle.
        player1ResonanceToggle = player1Deck.getFlangerToggle();
        player1ResonanceToggle.addModeListener(new Player1ResonanceLedListener(mixer));

        player2ResonanceToggle = player1Deck.getCutoffToggle();
        player2ResonanceToggle.addModeListener(new Player2ResonanceLedListener(mixer));

        player1CutoffToggle = player2Deck.getFlangerToggle();
        player1CutoffToggle.addModeListener(new Player1CutoffLedListener(mixer));

        player2CutoffToggle = player2Deck.getResonanceToggle();
        player2CutoffToggle.addModeListener(new Player2CutoffLedListener(mixer));

        // The gain fields hold the high EQ kill items that LoopToggleAction flips. The effect and
        // quantize fields hold the mid and low kill items, which MonitorToggleAction,
        // QuantizeToggleAction and the EQ kill actions flip.
        player1GainControl = player1Deck.getHighEqKill();
        player1GainControl.addModeListener(new Player1GainLedListener(mixer));

        player2GainControl = player2Deck.getHighEqKill();
        player2GainControl.addModeListener(new Player2GainLedListener(mixer));

        player1EffectToggle = player1Deck.getMidEqKill();
        player1EffectToggle.addModeListener(new Player1EffectLedListener(mixer));

        player2EffectToggle = player2Deck.getMidEqKill();
        player2EffectToggle.addModeListener(new Player2EffectLedListener(mixer));

        player1QuantizeToggle = player1Deck.getLowEqKill();
        player1QuantizeToggle.addModeListener(new Player1QuantizeLedListener(mixer));

        player2QuantizeToggle = player2Deck.getLowEqKill();
        player2QuantizeToggle.addModeListener(new Player2QuantizeLedListener(mixer));

        // player1SearchControl is the right section's cutoff toggle, the item that
        // KeyLockToggleAction flips for deck 2; player2SearchControl is the right section's
        // monitor button.
        player1SearchControl = player2Deck.getCutoffToggle();
        player1SearchControl.addModeListener(new Player1SearchLedListener(mixer));

        player2SearchControl = player2Deck.getMonitorButton();
        player2SearchControl.addModeListener(new Player2SearchLedListener(mixer));

        //  PitchButton
        player1PitchModeButton = getSoundPlayer1().pitchModeButton;
        player1PitchModeButton.addModeListener(new Player1PitchModeLedListener(mixer));
        player2PitchModeButton = getSoundPlayer2().pitchModeButton;
        player2PitchModeButton.addModeListener(new Player2PitchModeLedListener(mixer));

        // Must stay last, because initConsoleButtons reads every field assigned above and needs
        // the listeners in place for its fireModeChanged calls to reach the LEDs.
        initConsoleButtons();
    }

    /**
     * The calls to _pitch, _crossfader, _monitorSwitch, _setLoopIn and _setLoopOut run the
     * overrides in this class; the other underscore calls use the inherited versions.
     */
    @Override
    protected final void createDefaultActions() {
        _play();
        _pause();
        _stop();
        _pitch();
        actionVolume();
        _crossfader();
        // EQ
        _eq();
        ToggleSelectAction2 eqHigh;
        eqHigh = new ToggleSelectAction2(this);
        // High kill uses ToggleSelectAction2, while mid and low use EqMidKillAction2 and
        // EqLowKillAction2, which flip their item only for data2 values above 64.
        put(ActionKeys.ACTION_MIXER_EQ_HIGH_KILL, eqHigh);
        EqMidKillAction2 eqMid;
        eqMid = new EqMidKillAction2(this);
        put(ActionKeys.ACTION_MIXER_EQ_MID_KILL, eqMid);
        EqLowKillAction2 eqLow;
        eqLow = new EqLowKillAction2(this);
        put(ActionKeys.ACTION_MIXER_EQ_LOW_KILL, eqLow);

        // Search
        _searchForward();
        _searchBackward();

        // Monitor
        _monitorSwitch();

        // Jogwheel
        _jogwheel();

        // Pitch bend
        _pitchBendUp();
        _pitchBendDown();
        PitchValueUpAction pitchFaderUpAction;
        pitchFaderUpAction = new PitchValueUpAction(this);
        put(ActionKeys.ACTION_SP_PITCH_VALUE_UP, pitchFaderUpAction);
        PitchValueDownAction pitchFaderDownAction;
        pitchFaderDownAction = new PitchValueDownAction(this);
        put(ActionKeys.ACTION_SP_PITCH_VALUE_DOWN, pitchFaderDownAction);

        EffectsCutoffAction cutoff;
        cutoff = new EffectsCutoffAction(this);
        actionMap.put(ActionKeys.ACTION_MIXER_EFFECTS_CUTOFF, cutoff);
        JogSeekAction flanger;
        flanger = new JogSeekAction(this);
        actionMap.put(ActionKeys.ACTION_MIXER_EFFECTS_FLANGER, flanger);
        PlayerOneTempoAction resonance;
        resonance = new PlayerOneTempoAction(this);
        actionMap.put(ActionKeys.ACTION_MIXER_EFFECTS_RESONANCE, resonance);

        // resonance_onoff / flanger_onoff / cutoff_onoff
        _cutoff_onoff();
        _resonance_onoff();
        _flanger_onoff();

        FaderLevelAction2 gainAction;
        gainAction = new FaderLevelAction2(this);
        actionMap.put(ActionKeys.ACTION_MIXER_GAIN, gainAction);

        _setLoopIn();
        _setLoopOut();

        CrossfaderVolumeAction pfl;
        pfl = new CrossfaderVolumeAction(this);
        put(ActionKeys.ACTION_MIXER_PFL_MIX, pfl);

        _next();

        FocusedPanelAction2 scroll;
        scroll = new FocusedPanelAction2(this);
        actionMap.put(ActionKeys.ACTION_PL_SCROLL, scroll);
        LoadPlaylistAction scrollAction;
        scrollAction = new LoadPlaylistAction(this);
        // LoadPlaylistAction ignores the incoming stroke and loads the selected track into the
        // panel that getFocusedSoundPlayerPanel returns at that moment.
        actionMap.put(ActionKeys.ACTION_PL_LOAD_SELECTED_PLAYLIST_FILE, scrollAction);

        PlayerOneSyncAction pfl2;
        pfl2 = new PlayerOneSyncAction(this);
        actionMap.put(ActionKeys.ACTION_GUI_SET_PLAYER_FOCUS_TO_PLAYER1, pfl2);
        PlayerTwoSyncAction pfl3;
        pfl3 = new PlayerTwoSyncAction(this);
        actionMap.put(ActionKeys.ACTION_GUI_SET_PLAYER_FOCUS_TO_PLAYER2, pfl3);

        MixerMasterVolumeAction mixerActionMasterVolume;
        mixerActionMasterVolume = new MixerMasterVolumeAction(this);
        actionMap.put(ActionKeys.ACTION_MIXER_MASTER_VOLUME, mixerActionMasterVolume);

        final PanelDoClickAction switchTempo;
        switchTempo = new PanelDoClickAction(this);
        actionMap.put(ActionKeys.ACTION_SP_SWITCH_PITCH_TIME, switchTempo);

        // PlayerSync
        _syncBPM();
    }

    @Override
    protected final void _crossfader() {
        // On this console the crossfader key is bound to VolumeAction2.
        VolumeAction2 crossfader;
        crossfader = new VolumeAction2(this);
        actionMap.put(ActionKeys.ACTION_MIXER_CROSSFADER, crossfader);
    }

    @Override
    protected final void _pitch() {
        PitchFaderAction4 pitch;
        pitch = new PitchFaderAction4(this);
        // The pitch fader key gets PitchFaderAction4, which sets the slider and also switches the
        // search LEDs from the same fader value.
        put(ActionKeys.ACTION_SP_PITCH_FADER, pitch);
    }

    @Override
    protected final void _setLoopIn() {
        SeekInvokerAction invokeLoopInButton;
        invokeLoopInButton = new SeekInvokerAction(this);
        // Loop-in is bound to SeekInvokerAction and loop-out to SeekInvokerAltAction.
        put(ActionKeys.ACTION_SP_SET_LOOP_IN, invokeLoopInButton);
    }

    @Override
    protected final void _setLoopOut() {
        SeekInvokerAltAction invokeLoopOutButton;
        invokeLoopOutButton = new SeekInvokerAltAction(this);
        put(ActionKeys.ACTION_SP_SET_LOOP_OUT, invokeLoopOutButton);
    }

    @Override
    public final void initConsoleButtons() {
        logger.info("init Console Button Lights");

        // Clearing everything first matters because some listeners send nothing for certain modes.
        // Player1PlayLedListener leaves both of its LEDs untouched for modes 0 or 4, and it only
        // ever lights the pause LED, never switches it off.
        turnOffAllLeds();

        // Fires the mode change of every item that got an LED listener in the constructor, so each
        // LED is set again from its item's current mode.
        player1LoopInButton.fireModeChanged();
        player2LoopInButton.fireModeChanged();
        player1LoopOutButton.fireModeChanged();
        player2LoopOutButton.fireModeChanged();

        player1PlayButton.fireModeChanged();
        player2PlayButton.fireModeChanged();

        player1CueButton.fireModeChanged();
        player2CueButton.fireModeChanged();

        player1GainControl.fireModeChanged();
        player2GainControl.fireModeChanged();
        player1EffectToggle.fireModeChanged();
        player2EffectToggle.fireModeChanged();

        player1QuantizeToggle.fireModeChanged();
        player2QuantizeToggle.fireModeChanged();

        player1ResonanceToggle.fireModeChanged();
        player2ResonanceToggle.fireModeChanged();
        player1SyncToggle.fireModeChanged();
        player2SyncToggle.fireModeChanged();

        player1CutoffToggle.fireModeChanged();
        player2CutoffToggle.fireModeChanged();

        player1SearchControl.fireModeChanged();
        player2SearchControl.fireModeChanged();

        // light the LED of the focused player
        final SoundPlayerPanel panel = getFocusedSoundPlayerPanel();
        // Only player ids 1 and 2 light a play-sound LED; the other player's LED stays dark from
        // the reset above.
        if (panel.settings.getPlayerId() == 1) {
            sendMidiOut(player1PlaySound, true);
        } else if (panel.settings.getPlayerId() == 2) {
            sendMidiOut(player2PlaySound, true);
        }
        player1PitchModeButton.fireModeChanged();
        player2PitchModeButton.fireModeChanged();

    }

    @Override
    protected final void _monitorSwitch() {
        MonitorSwitchAction monitorSwitch;
        monitorSwitch = new MonitorSwitchAction(this);
        actionMap.put(ActionKeys.ACTION_MIXER_MONITOR_ONOFF, monitorSwitch);
    }

    /**
     * Turns all Led's off
     */
    public final void turnOffAllLeds() {
        // A single stroke object is refilled by setMessage for each message sent by the loops
        // below.
        final MidiStroke tmp;
        tmp = new MidiStroke();
        // turn all control messages off
        for (int i = 48; i <= 86; i++) {
            // Notes 48 to 86 inclusive, 39 values in all, each get a control change with value 0
            // and then a note-on with velocity 0. Every LED note declared above falls inside this
            // range.
            tmp.setMessage(0, MidiMessageType.CONTROL_CHANGE.status, i, 0);
            sendMidiOut(tmp);
        }
        // turn all notes off
        for (int i = 48; i <= 86; i++) {
            tmp.setMessage(0, MidiMessageType.NOTE_ON.status, i, 0);
            sendMidiOut(tmp);
        }
        // turn all leds off of command type
        for (final LedCommand c : LedCommand.valuesCopy()) {
            // Last, each LedCommand stroke, such as LED_P1_PLAY used by the play listeners, is
            // sent with false.
            sendMidiOut(c.command, false);
        }
    }
}
