/*
 * Binds the controller's MIDI strokes to application actions and sends button modes back to the
 * hardware. The constructor attaches mode listeners to both players' play, cue and pitch-mode
 * buttons and to each section's cutoff toggle, then calls initConsoleButtons. createDefaultActions
 * fills the action table on top of the superclass defaults. The jog wheel either shifts a player's
 * pitch under a per-player timer or steps through frames with the search buttons.
 * getFocusedSoundPlayerPanel picks the second player only while its playlist table owns focus.
 */
package solvato;

import javax.sound.midi.Receiver;

public final class ReloopController extends ConsoleActionMapper {

    public static final MidiStroke jogWheelLoopInButton = new MidiStroke(0, 176, 15);
    public static final MidiStroke jogWheelLoopOutButton = new MidiStroke(0, 176, 16);

    // strokes constructed at class load without being kept
    static {
        new MidiStroke(0, 176, 14);
        new MidiStroke(0, 176, 17);
        new MidiStroke(0, 176, 13);
        new MidiStroke(0, 176, 18);
        new MidiStroke(0, 176, 0);
        new MidiStroke(0, 176, 5);
    }

    /**
     * These two are not final, so other code may reassign them; PlayerOneCueListener reads
     * playerTwoCueButton on every mode change.
     */
    public static MidiStroke playerOneCueButton = new MidiStroke(0, 176, 22);
    public static MidiStroke playerTwoCueButton = new MidiStroke(0, 176, 26);
    private PitchModeButton pitchModeButtonLeft;
    private PitchModeButton pitchModeButtonRight;
    public static final MidiStroke playerOneSyncButton = new MidiStroke(0, 176, 8);
    public static final MidiStroke playerTwoSyncButton = new MidiStroke(0, 176, 9);
    public static final MidiStroke playerOnePlayButton = new MidiStroke(0, 176, 2);
    public static final MidiStroke playerTwoPlayButton = new MidiStroke(0, 176, 3);

    /**
     * Controls the assignments of the Reloop Buttons
     *
     * @param midiOut  the receiver through which the controller is addressed
     * @param midiThru not implemented
     */
    public ReloopController(Receiver midiOut, int midiThru) {
        // The superclass receives midiOut and the constant 1; midiThru is not passed on.
        super(midiOut, 1);
        SoundPlayerPanel soundPlayer1 = DualSoundPlayerPanel.getInstance().getPlayer(1);
        SoundPlayerPanel soundPlayer2 = DualSoundPlayerPanel.getInstance().getPlayer(2);

        // Each listener holds this controller so that a mode change can be sent back out through
        // it. Player 2's pitch-mode button uses PlayerOneCueListener, which sends
        // playerTwoCueButton.
        this.playButtonLeft = soundPlayer1.playPause;
        this.playButtonLeft.addModeListener(new ShiftLedFeedbackListener(this));
        this.playButtonRight = soundPlayer2.playPause;
        this.playButtonRight.addModeListener(new CueLedFeedbackListener(this));
        this.cueButtonLeft = soundPlayer1.cueButton;
        this.cueButtonLeft.addModeListener(new PlayLedFeedbackListener(this));
        this.cueButtonRight = soundPlayer2.cueButton;
        this.cueButtonRight.addModeListener(new SyncLedFeedbackListener(this));


        this.pitchModeButtonLeft = soundPlayer1.pitchModeButton;
        this.pitchModeButtonLeft.addModeListener(new LoopLedFeedbackListener(this));
        this.pitchModeButtonRight = soundPlayer2.pitchModeButton;
        this.pitchModeButtonRight.addModeListener(new PlayerOneCueListener(this));

        // add sync listeners
        leftSection = AppContext.getInstance().leftSection;
        rightSection = AppContext.getInstance().rightSection;
        // Each section's cutoff toggle reports to a sync listener that sends a fixed stroke. The
        // first argument is 1 for the left section and 0 for the right.
        AppContext.getInstance().leftSection.getCutoffToggle().addModeListener(new PlayerOneSyncListener(this));
        AppContext.getInstance().rightSection.getCutoffToggle().addModeListener(new PlayerTwoSyncListener(this));


        // Runs last, after every button field and both sections are assigned.
        this.initConsoleButtons();
    }

    @Override
    protected final void createDefaultActions() {
        // The superclass defaults are registered first, so the puts below come after them for the
        // same keys.
        super.createDefaultActions();
        //ACTION_MIXER_GAIN
        ReloopCueAction action_cue = new ReloopCueAction(this);
        actionMap.put(ActionKeys.ACTION_MIXER_GAIN, action_cue);

        // loop in / loop out
        _setLoopIn();
        _setLoopOut();

        //ACTION_MIXER_MASTER_VOLUME
        ReloopLevelAction ccr = new ReloopLevelAction(this);
        actionMap.put(ActionKeys.ACTION_MIXER_MASTER_VOLUME, ccr);

        _jogwheel();
        //ACTION_SP_PITCH_FADER
        PitchFaderAction3 pitchFaderAction = new PitchFaderAction3(this);
        // The action keeps this controller so its queued PitchFaderUpdate can look up the player
        // panel later on the event thread.
        this.put(ActionKeys.ACTION_SP_PITCH_FADER, pitchFaderAction);
        //ACTION_MIXER_EQ_HIGH_KILL
        ToggleOnPressAction highKillAction = new ToggleOnPressAction(this);
        this.put(ActionKeys.ACTION_MIXER_EQ_HIGH_KILL, highKillAction);
        //ACTION_MIXER_EQ_MID_KILL
        EqMidKillAction midKillAction = new EqMidKillAction(this);
        this.put(ActionKeys.ACTION_MIXER_EQ_MID_KILL, midKillAction);
        //ACTION_MIXER_EQ_LOW_KILL
        EqLowKillAction lowKillAction = new EqLowKillAction(this);
        this.put(ActionKeys.ACTION_MIXER_EQ_LOW_KILL, lowKillAction);
        _directPlay();
        //ACTION_MIXER_EFFECTS_CUTOFF
        EffectsCutoffAction EFFCUTO = new EffectsCutoffAction(this);
        actionMap.put(ActionKeys.ACTION_MIXER_EFFECTS_CUTOFF, EFFCUTO);
        //ACTION_MIXER_EFFECTS_FLANGER
        EffectsFlangerAction EFFFLA = new EffectsFlangerAction(this);
        actionMap.put(ActionKeys.ACTION_MIXER_EFFECTS_FLANGER, EFFFLA);
        // ACTION_MIXER_EFFECTS_RESONANCE
        PitchFaderNudgeAction efxUpper = new PitchFaderNudgeAction(this);
        actionMap.put(ActionKeys.ACTION_MIXER_EFFECTS_RESONANCE, efxUpper);


        _cutoff_onoff();
        _flanger_onoff();
        _resonance_onoff();

        // ACTION_GUI_SET_PLAYER_FOCUS_TO_PLAYER1
        PlayerOneFocusAction playerOneFocusAction = new PlayerOneFocusAction(this);
        actionMap.put(ActionKeys.ACTION_GUI_SET_PLAYER_FOCUS_TO_PLAYER1, playerOneFocusAction);
        // ACTION_GUI_SET_PLAYER_FOCUS_TO_PLAYER2
        PlayerTwoFocusAction playerTwoFocusAction = new PlayerTwoFocusAction(this);
        actionMap.put(ActionKeys.ACTION_GUI_SET_PLAYER_FOCUS_TO_PLAYER2, playerTwoFocusAction);
        FocusedPlayerActionHandler loadAction = new FocusedPlayerActionHandler(this);
        actionMap.put(ActionKeys.ACTION_PL_LOAD_SELECTED_PLAYLIST_FILE, loadAction);
        SoundPlayerStartStopHandler scrollAction = new SoundPlayerStartStopHandler(this);
        actionMap.put(ActionKeys.ACTION_PL_SCROLL, scrollAction);
        JogModeAction2 jogModeAction = new JogModeAction2(this);
        actionMap.put(ActionKeys.ACTION_MIDI_JOG_MODE, jogModeAction);
        _search(0.5);
        ThreeButtonModeHandler threeButtonModeAction = new ThreeButtonModeHandler(this);
        actionMap.put(ActionKeys.ACTION_MIDI_CHANGE_THREE_BUTTONS_MODE, threeButtonModeAction);
        PitchVolumeSwapDispatchHandler volumeKnobAction = new PitchVolumeSwapDispatchHandler(this);
        this.put(ActionKeys.ACTION_HERCULES_VOLUME_KNOB, volumeKnobAction);
        // ACTION_MIXER_VOLUME_INCREMENTAL
        PitchBendHandler volumeIncrementalAction = new PitchBendHandler(this);
        this.put(ActionKeys.ACTION_MIXER_VOLUME_INCREMENTAL, volumeIncrementalAction);

        _pitchFine();
        _fade();
        FileArchiveGroupToggleHandler groupToggleAction = new FileArchiveGroupToggleHandler(this);
        this.put(ActionKeys.ACTION_FA_OPEN_OR_CLOSE_SELECTED_GROUP, groupToggleAction);
        //ACTION_SPECIAL_SWITCH_FOCUS_TABLE
        MidiFocusTableCycleHandler focusTableAction = new MidiFocusTableCycleHandler(this);
        this.put(ActionKeys.ACTION_SPECIAL_SWITCH_FOCUS_TABLE, focusTableAction);

        // select next / previous row in the focused playlist
        ReloopFocusPrevAction nextRowAction = new ReloopFocusPrevAction(this);
        this.put(ActionKeys.ACTION_PL_SELECT_NEXT_ROW_IN_FOCUSED_PLAYLIST, nextRowAction);
        ReloopFocusNextAction previousRowAction = new ReloopFocusNextAction(this);
        this.put(ActionKeys.ACTION_PL_SELECT_PREVIOUS_ROW_IN_FOCUSED_PLAYLIST, previousRowAction);


    }

    @Override
    public final SoundPlayerPanel getFocusedSoundPlayerPanel() {
        // The second player is returned only when its playlist table owns focus. In every other
        // case, including when no table has focus, the first player is returned.
        SoundPlayerPanel soundPlayerPanel = DualSoundPlayerPanel.getInstance().secondPlayer;
        if (((PlaylistTable) soundPlayerPanel.playlist.table).isFocusOwner()) {
            return soundPlayerPanel;
        }
        return DualSoundPlayerPanel.getInstance().firstPlayer;
    }

    @Override
    protected final void _jogwheel() {
        // Jog wheel strokes go to ReloopJogWheelAction, which holds this controller.
        ReloopJogWheelAction jogwheelScrollAction = new ReloopJogWheelAction(this);
        this.put(ActionKeys.ACTION_SP_JOGWHEEL, jogwheelScrollAction);
    }

    /**
     * Sets the Playspeed of the Curent Track in Play, by the turn of the jog-wheel in a dedicated direction
     *
     * @param playerID Jogwheel 1 or Jogwheel 2
     * @param midiIn   the incoming jog wheel stroke
     */
    @Override
    protected final synchronized void jogwheelForPitching(int playerID, MidiStroke midiIn) {
        // stop a running pitch timer first
        if (pitchTimers[playerID - 1].isRunning()) {
            // pitchTimers is indexed by playerID - 1, so playerID must be at least 1. A running
            // timer is stopped here and started again only after the new pitch is computed.
            pitchTimers[playerID - 1].stop();
        }

        int midiVal = midiIn.getData2();
        SoundPlayerPanel soundP = this.getSoundPlayerPanelByPlayerID(playerID);
        PitchSlider pitchSlider = soundP.pitchSlider;
        double oldPitch = pitchSlider.getCurrentValue();
        // The slider value is treated as an offset from 100, so a slider at 0 gives a base pitch
        // of 100.
        oldPitch += 100.0D;
        double newPitch;
        int tmp;
        // without pitch mode the jog wheel works from the neutral pitch
        if ((playerID == 1) && (!pitchModeSoundPlayer1)) {
            // Starting from 100 every time means successive strokes do not add up while pitch mode
            // is off.
            oldPitch = 100.0D;
        } else if ((playerID == 2) && (!pitchModeSoundPlayer2)) {
            oldPitch = 100.0D;
        }
        if (midiVal > this.jogwheelCenter) {
            // Above the center the step is the coarse step plus a fine share scaled by 63. For
            // example, midiVal 127 gives tmp = 126 * pitchStepFine / 63 = 2 * pitchStepFine.
            tmp = (midiVal - 1) * this.pitchStepFine / 63;
            newPitch = (oldPitch + this.pitchStepCoarse + tmp);
        } else {
            // This branch scales from the other end by 65. When midiVal 62 falls here, tmp = 65 *
            // pitchStepFine / 65 = pitchStepFine, which is subtracted along with the coarse step.
            tmp = (127 - midiVal) * this.pitchStepFine / 65;
            newPitch = (oldPitch - this.pitchStepCoarse - tmp);
        }
        pitchTimers[playerID -1].start();
        // The new pitch is written to the panel's settings rather than through the slider.
        soundP.settings.setPitch(newPitch);

    }

    @Override
    protected final void jogwheelForFrameSearching(int playerID, MidiStroke midiIn) {
        // One accumulator serves both players, so strokes from either wheel count toward the same
        // threshold.
        int midiVal = midiIn.message.getData2();
        if (midiVal > this.jogwheelCenter) {
            // Above the center the distance to 128 is added, e.g. 126 adds 2. Otherwise the raw
            // value is added, e.g. 3 adds 3.
            this.jogwheelAccumulator += 128 - midiVal;
        } else {
            this.jogwheelAccumulator += midiVal;
        }
        if (this.jogwheelAccumulator >= jogwheelStepThreshold) {
            // Reaching jogwheelStepThreshold clears the total and triggers exactly one search
            // step. The direction test here uses 64, not jogwheelCenter.
            this.jogwheelAccumulator = 0;
            if (midiVal > 64) {

                this.getSoundPlayerPanelByPlayerID(playerID).searchForwardButton.searchForward();
            } else {
                this.getSoundPlayerPanelByPlayerID(playerID).searchBackwardButton.searchBackward();
            }
        }
    }

    @Override
    protected final void _fade() {
        // In this mapping the next and auto DJ keys are bound to the file tree's open and close
        // actions.
        FileTreeOpenAction nextAction = new FileTreeOpenAction(this);
        this.put(ActionKeys.ACTION_MIXER_NEXT, nextAction);
        FileTreeCloseAction autoDjAction = new FileTreeCloseAction(this);
        this.put(ActionKeys.ACTION_MIXER_AUTODJ, autoDjAction);
    }

    @Override
    protected final void _pitchFine() {
        // Incremental pitch strokes go to a dispatch handler that receives this controller.
        SoundPlayerPanelDispatchHandler pitchIncrementalAction = new SoundPlayerPanelDispatchHandler(this);
        this.put(ActionKeys.ACTION_SP_PITCH_INCREMENTAL, pitchIncrementalAction);
    }


}
