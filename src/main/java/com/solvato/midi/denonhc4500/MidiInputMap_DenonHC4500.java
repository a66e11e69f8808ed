/*
 * Builds the table that turns incoming MIDI messages from two decks into action keys, and rebuilds
 * it whenever the shared preferences change. createDefaultMap replaces the mappings HashMap and
 * fills it with MidiStroke keys. Most controls get one stroke per deck group, with leading
 * arguments 1,0 for one deck and 2,1 for the other. Many also get both a note-on and a note-off
 * stroke, so press and release reach the same action. Several groups depend on preference values
 * read at build time: pitch slider mode, pitch button mode, effects mode and each deck's function
 * keys mode.
 */
package com.solvato.midi.denonhc4500;

import java.util.HashMap;
import java.util.prefs.PreferenceChangeEvent;
import java.util.prefs.PreferenceChangeListener;

import solvato.ActionKeys;
import solvato.KeyMapBase;
import solvato.MidiStroke;

public class MidiInputMap_DenonHC4500 extends KeyMapBase implements PreferenceChangeListener {

    /**
     * Shared singleton: every getInstance call returns the same object, so every map built here
     * reads, and listens to, one preference store.
     */
    private MidiPreferences_DenonHC4500 prefs = MidiPreferences_DenonHC4500.getInstance();
    
    public MidiInputMap_DenonHC4500(String name) {
           super(name);   
           // Registration happens after super(name) has returned. From then on, each preference
           // change reaches preferenceChange and rebuilds the whole map.
           getPrefs().addPreferencesChangeListener(this);
    }
    
	/**
	 * Returns prefs, fetching the singleton first if the field is still null. Field initializers
	 * run only after the superclass constructor returns, so code reached during super(name) would
	 * otherwise see null here.
	 */
	public MidiPreferences_DenonHC4500 getPrefs()
    {
		if(prefs==null)
			prefs=MidiPreferences_DenonHC4500.getInstance();
	    
        return prefs;
    }

    @Override
    protected void createDefaultMap() {
        
        // Called only for its side effect. Later lines read prefs directly, and this makes sure
        // the field is set even if this method runs before field initialization.
        getPrefs();

        // A fresh HashMap drops every mapping from the previous build, so a rebuild after a mode
        // change keeps no entries from the old modes.
        mappings = new HashMap<>();
        
        // Strokes come in deck pairs with the same status and note number, here note 67. One uses
        // leading arguments 1,0 and the other 2,1.
        put(new MidiStroke(1,0,statusNoteOn,67), ActionKeys.ACTION_SP_PLAY);
        put(new MidiStroke(2,1,statusNoteOn,67), ActionKeys.ACTION_SP_PLAY);
        
        put(new MidiStroke(1,0,statusNoteOn,66), ActionKeys.ACTION_SP_CUE);
        put(new MidiStroke(2,1,statusNoteOn,66), ActionKeys.ACTION_SP_CUE);
                        
        // Pitch-bend strokes carry no note number. They differ only in their first argument and in
        // the deviceId field, which is set to 1 and 2 just below.
        MidiStroke pitch1 = new MidiStroke(0,statusPitchBend);
        MidiStroke pitch2 = new MidiStroke(1,statusPitchBend);

        pitch1.deviceId = 1;
        pitch2.deviceId = 2;
        
        // Only the value 1 turns both pitch sliders into volume controls. A stored 0, or any other
        // value, takes the else branch and maps them to the pitch fader.
        if (prefs.getPitchSliderMode() == 1) {
            put(pitch1, ActionKeys.ACTION_MIXER_VOLUME);
            put(pitch2, ActionKeys.ACTION_MIXER_VOLUME);
        } else {
            put(pitch1, ActionKeys.ACTION_SP_PITCH_FADER);
            put(pitch2, ActionKeys.ACTION_SP_PITCH_FADER);
        }
        
        // In mode 0, notes 8 and 9 register both note-on and note-off, so press and release both
        // reach the bend action. In mode 1 they register note-on only, so each press is one step
        // up or down. Any other value leaves notes 8 and 9 unmapped on both decks.
        int pitchButtonMode = getPrefs().getPitchButtonMode();
                        
        
        MidiStroke midiStroke1 = new MidiStroke(1,0,statusNoteOn,8);
        MidiStroke midiStroke1_1 = new MidiStroke(1,0,statusNoteOff,8);
                
        MidiStroke midiStroke2 = new MidiStroke(1,0,statusNoteOn,9);
        MidiStroke midiStroke2_1 = new MidiStroke(1,0,statusNoteOff,9);
        
        
        MidiStroke midiStroke3 = new MidiStroke(2,1,statusNoteOn,8);
        MidiStroke midiStroke3_1 = new MidiStroke(2,1,statusNoteOff,8);
                
        MidiStroke midiStroke4 = new MidiStroke(2,1,statusNoteOn,9);
        MidiStroke midiStroke4_1 = new MidiStroke(2,1,statusNoteOff,9);
        
        switch (pitchButtonMode) {
            case 0:
                put(midiStroke1, ActionKeys.ACTION_SP_PITCH_BEND_UP);
                put(midiStroke1_1, ActionKeys.ACTION_SP_PITCH_BEND_UP);
                
                put(midiStroke2, ActionKeys.ACTION_SP_PITCH_BEND_DOWN);
                put(midiStroke2_1, ActionKeys.ACTION_SP_PITCH_BEND_DOWN);
                
                put(midiStroke3, ActionKeys.ACTION_SP_PITCH_BEND_UP);
                put(midiStroke3_1, ActionKeys.ACTION_SP_PITCH_BEND_UP);
                
                put(midiStroke4, ActionKeys.ACTION_SP_PITCH_BEND_DOWN);
                put(midiStroke4_1, ActionKeys.ACTION_SP_PITCH_BEND_DOWN);
                
                break;
            case 1:
                put(midiStroke1, ActionKeys.ACTION_SP_PITCH_VALUE_UP);
                put(midiStroke2, ActionKeys.ACTION_SP_PITCH_VALUE_DOWN);
                
                
                put(midiStroke3, ActionKeys.ACTION_SP_PITCH_VALUE_UP);
                put(midiStroke4, ActionKeys.ACTION_SP_PITCH_VALUE_DOWN);
                
                break;
        }
                
        // Some strokes built in this area, such as deck one's note 55 and deck two's note 56, are
        // passed to put again further down with other actions. Those later calls run after these,
        // so the action a repeated stroke ends with depends on how put treats a key it already
        // holds.
        put(new MidiStroke(1,0,statusNoteOn,55), ActionKeys.ACTION_SP_SET_LOOP_IN);
        put(new MidiStroke(2,0,statusNoteOn,55), ActionKeys.ACTION_SP_SET_LOOP_IN);
                
        
        put(new MidiStroke(1,1,statusNoteOn,56), ActionKeys.ACTION_SP_SET_LOOP_OUT);
        put(new MidiStroke(2,1,statusNoteOn,56), ActionKeys.ACTION_SP_SET_LOOP_OUT);
        
        put(new MidiStroke(1,0,statusNoteOn,7), ActionKeys.ACTION_SP_SYNC_BPM);
        put(new MidiStroke(2,1,statusNoteOn,7), ActionKeys.ACTION_SP_SYNC_BPM);
        
        // Note 2 registers note-on only, so release sends nothing.
        put(new MidiStroke(1,0,statusNoteOn,2), Denon_MidiActions.ACTION_SP_SWITCH_KNOB_MODE);
        put(new MidiStroke(2,1,statusNoteOn,2), Denon_MidiActions.ACTION_SP_SWITCH_KNOB_MODE);
                
        
        MidiStroke midiStroke17 = new MidiStroke(1,0,statusNoteOn,18);
        MidiStroke midiStroke17_1 = new MidiStroke(2,1,statusNoteOn,18);
        MidiStroke midiStroke18 = new MidiStroke(1,0,statusNoteOn,19);
        MidiStroke midiStroke18_1 = new MidiStroke(2,1,statusNoteOn,19);
        
        MidiStroke midiStroke19 = new MidiStroke(1,0,statusNoteOn,20);
        MidiStroke midiStroke19_1 = new MidiStroke(2,1,statusNoteOn,20);
        
        // Effects mode 0 makes notes 18, 19 and 20 on both decks pick the flanger, cutoff or
        // resonance focus. Mode 1 puts crossfader left, centre and right on deck one's notes 18,
        // 19 and 20, and fading-mode switching on deck two's note 18. In mode 1 deck two's notes
        // 19 and 20 stay unmapped. Any other value maps none of these six strokes.
        int fxMode = prefs.getEffectsMode();
        
        switch (fxMode) {
            case 0:
                put(midiStroke17, ActionKeys.ACTION_MIXER_SET_FOCUS_TO_FLANGER);
                put(midiStroke17_1, ActionKeys.ACTION_MIXER_SET_FOCUS_TO_FLANGER);
                
                put(midiStroke18, ActionKeys.ACTION_MIXER_SET_FOCUS_TO_CUTOFF);
                put(midiStroke18_1, ActionKeys.ACTION_MIXER_SET_FOCUS_TO_CUTOFF);
                
                put(midiStroke19, ActionKeys.ACTION_MIXER_SET_FOCUS_TO_RESONANCE);
                put(midiStroke19_1, ActionKeys.ACTION_MIXER_SET_FOCUS_TO_RESONANCE);
                
                break;
            case 1:
                put(midiStroke17, ActionKeys.ACTION_MIXER_MOVE_CROSSFADER_TO_LEFT);
                put(midiStroke17_1, ActionKeys.ACTION_MIXER_SWITCH_FADINGMODES);
                                
                put(midiStroke18, ActionKeys.ACTION_MIXER_MOVE_CROSSFADER_TO_CENTER);
                
                
                put(midiStroke19, ActionKeys.ACTION_MIXER_MOVE_CROSSFADER_TO_RIGHT);
                
                break;
        }
        
                
        // The search buttons are notes 16 (forward) and 17 (backward). Each registers press and
        // release, so both edges reach the search action.
        MidiStroke midiStroke5 = new MidiStroke(1,0,statusNoteOn,16);
        MidiStroke midiStroke5_1 = new MidiStroke(1,0,statusNoteOff,16);
        
        put(midiStroke5,ActionKeys.ACTION_SP_SEARCH_FORWARD);
        put(midiStroke5_1,ActionKeys.ACTION_SP_SEARCH_FORWARD);
        
        MidiStroke midiStroke6 = new MidiStroke(1,0,statusNoteOn,17);
        MidiStroke midiStroke6_1 = new MidiStroke(1,0,statusNoteOff,17);
        
        put(midiStroke6,ActionKeys.ACTION_SP_SEARCH_BACKWARD);
        put(midiStroke6_1,ActionKeys.ACTION_SP_SEARCH_BACKWARD);
        
        MidiStroke midiStroke7 = new MidiStroke(2,1,statusNoteOn,16);
        MidiStroke midiStroke7_1 = new MidiStroke(2,1,statusNoteOff,16);
        
        put(midiStroke7,ActionKeys.ACTION_SP_SEARCH_FORWARD);
        put(midiStroke7_1,ActionKeys.ACTION_SP_SEARCH_FORWARD);
        
        MidiStroke midiStroke8 = new MidiStroke(2,1,statusNoteOn,17);
        MidiStroke midiStroke8_1 = new MidiStroke(2,1,statusNoteOff,17);
                
        put(midiStroke8,ActionKeys.ACTION_SP_SEARCH_BACKWARD);
        put(midiStroke8_1,ActionKeys.ACTION_SP_SEARCH_BACKWARD);
        
        // Control change 81 here and note 81 further down are separate strokes because their
        // status differs. This lets the wheel's turn and its press map to different actions.
        put(new MidiStroke(1,0,statusControlChange, 81),ActionKeys.ACTION_SP_JOGWHEEL);
        put(new MidiStroke(2,1,statusControlChange, 81),ActionKeys.ACTION_SP_JOGWHEEL);
        
        // On each deck the knob sends control change 84 when turned and note 40 on and off when
        // clicked. All of these map to the two knob actions.
        MidiStroke midiStroke22 = new MidiStroke(1,0,statusControlChange,84);
        MidiStroke midiStroke23 = new MidiStroke(2,1,statusControlChange,84);
        
        MidiStroke midiStroke22_1 = new MidiStroke(1,0,statusNoteOn,40);
        MidiStroke midiStroke22_2 = new MidiStroke(1,0,statusNoteOff,40);
        
        MidiStroke midiStroke23_1 = new MidiStroke(2,1,statusNoteOn,40);
        MidiStroke midiStroke23_2 = new MidiStroke(2,1,statusNoteOff,40);
        
        put(midiStroke22, Denon_MidiActions.ACTION_MIDI_KNOB);
        
        put(midiStroke23, Denon_MidiActions.ACTION_MIDI_KNOB);
        
        put(midiStroke22_1, Denon_MidiActions.ACTION_MIDI_KNOB_CLICK);
        
        put(midiStroke22_2, Denon_MidiActions.ACTION_MIDI_KNOB_CLICK);
        
        put(midiStroke23_1, Denon_MidiActions.ACTION_MIDI_KNOB_CLICK);
        put(midiStroke23_2, Denon_MidiActions.ACTION_MIDI_KNOB_CLICK);
        
        MidiStroke midiStroke36 = new MidiStroke(1,0,statusNoteOn,35);
        MidiStroke midiStroke37 = new MidiStroke(1,0,statusNoteOff,35);
        
        // The time button (note 35) registers press and release on both decks.
        put(midiStroke36, Denon_MidiActions.ACTION_SP_TIME_BUTTON);
        put(midiStroke37, Denon_MidiActions.ACTION_SP_TIME_BUTTON);
        
        MidiStroke midiStroke38 = new MidiStroke(2,1,statusNoteOn,35);
        MidiStroke midiStroke39 = new MidiStroke(2,1,statusNoteOff,35);
        
        put(midiStroke38, Denon_MidiActions.ACTION_SP_TIME_BUTTON);
        put(midiStroke39, Denon_MidiActions.ACTION_SP_TIME_BUTTON);
        
            
        // Note 38 registers note-on only, on both decks.
        put(new MidiStroke(1,0,statusNoteOn,38), Denon_MidiActions.ACTION_SP_SWITCH_SINGLE_TRACK);
        
        put(new MidiStroke(2,1,statusNoteOn,38), Denon_MidiActions.ACTION_SP_SWITCH_SINGLE_TRACK);
        
        
        // The function keys are notes 23, 24, 25, 32 and 33. On and off strokes are built here for
        // both decks, but which ones get registered depends on that deck's function keys mode
        // below.
        MidiStroke midiStroke24 = new MidiStroke(1,0,statusNoteOn,23);
        MidiStroke midiStroke24_1 = new MidiStroke(1,0,statusNoteOff,23);
        
        MidiStroke midiStroke24_2 = new MidiStroke(2,1,statusNoteOn,23);
        MidiStroke midiStroke24_3 = new MidiStroke(2,1,statusNoteOff,23);
        
        MidiStroke midiStroke25 = new MidiStroke(1,0,statusNoteOn,24);
        MidiStroke midiStroke25_1 = new MidiStroke(1,0,statusNoteOff,24);
        
        MidiStroke midiStroke25_2 = new MidiStroke(2,1,statusNoteOn,24);
        MidiStroke midiStroke25_3 = new MidiStroke(2,1,statusNoteOff,24);
        
        MidiStroke midiStroke26 = new MidiStroke(1,0,statusNoteOn,25);
        MidiStroke midiStroke26_1 = new MidiStroke(1,0,statusNoteOff,25);
        
        MidiStroke midiStroke26_2 = new MidiStroke(2,1,statusNoteOn,25);
        MidiStroke midiStroke26_3 = new MidiStroke(2,1,statusNoteOff,25);
        
        MidiStroke midiStroke27 = new MidiStroke(1,0,statusNoteOn,32);
        MidiStroke midiStroke27_1 = new MidiStroke(1,0,statusNoteOff,32);
        
        MidiStroke midiStroke27_2 = new MidiStroke(2,1,statusNoteOn,32);
        MidiStroke midiStroke27_3 = new MidiStroke(2,1,statusNoteOff,32);
        
        MidiStroke midiStroke28 = new MidiStroke(1,0,statusNoteOn,33);
        MidiStroke midiStroke28_1 = new MidiStroke(1,0,statusNoteOff,33);
        
        MidiStroke midiStroke28_2 = new MidiStroke(2,1,statusNoteOn,33);
        MidiStroke midiStroke28_3 = new MidiStroke(2,1,statusNoteOff,33);
        
        
        // Deck one reads function_keys_mode.1. Mode 0 maps only the note-on strokes, to cue points
        // 1 to 5. Mode 1 maps press and release to sample slots 1 to 5. Any other value leaves the
        // keys unmapped.
        switch (prefs.getFunctionKeysMode(1)) {
            case 0:
                
                System.out.println("FUNCTION_KEYS_MODE_CUE_POINTS");
                
                
                put(midiStroke24,Denon_MidiActions.ACTION_SP_LOAD_CUEPOINT_1);
                
                put(midiStroke25,Denon_MidiActions.ACTION_SP_LOAD_CUEPOINT_2);
                
                put(midiStroke26,Denon_MidiActions.ACTION_SP_LOAD_CUEPOINT_3);
                
                put(midiStroke27,Denon_MidiActions.ACTION_SP_LOAD_CUEPOINT_4);
                
                put(midiStroke28,Denon_MidiActions.ACTION_SP_LOAD_CUEPOINT_5);
                
                break;
                
            case 1:
                
                System.out.println("FUNCTION_KEYS_MODE_SAMPLEPLAYER");
                
                put(midiStroke24,ActionKeys.ACTION_SAMPLEPLAYER_SLOT_1);
                put(midiStroke24_1,ActionKeys.ACTION_SAMPLEPLAYER_SLOT_1);
                
                put(midiStroke25,ActionKeys.ACTION_SAMPLEPLAYER_SLOT_2);
                put(midiStroke25_1,ActionKeys.ACTION_SAMPLEPLAYER_SLOT_2);
                
                put(midiStroke26,ActionKeys.ACTION_SAMPLEPLAYER_SLOT_3);
                put(midiStroke26_1,ActionKeys.ACTION_SAMPLEPLAYER_SLOT_3);
                
                put(midiStroke27,ActionKeys.ACTION_SAMPLEPLAYER_SLOT_4);
                put(midiStroke27_1,ActionKeys.ACTION_SAMPLEPLAYER_SLOT_4);
                
                put(midiStroke28,ActionKeys.ACTION_SAMPLEPLAYER_SLOT_5);
                put(midiStroke28_1,ActionKeys.ACTION_SAMPLEPLAYER_SLOT_5);
                
                break;
        }
        
        // Deck two reads function_keys_mode.2 separately, so the two decks can be in different
        // modes. Its sample mode uses slots 6 to 10, so the decks address different slots.
        switch (prefs.getFunctionKeysMode(2)) {
            case 0:
                
                put(midiStroke24_2,Denon_MidiActions.ACTION_SP_LOAD_CUEPOINT_1);
                
                put(midiStroke25_2,Denon_MidiActions.ACTION_SP_LOAD_CUEPOINT_2);
                
                put(midiStroke26_2,Denon_MidiActions.ACTION_SP_LOAD_CUEPOINT_3);
                
                put(midiStroke27_2,Denon_MidiActions.ACTION_SP_LOAD_CUEPOINT_4);
                
                put(midiStroke28_2,Denon_MidiActions.ACTION_SP_LOAD_CUEPOINT_5);
                
                break;
                
            case 1:
                
                put(midiStroke24_2,ActionKeys.ACTION_SAMPLEPLAYER_SLOT_6);
                put(midiStroke24_3,ActionKeys.ACTION_SAMPLEPLAYER_SLOT_6);
                
                put(midiStroke25_2,ActionKeys.ACTION_SAMPLEPLAYER_SLOT_7);
                put(midiStroke25_3,ActionKeys.ACTION_SAMPLEPLAYER_SLOT_7);
                
                put(midiStroke26_2,ActionKeys.ACTION_SAMPLEPLAYER_SLOT_8);
                put(midiStroke26_3,ActionKeys.ACTION_SAMPLEPLAYER_SLOT_8);
                
                put(midiStroke27_2,ActionKeys.ACTION_SAMPLEPLAYER_SLOT_9);
                put(midiStroke27_3,ActionKeys.ACTION_SAMPLEPLAYER_SLOT_9);
                
                put(midiStroke28_2,ActionKeys.ACTION_SAMPLEPLAYER_SLOT_10);
                put(midiStroke28_3,ActionKeys.ACTION_SAMPLEPLAYER_SLOT_10);
                
                break;
        }
        
                    
        // These are the same strokes and action already registered for note 7 earlier in this
        // method.
        put(new MidiStroke(1,0,statusNoteOn,7), ActionKeys.ACTION_SP_SYNC_BPM);
        
        put(new MidiStroke(2,1,statusNoteOn,7), ActionKeys.ACTION_SP_SYNC_BPM);
        
        
        // Note 55 maps to auto DJ on deck one and to next on deck two, so the two decks get
        // different actions from the same button.
        put(new MidiStroke(1,0,statusNoteOn,55), ActionKeys.ACTION_MIXER_AUTODJ);
        
        put(new MidiStroke(2,1,statusNoteOn,55), ActionKeys.ACTION_MIXER_NEXT);
        
        
        put(new MidiStroke(1,0,statusNoteOn,56), ActionKeys.ACTION_SP_SET_LOOP_IN);
        
        put(new MidiStroke(2,1,statusNoteOn,56), ActionKeys.ACTION_SP_SET_LOOP_IN);
        
        
        
        put(new MidiStroke(1,0,statusNoteOn,57), ActionKeys.ACTION_SP_SET_LOOP_OUT);
        
        put(new MidiStroke(2,1,statusNoteOn,57), ActionKeys.ACTION_SP_SET_LOOP_OUT);
        
        
        put(new MidiStroke(1,0,statusNoteOn,64), ActionKeys.ACTION_SP_SET_LOOP_ACTIVATE);
        
        put(new MidiStroke(2,1,statusNoteOn,64), ActionKeys.ACTION_SP_SET_LOOP_ACTIVATE);
        
        
        // Note 5 registers press and release on both decks.
        MidiStroke midiStroke30 = new MidiStroke(1,0,statusNoteOn, 5);
        MidiStroke midiStroke30_1 = new MidiStroke(1,0,statusNoteOff, 5);
        
        MidiStroke midiStroke31 = new MidiStroke(2,1,statusNoteOn, 5);
        MidiStroke midiStroke31_1 = new MidiStroke(2,1,statusNoteOff, 5);
        
        put(midiStroke30, Denon_MidiActions.ACTION_PITCH_TIME_OR_RANGE);
        put(midiStroke30_1, Denon_MidiActions.ACTION_PITCH_TIME_OR_RANGE);
        
        put(midiStroke31, Denon_MidiActions.ACTION_PITCH_TIME_OR_RANGE);
        put(midiStroke31_1, Denon_MidiActions.ACTION_PITCH_TIME_OR_RANGE);
        
        
        // Note 4 (jog mode) registers note-on only.
        MidiStroke midiStroke32 = new MidiStroke(1,0,statusNoteOn, 4);
        
        MidiStroke midiStroke33 = new MidiStroke(2,1,statusNoteOn, 4);
        
        put(midiStroke32, Denon_MidiActions.ACTION_MIDI_JOG_MODE);
        put(midiStroke33, Denon_MidiActions.ACTION_MIDI_JOG_MODE);
        
        
        
        MidiStroke midiStroke34 = new MidiStroke(1,0,statusNoteOn, 54);
        
        MidiStroke midiStroke35 = new MidiStroke(2,1,statusNoteOn, 54);
        
        
        // Note 54 registers note-on only. Whatever mode it switches takes effect in this map only
        // after a preference change triggers a rebuild.
        put(midiStroke34, Denon_MidiActions.ACTION_MIDI_SWITCH_FUNCTION_KEYS_MODE);
        put(midiStroke35, Denon_MidiActions.ACTION_MIDI_SWITCH_FUNCTION_KEYS_MODE);
        
        
        new MidiStroke(1,0,statusNoteOn,37);
        new MidiStroke(2,1,statusNoteOn,37);
        
        MidiStroke midiStroke9 = new MidiStroke(1,0,statusNoteOn,36);
        MidiStroke midiStroke9_1 = new MidiStroke(2,1,statusNoteOn,36);
        
        // Note 36 registers note-on only, on both decks.
        put(midiStroke9, ActionKeys.ACTION_SP_ENABLE_CUE_SAVE_MODE);
        put(midiStroke9_1, ActionKeys.ACTION_SP_ENABLE_CUE_SAVE_MODE);

        
        // The back key (note 48) registers press and release, so its action sees both edges.
        MidiStroke midiStroke10 = new MidiStroke(1,0,statusNoteOn,48);
        MidiStroke midiStroke10_1 = new MidiStroke(1,0,statusNoteOff,48);
        
        MidiStroke midiStroke11 = new MidiStroke(2,1,statusNoteOn,48);
        MidiStroke midiStroke11_1 = new MidiStroke(2,1,statusNoteOff,48);
        
        
        put(midiStroke10,Denon_MidiActions.ACTION_BACK_KEY_STATE);
        put(midiStroke10_1,Denon_MidiActions.ACTION_BACK_KEY_STATE);
        
        put(midiStroke11,Denon_MidiActions.ACTION_BACK_KEY_STATE);
        put(midiStroke11_1,Denon_MidiActions.ACTION_BACK_KEY_STATE);
        
        
        MidiStroke midiStroke12 = new MidiStroke(1,0,statusNoteOn,81);
        MidiStroke midiStroke12_1 = new MidiStroke(1,0,statusNoteOff,81);
        
        MidiStroke midiStroke13 = new MidiStroke(2,1,statusNoteOn,81);
        MidiStroke midiStroke13_1 = new MidiStroke(2,1,statusNoteOff,81);
        
        put(midiStroke12,Denon_MidiActions.ACTION_SP_JOGWHEEL_PRESSED);
        put(midiStroke12_1,Denon_MidiActions.ACTION_SP_JOGWHEEL_PRESSED);
        
        put(midiStroke13,Denon_MidiActions.ACTION_SP_JOGWHEEL_PRESSED);
        put(midiStroke13_1,Denon_MidiActions.ACTION_SP_JOGWHEEL_PRESSED);
        
    }
    
    /**
     * Rebuilds the entire map on any change event, whichever key changed, so a new mode replaces
     * all the mappings at once.
     */
    @Override
    public void preferenceChange(PreferenceChangeEvent pce) {
            createDefaultMap();
    }
	
}
