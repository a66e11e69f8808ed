package solvato;

/**
 * Midi specific actions.
 */
public enum MidiAction2 implements Action2 {

    /** time mode for cue points */
    ACTION_SP_TIME_MODE("sp.time_mode", "time mode", ModuleType.SOUNDPLAYER),

    /** switch view between single und tracks view */
    ACTION_SP_SWITCH_SINGLE_TRACK("sp.single_tracks", "single / tracks",
            ModuleType.SOUNDPLAYER),

    /** load cue point 1 in player */
    ACTION_SP_LOAD_CUEPOINT_1("sp.load_cp_1", "load cue point 1",
            ModuleType.SOUNDPLAYER),

    /** load cue point 2 in player */
    ACTION_SP_LOAD_CUEPOINT_2("sp.load_cp_2", "load cue point 2",
            ModuleType.SOUNDPLAYER),

    /** load cue point 3 in player */
    ACTION_SP_LOAD_CUEPOINT_3("sp.load_cp_3", "load cue point 3",
            ModuleType.SOUNDPLAYER),

    /** load cue point 4 in player */
    ACTION_SP_LOAD_CUEPOINT_4("sp.load_cp_4", "load cue point 4",
            ModuleType.SOUNDPLAYER),

    /** load cue point 5 in player */
    ACTION_SP_LOAD_CUEPOINT_5("sp.load_cp_5", "load cue point 5",
            ModuleType.SOUNDPLAYER),

    /** load cue point 6 in player */
    ACTION_SP_LOAD_CUEPOINT_6("sp.load_cp_6", "load cue point 6",
            ModuleType.SOUNDPLAYER),

    /** switch pitch/time or pitch range */
    ACTION_PITCH_TIME_OR_RANGE("sp_ptor", "switch pitch/time or pitch range",
            ModuleType.SOUNDPLAYER),

    /** enter tree mode */
    ACTION_FA_ENABLE_TREE_MODE("fa.enable_treemode", "enable tree mode",
            ModuleType.FILEARCHIVE),

    /** switch between tree and table mode */
    ACTION_FA_SWITCH_TREE_TABLE_MODE("fa.switch_tree_table_mode",
            "switch tree/table mode", ModuleType.FILEARCHIVE),

    /** switch knob mode */
    ACTION_SP_SWITCH_KNOB_MODE("sp.switch_knob_mode", "switch knob mode",
            ModuleType.SOUNDPLAYER),

    /** Action for Show BPM */
    ACTION_SP_SHOW_BPM_IN_DISPLAY("sp.show_bpm_in_display",
            "show bpm in display", ModuleType.MIDI),

    /** parameters knob */
    ACTION_MIDI_KNOB("midi.knob", "parameters knob", ModuleType.MIDI),

    /** scroll in tree / table (file-)archive */
    ACTION_FA_SCROLL("fa.scroll", "scroll in filearchive", ModuleType.FILEARCHIVE),

    /** click parameters knob */
    ACTION_MIDI_KNOB_CLICK("midi.knob.click", "parameters knob click", ModuleType.MIDI),

    /** load selected file in player */
    ACTION_FA_LOAD_SELECTED_PLAYLIST_FILE("fa.load_selected_file",
            "load selected file in player", ModuleType.FILEARCHIVE),

    /** jogwheel pressed */
    ACTION_SP_JOGWHEEL_PRESSED("sp.jogwheel.pressed", "jogwheel pressed",
            ModuleType.SOUNDPLAYER),

    /** Time mode button in SP */
    ACTION_SP_TIME_BUTTON("sp.timemode_or_pitchbpm", "switch time mode or pitch/bpm",
            ModuleType.SOUNDPLAYER),

    /** switch function keys mode */
    ACTION_MIDI_SWITCH_FUNCTION_KEYS_MODE("midi.function_keys_mode",
            "switch function keys mode", ModuleType.MIDI),

    /** switch jog wheel mode */
    ACTION_MIDI_JOG_MODE(
            "midi.jog_mode",
            " switch jog wheel",
            ModuleType.MIDI),


    /**
     * back key state on or off.
     */
    ACTION_BACK_KEY_STATE("bks", "back key state", ModuleType.MIDI);

    /** lookup key. */
    private String lookupKey;



    /**
     * creates a midi action.
     *
     * @param lookup
     *            lookup key
     * @param description
     *            description text
     * @param _moduleType
     *            module the action belongs to
     */
    private MidiAction2(final String lookup, String description, ModuleType _moduleType) {
        this.lookupKey = lookup;

        if (description != null) {
            description.equals("");
        }
    }
}
