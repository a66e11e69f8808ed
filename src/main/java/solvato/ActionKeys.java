/*
 * Enumerates named actions, each constant pairing a dotted string key with a display label and a
 * ModuleType that places it in a group: SOUNDPLAYER, SPECIAL, FILEARCHIVE, PLAYLIST, MIDI, GUI,
 * MIXER or SAMPLEPLAYER. The constructor runs once per constant when the enum class is
 * initialized, and stores only the key in a private field. Apart from the standard enum methods
 * the type has no behaviour of its own. Because it implements the empty Action2 interface, its
 * constants can be passed wherever an Action2 is expected.
 */
package solvato;

/**
 * Action2 declares nothing, so implementing it adds no methods to write; it only makes every
 * constant usable as an Action2 value.
 */
public enum ActionKeys implements Action2 {
	/**
	 * Each constant passes, in order, a dotted key, a display label and its ModuleType;
	 * ACTION_SP_PLAY, for example, stores "sp.play" as its key.
	 */
	ACTION_SP_PLAY("sp.play","play",ModuleType.SOUNDPLAYER),
	/**
	 * Direct play and direct play2 are separate constants with distinct keys; nothing in this enum
	 * links one to the other.
	 */
	ACTION_SP_DIRECT_PLAY("sp.directplay","direct play",ModuleType.SOUNDPLAYER),
	ACTION_SP_DIRECT_PLAY2("sp.directplay2","direct play2",ModuleType.SOUNDPLAYER),
	ACTION_SP_PAUSE("sp.pause","pause",ModuleType.SOUNDPLAYER),	
	/**
	 * "sp.cue" is a separate constant from "sp.cue.pressed" and "sp.cue.released" below, and the
	 * three keys are different strings.
	 */
	ACTION_SP_CUE("sp.cue","cue",ModuleType.SOUNDPLAYER),	
	ACTION_SP_ENCUE("sp.encue","encue",ModuleType.SOUNDPLAYER),		
	ACTION_SP_CUE_PRESSED("sp.cue.pressed","cue (pressed)",ModuleType.SOUNDPLAYER),
	ACTION_SP_CUE_RELEASED("sp.cue.released","cue (released)",ModuleType.SOUNDPLAYER),	
	ACTION_SP_JOGWHEEL("sp.jogwheel","jogwheel",ModuleType.SOUNDPLAYER),
	ACTION_SP_SET_LOOP_IN("sp.loop.in","loop in",ModuleType.SOUNDPLAYER),
	ACTION_SP_SET_LOOP_OUT("sp.loop.out","loop out",ModuleType.SOUNDPLAYER),
	ACTION_SP_SET_LOOP_ACTIVATE("sp.loop.activate","loop on/off",ModuleType.SOUNDPLAYER),
	ACTION_SP_TRACK_FORWARD("sp.track.forward","track forward",ModuleType.SOUNDPLAYER),
	ACTION_SP_TRACK_BACKWARD("sp.track.backward","track backward",ModuleType.SOUNDPLAYER),
	ACTION_SP_FRAMESEARCH_BACKWARD("sp.framesearch.backward","framesearch backward",ModuleType.SOUNDPLAYER),
	ACTION_SP_FRAMESEARCH_FORWARD("sp.framesearch.forward","framesearch forward",ModuleType.SOUNDPLAYER),
	ACTION_SP_SEARCH_BACKWARD("sp.search.backward","search backward",ModuleType.SOUNDPLAYER),
	ACTION_SP_SEARCH_FORWARD("sp.search.forward","search forward",ModuleType.SOUNDPLAYER),
	ACTION_SP_SEARCH("sp.search","search",ModuleType.SOUNDPLAYER),
	ACTION_SP_LOAD_SELECTED_FILE("sp.load_selected_file","load selected track",ModuleType.SOUNDPLAYER),
	ACTION_SP_PITCH_VALUE_UP("sp.pitch.value_up","pitch up",ModuleType.SOUNDPLAYER),
	ACTION_SP_PITCH_VALUE_DOWN("sp.pitch.value_down","pitch down",ModuleType.SOUNDPLAYER),
	ACTION_SP_PITCH_BEND_UP("sp.pitch.bend_up","pitch bend up",ModuleType.SOUNDPLAYER),
	ACTION_SP_PITCH_BEND_DOWN("sp.pitch.bend_down","pitch bend down",ModuleType.SOUNDPLAYER),
	ACTION_SP_PITCH_INCREMENTAL("sp.pitch.incremental","pitch (incremental)",ModuleType.SOUNDPLAYER),
	/**
	 * Its key starts with "soundplayer." rather than the "sp." prefix used by the SOUNDPLAYER keys
	 * around it, so a prefix test on "sp." would not match it.
	 */
	ACTION_SP_PITCH_SHOW_CONFIG_DIALOG("soundplayer.pitch.show_configdialog","show pitch config dialog",ModuleType.SOUNDPLAYER),
	ACTION_SP_PITCH_FADER("sp.pitch.fader","pitch fader",ModuleType.SOUNDPLAYER),
	ACTION_SP_PITCH_RESET("sp.pitch.reset","pitch fader reset",ModuleType.SOUNDPLAYER),
	ACTION_SP_SWITCH_PITCH_TIME("sp.switch_pitch_time","switch pitch-timestretching",ModuleType.SOUNDPLAYER),
	ACTION_SP_SYNC_BPM("sp.syncBPM","sync bpm",ModuleType.SOUNDPLAYER),
	ACTION_SP_BACK_TO_TOP("sp.back_to_top","back to beginning",ModuleType.SOUNDPLAYER),
	ACTION_SP_BREAK_AND_SPIN_UP("sp.break_and_spin_up","break / spin up",ModuleType.SOUNDPLAYER),
	ACTION_SP_PLAYLIST_MODE_ON_OFF("sp.playlistmode","playlist mode",ModuleType.SOUNDPLAYER),
	ACTION_SP_USE_NEXT_PITCHRANGE("sp.useNextPitchRange","use next pitch range",ModuleType.SOUNDPLAYER),
	ACTION_SP_ENABLE_CUE_SAVE_MODE("sp.enable_cue_save_mode","enable cue save mode",ModuleType.SOUNDPLAYER),
	
	/**
	 * The SPECIAL group starts here, and its keys use the "spc." prefix.
	 */
	ACTION_SPECIAL_SEARCH_FORWARD_AND_OPEN_TREE("spc.search_forward_and_open_tree","search forward / open tree",ModuleType.SPECIAL),
	ACTION_SPECIAL_SEARCH_BACKWARD_AND_CLOSE_TREE("spc.search_forward_and_close_tree","search forward / close tree",ModuleType.SPECIAL),
	ACTION_SPECIAL_SEARCH_FORWARD_AND_ADD_FILE_TO_PLAYLIST("spc.search_forward_and_add_file_to_playlist","search forward / add to playlist",ModuleType.SPECIAL),
	ACTION_SPECIAL_SEARCH_BACKWARD_AND_ADD_FILE_TO_PLAYLIST("spc.search_backward_and_add_file_to_playlist","search backward / add to playlist",ModuleType.SPECIAL),
	/**
	 * Despite its SPECIAL name, this constant passes ModuleType.SOUNDPLAYER and an "sp." key, so
	 * it belongs to the sound player group.
	 */
	ACTION_SPECIAL_SWITCH_FOCUS_TABLE("sp.switch_focus_table","switch focus table",ModuleType.SOUNDPLAYER),
	
	/**
	 * File archive actions, all with the "fa." prefix and ModuleType.FILEARCHIVE.
	 */
	ACTION_FA_OPEN_OR_CLOSE_SELECTED_GROUP("fa.open_or_close_selected_group","open or close selected group",ModuleType.FILEARCHIVE),
	ACTION_FA_OPEN_SELECTED_GROUP("fa.open_selected_group","open selected group",ModuleType.FILEARCHIVE),
	ACTION_FA_CLOSE_SELECTED_GROUP("fa.close_selected_group","close selected group",ModuleType.FILEARCHIVE),
	ACTION_FA_ADD_TO_PLAYLIST("fa.add_to_playlist","add to playlist",ModuleType.FILEARCHIVE),
	
	/**
	 * "pl.load_selected_file" is a different key from the sound player's "sp.load_selected_file"
	 * above, so the two load actions stay distinct.
	 */
	ACTION_PL_LOAD_SELECTED_PLAYLIST_FILE("pl.load_selected_file","load selected file",ModuleType.PLAYLIST),
	ACTION_PL_SCROLL("pl.scroll","scroll in playlists",ModuleType.PLAYLIST),
	ACTION_PL_SELECT_NEXT_ROW_IN_FOCUSED_PLAYLIST("pl.select_next_row_in_focused_playlist","select next row in focused playlist",ModuleType.PLAYLIST),
	ACTION_PL_SELECT_PREVIOUS_ROW_IN_FOCUSED_PLAYLIST("pl.select_next_row_in_focused_playlist","select previous row in focused playlist",ModuleType.PLAYLIST),
	ACTION_PL_MOVE_SELECTED_FILES_TO_OTHER_PLAYLIST("pl.move_files_to_other_plst","move selected files to other playlist",ModuleType.PLAYLIST),
	
	
	/**
	 * MIDI actions, keyed with the "midi." prefix.
	 */
	ACTION_MIDI_CHANGE_CONSOLE_MODE("midi.change_console_mode","change console mode",ModuleType.MIDI),
	ACTION_MIDI_USE_FA_MODE("midi.useFAMode","use midi mode filearchive",ModuleType.MIDI),
	ACTION_MIDI_CHANGE_THREE_BUTTONS_MODE("midi.change_three_buttons_mode","switch fx-cue-loop",ModuleType.MIDI),
	/**
	 * These two pass an empty description, the case the constructor's check looks for;
	 * construction still completes as it does for any other constant.
	 */
	ACTION_MIDI_CHOOSE_EFFECTS_FOR_PLAYER1("midi.choose_effects_for_player1","",ModuleType.MIDI),
	ACTION_MIDI_CHOOSE_EFFECTS_FOR_PLAYER2("midi.choose_effects_for_player2","",ModuleType.MIDI),
	
	/**
	 * GUI actions, keyed with the "gui." prefix and ModuleType.GUI.
	 */
	ACTION_GUI_MOUSE_X("gui.mouse_x","mouse x",ModuleType.GUI),
	ACTION_GUI_MOUSE_Y("gui.mouse_y","mouse x",ModuleType.GUI),
	ACTION_GUI_SHOW_MENU("gui.show_menu","show menu",ModuleType.GUI),
	ACTION_GUI_CHANGE_TOOLSWITCHPANEL("gui.change_toolswitchpanel","switch mixer/filearchive/master",ModuleType.GUI),
	ACTION_GUI_SHOW_MIXER("gui.show_mixer","show mixer",ModuleType.GUI),
	ACTION_GUI_SHOW_FILEARCHIVE("gui.show_filearchive","show filearchive",ModuleType.GUI),
	ACTION_GUI_CHANGE_PLAYER_FOCUS("gui.change_player_focus","change player focus",ModuleType.GUI),
	ACTION_GUI_SET_PLAYER_FOCUS_TO_PLAYER1("gui.set_player_focus_to_player1","focus player1",ModuleType.GUI),
	ACTION_GUI_SET_PLAYER_FOCUS_TO_PLAYER2("gui.set_player_focus_to_player2","focus player2",ModuleType.GUI),
	
	/**
	 * Group membership comes from the third argument, not from position in the list: this MIDI
	 * constant is declared after the GUI block, so its ordinal does not sit next to the other MIDI
	 * constants.
	 */
	ACTION_MIDI_JOG_MODE("midi.jog_mode"," switch jog wheel",ModuleType.MIDI),

	/**
	 * Mixer actions start here, all passing ModuleType.MIXER.
	 */
	ACTION_MIXER_NEXT("mixer.next","Next Song",ModuleType.MIXER),
	ACTION_MIXER_AUTODJ("mixer.autodj","Auto DJ on/off",ModuleType.MIXER),
    
   	/**
   	 * Its key is "mixer.talkover.manual", while ACTION_MIXER_MANUAL_TALKOVER further down uses
   	 * "mixer.manualTalkOver"; the two are separate constants with different keys.
   	 */
   	ACTION_MIXER_TALKOVER_MANUAL("mixer.talkover.manual","Talkover on/off",ModuleType.MIXER),
    
    ACTION_MIXER_MUTE("mixer.mute","mute on/off",ModuleType.MIXER),
    ACTION_MIXER_GAIN("mixer.gain","gain",ModuleType.MIXER),
    ACTION_MIXER_EQ_HIGH("mixer.eq.high","eq high",ModuleType.MIXER),
    ACTION_MIXER_EQ_MID("mixer.eq.mid","eq mid",ModuleType.MIXER),
    ACTION_MIXER_EQ_LOW("mixer.eq.low","eq low",ModuleType.MIXER),
    ACTION_MIXER_VOLUME("mixer.volume","player volume",ModuleType.MIXER),		
	ACTION_MIXER_VOLUME_INCREMENTAL("mixer.volume.incremental","player volume (incremental)",ModuleType.MIXER),	
    ACTION_MIXER_CROSSFADER("mixer.crossfader","crossfader",ModuleType.MIXER),		
	ACTION_MIXER_EQ_HIGH_KILL("mixer.eq.high.kill","eq high kill",ModuleType.MIXER),	
    ACTION_MIXER_EQ_MID_KILL("mixer.eq.mid.kill","eq mid kill",ModuleType.MIXER),	
    ACTION_MIXER_EQ_LOW_KILL("mixer.eq.low.kill","eq low kill",ModuleType.MIXER),
    ACTION_MIXER_MONITOR_ONOFF("mixer.mon.onoff","monitor on/off",ModuleType.MIXER),
    ACTION_MIXER_PFL_MIX("mixer.pflMix","Monitor Mix Ratio",ModuleType.MIXER),
    ACTION_MIXER_PAN("mixer.pan","pan",ModuleType.MIXER),
    ACTION_MIXER_SOURCE("mixer.source","source button",ModuleType.MIXER),
    
    /**
     * A separate constant from ACTION_MIXER_TALKOVER_MANUAL, with its own key string.
     */
    ACTION_MIXER_MANUAL_TALKOVER("mixer.manualTalkOver","talkover on/off",ModuleType.MIXER),
    
    ACTION_MIXER_EFFECTS_CUTOFF("mixer.effects.cutoff","cutoff",ModuleType.MIXER),
	ACTION_MIXER_EFFECTS_CUTOFF_ONOFF("mixer.effects.cutoff_onoff","cutoff on/off",ModuleType.MIXER),
	ACTION_MIXER_EFFECTS_RESONANCE("mixer.effects.resonance","resonance",ModuleType.MIXER),
	ACTION_MIXER_EFFECTS_RESONANCE_ONOFF("mixer.effects.resonance_onoff","resonance on/off",ModuleType.MIXER),
	ACTION_MIXER_EFFECTS_FLANGER("mixer.effects.flanger","flanger",ModuleType.MIXER),
	/**
	 * The key uses "mixer.effect." (singular), while the cutoff, resonance and flanger keys above
	 * use "mixer.effects.".
	 */
	ACTION_MIXER_EFFECTS_FLANGER_ONOFF("mixer.effect.flanger_onoff","flanger on/off",ModuleType.MIXER),
    
	/**
	 * The master volume and master gain keys live under "mixer.master."; the player-level gain and
	 * volume use "mixer.gain" and "mixer.volume".
	 */
	ACTION_MIXER_MASTER_VOLUME("mixer.master.volume","master volume",ModuleType.MIXER),
	ACTION_MIXER_EFFECTS_ONOFF("mixer.effects.onoff","active effect on/off",ModuleType.MIXER),
	ACTION_MIXER_MASTER_GAIN("mixer.master.gain","master gain",ModuleType.MIXER),	
	ACTION_MIXER_CONTROL_EFFECTS("mixer.control_effects","control effects",ModuleType.MIXER),
	ACTION_MIXER_SET_FOCUS_TO_FLANGER("mixer.set_focus_to_flanger","focus flanger",ModuleType.MIXER),
	ACTION_MIXER_SET_FOCUS_TO_CUTOFF("mixer.set_focus_to_cutoff","focus cutoff",ModuleType.MIXER),
	ACTION_MIXER_SET_FOCUS_TO_RESONANCE("mixer.set_focus_to_res","focus resonance",ModuleType.MIXER),
	ACTION_MIXER_SWITCH_FADINGMODES("mixer.switch_fm","switch fading modes",ModuleType.MIXER),
	/**
	 * Three constants, one per crossfader position (left, center, right), each with its own key,
	 * separate from the continuous "mixer.crossfader" action.
	 */
	ACTION_MIXER_MOVE_CROSSFADER_TO_LEFT("mixer.crossfader_left","move crossfader to left",ModuleType.MIXER),
	ACTION_MIXER_MOVE_CROSSFADER_TO_CENTER("mixer.crossfader_center","move crossfader to center",ModuleType.MIXER),
	ACTION_MIXER_MOVE_CROSSFADER_TO_RIGHT("mixer.crossfader_right","move crossfader to right",ModuleType.MIXER),
	
	/**
	 * Sixteen sample slots numbered 1 to 16 in both key and label. They share the "sp." key prefix
	 * with the sound player but pass ModuleType.SAMPLEPLAYER.
	 */
	ACTION_SAMPLEPLAYER_SLOT_1("sp.slot1","slot 1",ModuleType.SAMPLEPLAYER),
	ACTION_SAMPLEPLAYER_SLOT_2("sp.slot2","slot 2",ModuleType.SAMPLEPLAYER),
	ACTION_SAMPLEPLAYER_SLOT_3("sp.slot3","slot 3",ModuleType.SAMPLEPLAYER),
	ACTION_SAMPLEPLAYER_SLOT_4("sp.slot4","slot 4",ModuleType.SAMPLEPLAYER),
	ACTION_SAMPLEPLAYER_SLOT_5("sp.slot5","slot 5",ModuleType.SAMPLEPLAYER),
	ACTION_SAMPLEPLAYER_SLOT_6("sp.slot6","slot 6",ModuleType.SAMPLEPLAYER),
	ACTION_SAMPLEPLAYER_SLOT_7("sp.slot7","slot 7",ModuleType.SAMPLEPLAYER),
	ACTION_SAMPLEPLAYER_SLOT_8("sp.slot8","slot 8",ModuleType.SAMPLEPLAYER),
	ACTION_SAMPLEPLAYER_SLOT_9("sp.slot9","slot 9",ModuleType.SAMPLEPLAYER),
	ACTION_SAMPLEPLAYER_SLOT_10("sp.slot10","slot 10",ModuleType.SAMPLEPLAYER),
	ACTION_SAMPLEPLAYER_SLOT_11("sp.slot11","slot 11",ModuleType.SAMPLEPLAYER),
	ACTION_SAMPLEPLAYER_SLOT_12("sp.slot12","slot 12",ModuleType.SAMPLEPLAYER),
	ACTION_SAMPLEPLAYER_SLOT_13("sp.slot13","slot 13",ModuleType.SAMPLEPLAYER),
	ACTION_SAMPLEPLAYER_SLOT_14("sp.slot14","slot 14",ModuleType.SAMPLEPLAYER),
	ACTION_SAMPLEPLAYER_SLOT_15("sp.slot15","slot 15",ModuleType.SAMPLEPLAYER),
	ACTION_SAMPLEPLAYER_SLOT_16("sp.slot16","slot 16",ModuleType.SAMPLEPLAYER),

	/**
	 * The key uses a "hercules." prefix, yet the constant passes ModuleType.SOUNDPLAYER, so its
	 * group is set by the third argument, not by the key.
	 */
	ACTION_HERCULES_VOLUME_KNOB("hercules.volume","volume",ModuleType.SOUNDPLAYER),	
	ACTION_SWITCH_SAMPLE_CUE_MODE("sp.sw_eff","switch effects mode",ModuleType.SOUNDPLAYER),
	/**
	 * Six cue point loaders numbered 1 to 6 in key and label, all in the SOUNDPLAYER group.
	 */
	ACTION_SP_LOAD_CUEPOINT_1("sp.load_cp_1","load cue point 1",ModuleType.SOUNDPLAYER),
	ACTION_SP_LOAD_CUEPOINT_2("sp.load_cp_2","load cue point 2",ModuleType.SOUNDPLAYER),
	ACTION_SP_LOAD_CUEPOINT_3("sp.load_cp_3","load cue point 3",ModuleType.SOUNDPLAYER),
	ACTION_SP_LOAD_CUEPOINT_4("sp.load_cp_4","load cue point 4",ModuleType.SOUNDPLAYER),
	ACTION_SP_LOAD_CUEPOINT_5("sp.load_cp_5","load cue point 5",ModuleType.SOUNDPLAYER),
	ACTION_SP_LOAD_CUEPOINT_6("sp.load_cp_6","load cue point 6",ModuleType.SOUNDPLAYER),

	/**
	 * The semicolon ends the constant list. Java requires it here because a field and a
	 * constructor follow; leaving it out would not compile.
	 */
	;
	
	/**
	 * Only the constructor assigns this field, and being private it cannot be set from outside the
	 * enum, so each constant keeps the key it was declared with.
	 */
	private String key;
	
	/**
	 * Runs once for each constant, in declaration order, during class initialization. Enum
	 * constructors cannot be called from other code, so the list above is the complete set of
	 * instances.
	 */
	private ActionKeys(String key,String description,ModuleType moduleType) {
		// Every constant above passes a non-null string literal here, so no instance ends up with
		// a null key.
		this.key = key;
		// the description is only checked, not kept
		if (description != null && description.equals("")) {
		}
	}

}
