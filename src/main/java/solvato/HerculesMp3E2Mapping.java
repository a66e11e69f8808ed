/*
 * Builds the table that maps MIDI strokes from a Hercules DJ Console MP3 e2 to application
 * actions. A stroke with leading value 1 belongs to the left deck and one with 2 to the right
 * deck, as the sampler comments below label them. A stroke without that value is a shared control.
 * The constructor registers with the preferences singleton. Each reported preference change calls
 * createDefaultMap, which discards the old map and builds a new one. The sample cue mode
 * preference, read on every rebuild, decides whether the eight pad buttons play sample slots or
 * load cue points.
 */
package solvato;

import com.solvato.midi.herculesdjconsole.MidiPreferences_HerculesConsole;

import java.util.HashMap;
import java.util.prefs.PreferenceChangeEvent;
import java.util.prefs.PreferenceChangeListener;

/**
	Keymap for Hercules DJ Console for MP3 E2
*/
public final class HerculesMp3E2Mapping extends KeyMapBase implements PreferenceChangeListener
{
	/**
	 * Preferences singleton, cached so createDefaultMap can reach it.
	 */
	private MidiPreferences_HerculesConsole preferences;

	public HerculesMp3E2Mapping(
		String newID)
	{
		super(newID);
		MidiPreferences_HerculesConsole.getInstance();
		preferences = MidiPreferences_HerculesConsole.getInstance();		
		// After registration, every change reported by the preferences object rebuilds the whole
		// map through preferenceChange.
		MidiPreferences_HerculesConsole.getInstance().addPreferencesChangeListener(this);
	}


	@Override
	protected final void createDefaultMap()
	{
		// Covers the case where this runs before the constructor body has assigned preferences.
		if(preferences==null)
			preferences = MidiPreferences_HerculesConsole.getInstance();
		HerculesMp3E2Mapping keymap = this;
		MidiPreferences_HerculesConsole props	= preferences;

		// A fresh map drops all earlier bindings. Without it, a rebuild after switching cue mode
		// would keep the old pad bindings next to the new ones.
		keymap.mappings = new HashMap<>(); 
		
		// For each button, the right deck's note is 20 above the left deck's. For example, play is
		// 15 and 35, cue is 14 and 34, pitch bend up is 11 and 31, and the pads are 1 to 4 and 21
		// to 24.
		keymap.put(	new MidiStroke(
					1, 
					0,
					keymap.statusNoteOn,
					15),
				ActionKeys.ACTION_SP_PLAY
				);
		keymap.put(	new MidiStroke(
					2, 
					0,
					keymap.statusNoteOn,
					35),
				ActionKeys.ACTION_SP_PLAY
				);
		keymap.put(	new MidiStroke(
					1, 
					0,
					keymap.statusNoteOn,
					14),
				ActionKeys.ACTION_SP_CUE
				);
		keymap.put(	new MidiStroke(
					2, 
					0,
					keymap.statusNoteOn,
					34),
				ActionKeys.ACTION_SP_CUE
				);
				
		// fader
		MidiStroke leftVolume1 = new MidiStroke(
					1, 
					0,
					keymap.statusControlChange,
					52);
				
		MidiStroke rightVolume1 = new MidiStroke(
					2, 
					0,
					keymap.statusControlChange,
					57);


		// The volume faders send control change 52 (left) and 57 (right). The knobs 50 and 51
		// below move pitch incrementally, and no absolute pitch fader is bound.
		keymap.put(leftVolume1, ActionKeys.ACTION_MIXER_VOLUME);
		keymap.put(rightVolume1,ActionKeys.ACTION_MIXER_VOLUME);

		//knobs
		MidiStroke leftTune1 = new MidiStroke(
					1, 
					0,
					keymap.statusControlChange,
					50);
				
		MidiStroke rightTune1 = new MidiStroke(
					2, 
					0,
					keymap.statusControlChange,
					51);
					
		keymap.put(leftTune1, ActionKeys.ACTION_SP_PITCH_INCREMENTAL);
		keymap.put(rightTune1,ActionKeys.ACTION_SP_PITCH_INCREMENTAL);
						
		keymap.put(	new MidiStroke(
					1, 
					0,
					keymap.statusNoteOn,
					11),
				ActionKeys.ACTION_SP_PITCH_BEND_UP
				);
		// Note-off is bound to the same action as note-on, so pitch bend up receives both the
		// press and the release of the button.
		keymap.put(	new MidiStroke(
					1, 
					0,
					keymap.statusNoteOff,
					11),
				ActionKeys.ACTION_SP_PITCH_BEND_UP
				);
		keymap.put(	new MidiStroke(
					1, 
					0,
					keymap.statusNoteOn,
					10),
				ActionKeys.ACTION_SP_PITCH_BEND_DOWN
				);
		keymap.put(	new MidiStroke(
					1, 
					0,
					keymap.statusNoteOff,
					10),
				ActionKeys.ACTION_SP_PITCH_BEND_DOWN
				);

		keymap.put(	new MidiStroke(
					2, 
					0,
					keymap.statusNoteOn,
					31),
				ActionKeys.ACTION_SP_PITCH_BEND_UP
				);
		keymap.put(	new MidiStroke(
					2, 
					0,
					keymap.statusNoteOff,
					31),
				ActionKeys.ACTION_SP_PITCH_BEND_UP
				);
		keymap.put(	new MidiStroke(
					2, 
					0,
					keymap.statusNoteOn,
					30),
				ActionKeys.ACTION_SP_PITCH_BEND_DOWN
				);
		keymap.put(	new MidiStroke(
					2, 
					0,
					keymap.statusNoteOff,
					30),
				ActionKeys.ACTION_SP_PITCH_BEND_DOWN
				);
		
		
		//Platter
		keymap.put(	new MidiStroke(
					1, 
					0,
					keymap.statusNoteOn,
					13),
				ActionKeys.ACTION_SP_SEARCH_FORWARD
				);
		// As with pitch bend, search forward and backward receive both press and release.
		keymap.put(	new MidiStroke(
					1, 
					0,
					keymap.statusNoteOff,
					13),
				ActionKeys.ACTION_SP_SEARCH_FORWARD
				);
								
		keymap.put(	new MidiStroke(
					1, 
					0,
					keymap.statusNoteOn,
					12),
				ActionKeys.ACTION_SP_SEARCH_BACKWARD
				);
 
		keymap.put(	new MidiStroke(
					1, 
					0,
					keymap.statusNoteOff,
					12),
				ActionKeys.ACTION_SP_SEARCH_BACKWARD
				);
 
		keymap.put(	new MidiStroke(
					2, 
					0,
					keymap.statusNoteOn,
					33),
				ActionKeys.ACTION_SP_SEARCH_FORWARD
				);
		keymap.put(	new MidiStroke(
					2, 
					0,
					keymap.statusNoteOff,
					33),
				ActionKeys.ACTION_SP_SEARCH_FORWARD
				);
								
		keymap.put(	new MidiStroke(
					2, 
					0,
					keymap.statusNoteOn,
					32),
				ActionKeys.ACTION_SP_SEARCH_BACKWARD
				);
 
		keymap.put(	new MidiStroke(
					2, 
					0,
					keymap.statusNoteOff,
					32),
				ActionKeys.ACTION_SP_SEARCH_BACKWARD
				);

		
		//load file
		keymap.put(	new MidiStroke(
					1, 
					0,
					keymap.statusNoteOn,					
					17),
				ActionKeys.ACTION_SP_LOAD_SELECTED_FILE
				);
				
		// Load is bound on note-on only, so releasing the button sends nothing to an action.
		keymap.put(	new MidiStroke(
					2, 
					0,
					keymap.statusNoteOn,					
					37),
				ActionKeys.ACTION_SP_LOAD_SELECTED_FILE
				);				
		//eq
		keymap.put(	new MidiStroke(
					1,
					0,
					keymap.statusControlChange,
					53),
				ActionKeys.ACTION_MIXER_EQ_HIGH
				);
		// The EQ knobs run left 53, 54, 55 and right 58, 59, 60 for high, mid and low.
		keymap.put(	new MidiStroke(
					2, 
					0,
					keymap.statusControlChange,
					58),
				ActionKeys.ACTION_MIXER_EQ_HIGH
				);
				
		keymap.put(	new MidiStroke(
					1, 
					0,
					keymap.statusControlChange,
					54),
				ActionKeys.ACTION_MIXER_EQ_MID
				);
		keymap.put(	new MidiStroke(
					2, 
					0,
					keymap.statusControlChange,
					59),
				ActionKeys.ACTION_MIXER_EQ_MID
				);
				
		keymap.put(	new MidiStroke(
					1, 
					0,
					keymap.statusControlChange,
					55),
				ActionKeys.ACTION_MIXER_EQ_LOW
				);
		keymap.put(	new MidiStroke(
					2, 
					0,
					keymap.statusControlChange,
					60),
				ActionKeys.ACTION_MIXER_EQ_LOW
				);

		//crossfader
		keymap.put(	new MidiStroke(
					0,
					keymap.statusControlChange,
					56),
				ActionKeys.ACTION_MIXER_CROSSFADER
				);
		
		//cue
		keymap.put(	new MidiStroke(
					1,
					0,
					keymap.statusNoteOn,					
					16),
				ActionKeys.ACTION_MIXER_MONITOR_ONOFF
				);
				
		// The monitor toggle is on note-on only: left 16, right 36.
		keymap.put(	new MidiStroke(
					2, 
					0,
					keymap.statusNoteOn,					
					36),
				ActionKeys.ACTION_MIXER_MONITOR_ONOFF
				);				

		//SYNC
		keymap.put(	new MidiStroke(
					1,
					0,
					keymap.statusNoteOn,					
					18),
				ActionKeys.ACTION_SP_SYNC_BPM
				);
				
		keymap.put(	new MidiStroke(
					2, 
					0,
					keymap.statusNoteOn,					
					38),
				ActionKeys.ACTION_SP_SYNC_BPM
				);				

		keymap.put(	new MidiStroke(
					1,
					0,
					keymap.statusNoteOn,	
					19),
				ActionKeys.ACTION_SP_SWITCH_PITCH_TIME
				);
		keymap.put(	new MidiStroke(
					2,
					0,
					keymap.statusNoteOn,	
					39),
				ActionKeys.ACTION_SP_SWITCH_PITCH_TIME
				);
				
		//AutoDJ
		keymap.put(	new MidiStroke(
					1,
					0,
					keymap.statusNoteOn,	
					46),
				ActionKeys.ACTION_MIXER_AUTODJ
				);
		
		// Right-deck note 45 is bound to ACTION_MIXER_NEXT, while left-deck note 46 goes to
		// AutoDJ.
		keymap.put(	new MidiStroke(
					2,
					0,
					keymap.statusNoteOn,	
					45),
				ActionKeys.ACTION_MIXER_NEXT
				);
			
		//MIDI Controller
		// interface interactions
		keymap.put(	new MidiStroke(
					1,
					0,
					keymap.statusNoteOn,
					9),
				ActionKeys.ACTION_SWITCH_SAMPLE_CUE_MODE
				);

		// sampler - cue sample
		MidiStroke sampler1_down	= new MidiStroke(1,0,keymap.statusNoteOn,1);
		// The pads alternate between decks. Odd sampler numbers use left notes 1 to 4 and even
		// numbers use right notes 21 to 24. Every pad has a down stroke and an up stroke.
		MidiStroke sampler1_up	= new MidiStroke(1,0,keymap.statusNoteOff,1);
		MidiStroke sampler2_down	= new MidiStroke(2,0,keymap.statusNoteOn,21);
		MidiStroke sampler2_up	= new MidiStroke(2,0,keymap.statusNoteOff,21);
		MidiStroke sampler3_down	= new MidiStroke(1,0,keymap.statusNoteOn,2);
		MidiStroke sampler3_up	= new MidiStroke(1,0,keymap.statusNoteOff,2);
		MidiStroke sampler4_down	= new MidiStroke(2,0,keymap.statusNoteOn,22);
		MidiStroke sampler4_up	= new MidiStroke(2,0,keymap.statusNoteOff,22);
		MidiStroke sampler5_down	= new MidiStroke(1,0,keymap.statusNoteOn,3);
		MidiStroke sampler5_up	= new MidiStroke(1,0,keymap.statusNoteOff,3);
		MidiStroke sampler6_down	= new MidiStroke(2,0,keymap.statusNoteOn,23);
		MidiStroke sampler6_up	= new MidiStroke(2,0,keymap.statusNoteOff,23);
		MidiStroke sampler7_down	= new MidiStroke(1,0,keymap.statusNoteOn,4);
		MidiStroke sampler7_up	= new MidiStroke(1,0,keymap.statusNoteOff,4);
		MidiStroke sampler8_down	= new MidiStroke(2,0,keymap.statusNoteOn,24);
		MidiStroke sampler8_up	= new MidiStroke(2,0,keymap.statusNoteOff,24);
			
	    // Read straight from the singleton on each rebuild. A value of 0 selects sample-player
	    // mode, and any other value selects cue-point mode.
	    int cuemode = MidiPreferences_HerculesConsole.getInstance().getSampleCueMode();
	    if(cuemode==0)	// sample player mode
	    {	
			// left deck buttons trigger sample player slots 1-4
			keymap.put(sampler1_down, ActionKeys.ACTION_SAMPLEPLAYER_SLOT_1);
			// Both press and release reach the slot action, so a sample slot sees the button being
			// let go.
			keymap.put(sampler1_up, ActionKeys.ACTION_SAMPLEPLAYER_SLOT_1);
	
			keymap.put(sampler3_down, ActionKeys.ACTION_SAMPLEPLAYER_SLOT_2);
			keymap.put(sampler3_up, ActionKeys.ACTION_SAMPLEPLAYER_SLOT_2);
			
			keymap.put(sampler5_down, ActionKeys.ACTION_SAMPLEPLAYER_SLOT_3);
			keymap.put(sampler5_up, ActionKeys.ACTION_SAMPLEPLAYER_SLOT_3);
			
			keymap.put(sampler7_down, ActionKeys.ACTION_SAMPLEPLAYER_SLOT_4);
			keymap.put(sampler7_up, ActionKeys.ACTION_SAMPLEPLAYER_SLOT_4);

			// right deck buttons trigger sample player slots 5-8
			keymap.put(sampler2_down, ActionKeys.ACTION_SAMPLEPLAYER_SLOT_5);
			keymap.put(sampler2_up, ActionKeys.ACTION_SAMPLEPLAYER_SLOT_5);
			
			keymap.put(sampler4_down, ActionKeys.ACTION_SAMPLEPLAYER_SLOT_6);
			keymap.put(sampler4_up, ActionKeys.ACTION_SAMPLEPLAYER_SLOT_6);
			
			keymap.put(sampler6_down, ActionKeys.ACTION_SAMPLEPLAYER_SLOT_7);
			keymap.put(sampler6_up, ActionKeys.ACTION_SAMPLEPLAYER_SLOT_7);

			keymap.put(sampler8_down, ActionKeys.ACTION_SAMPLEPLAYER_SLOT_8);
			keymap.put(sampler8_up, ActionKeys.ACTION_SAMPLEPLAYER_SLOT_8);
	    }else
	    {
			
			////cue buttons
			keymap.put(sampler1_down, ActionKeys.ACTION_SP_LOAD_CUEPOINT_1);
			// Only note-on strokes are bound in cue-point mode, so releases do nothing here, and
			// sampler6 and sampler8 stay unbound. Cue points 1 to 4 come from left notes 1 to 4,
			// and cue points 5 and 6 from right notes 21 and 22.
			keymap.put(sampler3_down, ActionKeys.ACTION_SP_LOAD_CUEPOINT_2);
			keymap.put(sampler5_down, ActionKeys.ACTION_SP_LOAD_CUEPOINT_3);
			keymap.put(sampler7_down, ActionKeys.ACTION_SP_LOAD_CUEPOINT_4);
			keymap.put(sampler2_down, ActionKeys.ACTION_SP_LOAD_CUEPOINT_5);						
			keymap.put(sampler4_down, ActionKeys.ACTION_SP_LOAD_CUEPOINT_6);
			
	    }		
		
			// jog wheel
		keymap.put(	new MidiStroke(
					1,
					0,
					keymap.statusControlChange,
					48),
				ActionKeys.ACTION_SP_JOGWHEEL
				);				
		// The jog wheels send control change 48 (left) and 49 (right).
		keymap.put(	new MidiStroke(
					2,
					0,
					keymap.statusControlChange,
					49),
				ActionKeys.ACTION_SP_JOGWHEEL
				);
		
		// Like the crossfader, these browser buttons use the three-argument MidiStroke without the
		// leading deck value, because one button serves both decks.
		keymap.put(	new MidiStroke(
					0, 
					keymap.statusNoteOn,
					44),
				ActionKeys.ACTION_FA_OPEN_OR_CLOSE_SELECTED_GROUP
				);
		
		keymap.put(	new MidiStroke(
					0, 
					keymap.statusNoteOn,
					43),
				ActionKeys.ACTION_SPECIAL_SWITCH_FOCUS_TABLE
				);

		keymap.put(	new MidiStroke(
					0, 
					keymap.statusNoteOn,
					42),
				ActionKeys.ACTION_PL_SELECT_NEXT_ROW_IN_FOCUSED_PLAYLIST
				);
		keymap.put(	new MidiStroke(
					0, 
					keymap.statusNoteOn,
					41),
				ActionKeys.ACTION_PL_SELECT_PREVIOUS_ROW_IN_FOCUSED_PLAYLIST
				);
	}
	
	/**
	 * Runs for every change the preferences object reports to this listener, whichever key
	 * changed. It rebuilds the full map, which is how a new sample cue mode takes effect.
	 */
	public final void preferenceChange(
		final PreferenceChangeEvent evt)
	{
		// set up key map with new values
        createDefaultMap();
	}

}
