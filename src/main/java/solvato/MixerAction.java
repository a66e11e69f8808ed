/*
 * Declares extra MIDI-triggered actions that the key maps can bind to strokes alongside
 * ActionKeys, since both implement Action2. Each constant is built from an identifier key, a
 * readable description and the ModuleType it belongs to, such as sound player, file archive or
 * MIDI. Every key string in the list is distinct.
 */
package solvato;

public enum MixerAction implements Action2 {
	ACTION_SP_TIME_MODE("sp.time_mode", "time mode", ModuleType.SOUNDPLAYER), //$NON-NLS-1$ //$NON-NLS-2$
	ACTION_SP_SWITCH_SINGLE_TRACK("sp.single_tracks", "single / tracks", ModuleType.SOUNDPLAYER), //$NON-NLS-1$ //$NON-NLS-2$
	ACTION_SP_LOAD_CUEPOINT_1("sp.load_cp_1", "load cue point 1", ModuleType.SOUNDPLAYER), //$NON-NLS-1$ //$NON-NLS-2$
	ACTION_SP_LOAD_CUEPOINT_2("sp.load_cp_2", "load cue point 2", ModuleType.SOUNDPLAYER), //$NON-NLS-1$ //$NON-NLS-2$
	ACTION_SP_LOAD_CUEPOINT_3("sp.load_cp_3", "load cue point 3", ModuleType.SOUNDPLAYER), //$NON-NLS-1$ //$NON-NLS-2$
	ACTION_SP_LOAD_CUEPOINT_4("sp.load_cp_4", "load cue point 4", ModuleType.SOUNDPLAYER), //$NON-NLS-1$ //$NON-NLS-2$
	ACTION_SP_LOAD_CUEPOINT_5("sp.load_cp_5", "load cue point 5", ModuleType.SOUNDPLAYER), //$NON-NLS-1$ //$NON-NLS-2$
	ACTION_SP_LOAD_CUEPOINT_6("sp.load_cp_6", "load cue point 6", ModuleType.SOUNDPLAYER), //$NON-NLS-1$ //$NON-NLS-2$
	ACTION_PITCH_TIME_OR_RANGE("sp_ptor", "switch pitch/time or pitch range", ModuleType.SOUNDPLAYER),
	ACTION_FA_ENABLE_TREE_MODE("fa.enable_treemode", "enable tree mode", ModuleType.FILEARCHIVE),
	ACTION_FA_SWITCH_TREE_TABLE_MODE("fa.switch_tree_table_mode", "switch tree/table mode", ModuleType.FILEARCHIVE),
	ACTION_SP_SWITCH_KNOB_MODE("sp.switch_knob_mode", "switch knob mode", ModuleType.SOUNDPLAYER),
	ACTION_SP_SHOW_BPM_IN_DISPLAY("sp.show_bpm_in_display", "show bpm in display", ModuleType.MIDI),
	ACTION_MIDI_KNOB("midi.knob", "parameters knob", ModuleType.MIDI), //$NON-NLS-1$ //$NON-NLS-2$
	ACTION_FA_SCROLL("fa.scroll", "scroll in filearchive", ModuleType.FILEARCHIVE),
	ACTION_MIDI_KNOB_CLICK("midi.knob.click", "parameters knob click", ModuleType.MIDI), //$NON-NLS-1$ //$NON-NLS-2$
	ACTION_FA_LOAD_SELECTED_PLAYLIST_FILE("fa.load_selected_file", "load selected file in player", ModuleType.FILEARCHIVE), //$NON-NLS-1$ //$NON-NLS-2$
	ACTION_SP_JOGWHEEL_PRESSED("sp.jogwheel.pressed", "jogwheel pressed", ModuleType.SOUNDPLAYER),
	ACTION_SP_TIME_BUTTON("sp.timemode_or_pitchbpm", "switch time mode or pitch/bpm", ModuleType.SOUNDPLAYER),

	ACTION_MIDI_SWITCH_FUNCTION_KEYS_MODE("midi.function_keys_mode", "switch function keys mode", ModuleType.MIDI), //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * Bound by AmericanAudioKeyMap to note-on 54 for both stroke pairs.
	 */
	ACTION_MIDI_JOG_MODE("midi.jog_mode", " switch jog wheel", ModuleType.MIDI), //$NON-NLS-1$ //$NON-NLS-2$

	ACTION_BACK_KEY_STATE("bks", "back key state", ModuleType.MIDI); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * Identifier string for the action; it is the only constructor argument kept on the constant.
	 */
	private String key;

    /**
     * Enum constructors are implicitly private, so the constants listed above are the only
     * instances.
     */
    MixerAction(String key, String description, ModuleType moduleType) {
		this.key = key;
		if (description != null) {
			description.equals(""); //$NON-NLS-1$
		}
	}
}
