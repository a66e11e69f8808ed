/*
 * Maps console MIDI actions for a two-deck setup, with player 1 as the left side and player 2 as
 * the right. The constructor takes the play, cue and pitch-mode buttons of both decks and the
 * cutoff toggles of both mixer sections. It attaches a listener bound to this controller to each
 * one, then initialises the console buttons. createDefaultActions installs the inherited defaults
 * and then binds chosen action keys to handlers that keep this controller as owner. Several
 * handlers read fields of their owner, such as jogwheelCenter.
 */
package solvato;

import com.solvato.midi.herculesdjconsole.MidiPreferences_HerculesConsole;

import javax.sound.midi.Receiver;

public final class HerculesConsoleController extends ConsoleActionMapper {

    /**
     * Public static strokes shared by every instance; each differs from the others only in its
     * third constructor argument.
     */
    public static final MidiStroke midiKey15 = new MidiStroke(0, 0xB0, 0x0F);
    public static final MidiStroke midiKey16 = new MidiStroke(0, 0xB0, 0x10);

    public static MidiStroke midiKey22;

    public static MidiStroke midiKey26;

    /**
     * Declared without an initialiser, so the static block below must assign it exactly once.
     */
    public static final MidiStroke midiKey8;

    public static final MidiStroke midiKey9;
    public static final MidiStroke midiKey2;
    public static final MidiStroke midiKey3;

    private PitchModeButton pitchModeButtonLeft;
    private PitchModeButton pitchModeButtonRight;

    protected MidiPreferences_HerculesConsole preferences = MidiPreferences_HerculesConsole.getInstance();

    static {
        new MidiStroke(0, 0xB0, 0x0E);
        new MidiStroke(0, 0xB0, 0x11);
        new MidiStroke(0, 0xB0, 0x0D);
        new MidiStroke(0, 0xB0, 0x12);
        midiKey22 = new MidiStroke(0, 0xB0, 0x16);
        midiKey26 = new MidiStroke(0, 0xB0, 0x1A);
        midiKey8 = new MidiStroke(0, 0xB0, 0x08);
        new MidiStroke(0, 0xB0, 0x00);
        midiKey9 = new MidiStroke(0, 0xB0, 0x09);
        midiKey2 = new MidiStroke(0, 0xB0, 0x02);
        new MidiStroke(0, 0xB0, 0x05);
        midiKey3 = new MidiStroke(0, 0xB0, 0x03);
    }

    public HerculesConsoleController(Receiver receiver, int diff) {
        super(receiver, 1);

        // Both decks are read from the dual-player singleton by id, so it must already exist and
        // hold players 1 and 2 before this controller is built. Their button fields are read
        // directly.
        SoundPlayerPanel player1 = DualSoundPlayerPanel.getInstance().getPlayer(1);
        SoundPlayerPanel player2 = DualSoundPlayerPanel.getInstance().getPlayer(2);

        // Each left and right button gets its own listener instance that receives this controller.
        playButtonLeft = player1.playPause;
        playButtonLeft.addModeListener(new PlayLedListener(this));
        playButtonRight = player2.playPause;
        playButtonRight.addModeListener(new CueLedListener(this));

        cueButtonLeft = player1.cueButton;
        cueButtonLeft.addModeListener(new SyncLedListener(this));
        cueButtonRight = player2.cueButton;
        cueButtonRight.addModeListener(new LoopLedListener(this));

        pitchModeButtonLeft = player1.pitchModeButton;
        pitchModeButtonLeft.addModeListener(new KeyLockLedListener(this));
        pitchModeButtonRight = player2.pitchModeButton;
        pitchModeButtonRight.addModeListener(new QuantizeLedListener(this));

        // Mixer sections come from the application context singleton and are stored before their
        // cutoff toggles get listeners.
        leftSection = (AppContext.getInstance()).leftSection;
        rightSection = (AppContext.getInstance()).rightSection;
        (AppContext.getInstance()).leftSection.getCutoffToggle().addModeListener(new BrowseLedListener(this));
        (AppContext.getInstance()).rightSection.getCutoffToggle().addModeListener(new FixedMidiLedListener(this));

        // Called last, after every button and section field above is assigned.
        initConsoleButtons();
    }

    @Override
    protected final void createDefaultActions() {
        // Defaults are installed first, then the console-specific bindings below are added on top
        // of them.
        super.createDefaultActions();

        // Unlike most bindings here, this one goes into actionMap directly rather than through
        // put.
        ModeToggleAction2 switchLeftAction = new ModeToggleAction2(this);
        actionMap.put(ActionKeys.ACTION_MIDI_CHANGE_THREE_BUTTONS_MODE, switchLeftAction);

        PitchOrVolumeAction pitchOrVolumeAction = new PitchOrVolumeAction(this);
        put(ActionKeys.ACTION_HERCULES_VOLUME_KNOB, pitchOrVolumeAction);

        PitchNudgeAction pitchNudgeAction = new PitchNudgeAction(this);
        put(ActionKeys.ACTION_MIXER_VOLUME_INCREMENTAL, pitchNudgeAction);

        // These four helpers are overridden in this class, so the calls bind the console-specific
        // handlers defined below.
        _pitchFine();

        _fade();

        OpenFileArchiveAction openFileArchiveAction = new OpenFileArchiveAction(this);
        put(ActionKeys.ACTION_FA_OPEN_OR_CLOSE_SELECTED_GROUP, openFileArchiveAction);

        FocusTableToggleAction focusTableToggleAction = new FocusTableToggleAction(this);
        put(ActionKeys.ACTION_SPECIAL_SWITCH_FOCUS_TABLE, focusTableToggleAction);

        FocusTableDownAction focusTableDownAction = new FocusTableDownAction(this);
        put(ActionKeys.ACTION_PL_SELECT_NEXT_ROW_IN_FOCUSED_PLAYLIST, focusTableDownAction);

        FocusTableUpAction focusTableUpAction = new FocusTableUpAction(this);
        put(ActionKeys.ACTION_PL_SELECT_PREVIOUS_ROW_IN_FOCUSED_PLAYLIST, focusTableUpAction);

        _sampler();

        _loadCuePoint();

        SampleCueToggleAction2 sampleCueToggleAction2 = new SampleCueToggleAction2(this);
        put(ActionKeys.ACTION_SWITCH_SAMPLE_CUE_MODE, sampleCueToggleAction2);
    }

    @Override
    public final void _sampler() {
        SampleSlot1Action3 sampleSlot1Action = new SampleSlot1Action3(this);
        put(ActionKeys.ACTION_SAMPLEPLAYER_SLOT_1, sampleSlot1Action);

        SampleSlot2MixerAction sampleSlot2MixerAction = new SampleSlot2MixerAction(this);
        put(ActionKeys.ACTION_SAMPLEPLAYER_SLOT_2, sampleSlot2MixerAction);

        SampleSlot3MixerAction sampleSlot3MixerAction = new SampleSlot3MixerAction(this);
        put(ActionKeys.ACTION_SAMPLEPLAYER_SLOT_3, sampleSlot3MixerAction);

        SampleSlot4Handler sampleSlot4Handler = new SampleSlot4Handler(this);
        put(ActionKeys.ACTION_SAMPLEPLAYER_SLOT_4, sampleSlot4Handler);

        SampleSlot5Handler sampleSlot5Handler = new SampleSlot5Handler(this);
        put(ActionKeys.ACTION_SAMPLEPLAYER_SLOT_5, sampleSlot5Handler);

        SampleSlot6Handler sampleSlot6Handler = new SampleSlot6Handler(this);
        put(ActionKeys.ACTION_SAMPLEPLAYER_SLOT_6, sampleSlot6Handler);

        SampleSlot7Handler sampleSlot7Handler = new SampleSlot7Handler(this);
        put(ActionKeys.ACTION_SAMPLEPLAYER_SLOT_7, sampleSlot7Handler);

        SampleSlot8Handler sampleSlot8Handler = new SampleSlot8Handler(this);
        put(ActionKeys.ACTION_SAMPLEPLAYER_SLOT_8, sampleSlot8Handler);

        SampleSlot9Handler sampleSlot9Handler = new SampleSlot9Handler(this);
        put(ActionKeys.ACTION_SAMPLEPLAYER_SLOT_9, sampleSlot9Handler);

        SampleSlot10Action2 sampleSlot10Action2 = new SampleSlot10Action2(this);
        put(ActionKeys.ACTION_SAMPLEPLAYER_SLOT_10, sampleSlot10Action2);

        SampleSlot11Action2 sampleSlot11Action2 = new SampleSlot11Action2(this);
        put(ActionKeys.ACTION_SAMPLEPLAYER_SLOT_11, sampleSlot11Action2);

        SampleSlot12Action2 sampleSlot12Action2 = new SampleSlot12Action2(this);
        put(ActionKeys.ACTION_SAMPLEPLAYER_SLOT_12, sampleSlot12Action2);
    }

    @Override
    public final void _loadCuePoint() {
        CuePointLoadAction1 cuePointLoadAction = new CuePointLoadAction1(this);
        // Each cue handler checks the per-player cue-save flag in system preferences and either
        // saves or seeks, clearing the flag after a save.
        actionMap.put(ActionKeys.ACTION_SP_LOAD_CUEPOINT_1, cuePointLoadAction);

        CuePointLoadAction2 cuePointLoadAction2 = new CuePointLoadAction2(this);
        actionMap.put(ActionKeys.ACTION_SP_LOAD_CUEPOINT_2, cuePointLoadAction2);

        CuePointLoadAction3 cuePointLoadAction3 = new CuePointLoadAction3(this);
        actionMap.put(ActionKeys.ACTION_SP_LOAD_CUEPOINT_3, cuePointLoadAction3);

        CuePointLoadAction4 cuePointLoadAction4 = new CuePointLoadAction4(this);
        actionMap.put(ActionKeys.ACTION_SP_LOAD_CUEPOINT_4, cuePointLoadAction4);

        PadModeFourAction padModeFourAction = new PadModeFourAction(this);
        actionMap.put(ActionKeys.ACTION_SP_LOAD_CUEPOINT_5, padModeFourAction);

        PadModeFiveAction padModeFiveAction = new PadModeFiveAction(this);
        actionMap.put(ActionKeys.ACTION_SP_LOAD_CUEPOINT_6, padModeFiveAction);
    }

    @Override
    protected final void _fade() {
        ShowPanelAction showPanelAction = new ShowPanelAction(this);
        put(ActionKeys.ACTION_MIXER_NEXT, showPanelAction);

        HidePanelAction hidePanelAction = new HidePanelAction(this);
        put(ActionKeys.ACTION_MIXER_AUTODJ, hidePanelAction);
    }

    @Override
    protected final void _pitchFine() {
        PlayerSelectAction playerSelectAction = new PlayerSelectAction(this);
        put(ActionKeys.ACTION_SP_PITCH_INCREMENTAL, playerSelectAction);
    }

}
