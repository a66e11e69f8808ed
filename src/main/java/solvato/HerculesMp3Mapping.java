/*
 * Binds the controls of a Hercules DJ Console MP3 to application actions. Every binding here is a
 * control-change stroke: the left deck uses leading value 1, the right deck 2, and shared controls
 * omit the value. createDefaultMap replaces the map with a new HashMap and fills it. The swap
 * pitch/volume preference is read while the map is built and gives the faders and knobs opposite
 * roles. With swap on, the faders set volume and the knobs step pitch; with swap off, the faders
 * set pitch and the knobs step volume.
 */
package solvato;

import com.solvato.midi.herculesdjconsole.MidiPreferences_HerculesConsole;

import java.util.HashMap;

/**
*	Mapping for Hercules DJ Console MP3
*/
public class HerculesMp3Mapping extends KeyMapBase
{	
	public HerculesMp3Mapping(
		String newID)
	{
		super(newID);		
	}
	
	@Override
	protected void createDefaultMap()
	{
		// A new map, so rebuilding never keeps bindings from an earlier build.
		mappings = new HashMap<>(); 

		// Control numbers do not follow a fixed left/right offset (play is 8 and 2, cue is 9 and
		// 3), so each deck's number has to be looked up separately.
		put(	new MidiStroke(
					1,
					0,
					statusControlChange,
					8),
				ActionKeys.ACTION_SP_PLAY
				);
		put(	new MidiStroke(
					2, 
					0,
					statusControlChange,
					2),
				ActionKeys.ACTION_SP_PLAY
				);
		put(	new MidiStroke(
					1,
					0,
					statusControlChange,
					9),
				ActionKeys.ACTION_SP_CUE
				);
		put(	new MidiStroke(
					2, 
					0,
					statusControlChange,
					3),
				ActionKeys.ACTION_SP_CUE
				);
				
		// fader
		MidiStroke leftVolume = new MidiStroke(
					1, 
					0,
					statusControlChange,
					50);
				
		// Faders 50 and 51 are bound below according to the swap preference: volume when swapped,
		// the absolute pitch fader otherwise.
		MidiStroke rightVolume = new MidiStroke(
					2, 
					0,
					statusControlChange,
					51);

		//is pitch fader swapped?
		if(MidiPreferences_HerculesConsole.getInstance().isSwapPitchVolume())
		{
			// change pitch fader and volume
			put(leftVolume,
					ActionKeys.ACTION_MIXER_VOLUME);
			put(rightVolume,
					ActionKeys.ACTION_MIXER_VOLUME);

		}else
		{
			put(leftVolume,
					ActionKeys.ACTION_SP_PITCH_FADER);
			put(rightVolume,
					ActionKeys.ACTION_SP_PITCH_FADER);

		}
		// Pitch bend up is 19 left and 23 right, and down is 20 and 24. Only one stroke is bound
		// per button, with no separate release stroke.
		put(	new MidiStroke(
					1, 
					0,
					statusControlChange,
					19),
				ActionKeys.ACTION_SP_PITCH_BEND_UP
				);
		put(	new MidiStroke(
					2, 
					0,
					statusControlChange,
					23),
				ActionKeys.ACTION_SP_PITCH_BEND_UP
				);
		put(	new MidiStroke(
					1, 
					0,
					statusControlChange,
					20),
				ActionKeys.ACTION_SP_PITCH_BEND_DOWN
				);
		put(	new MidiStroke(
					2, 
					0,
					statusControlChange,
					24),
				ActionKeys.ACTION_SP_PITCH_BEND_DOWN
				);
				
		
		//knobs
		MidiStroke leftTune = new MidiStroke(
					1, 
					0,
					statusControlChange,
					52);
				
		MidiStroke rightTune = new MidiStroke(
					2, 
					0,
					statusControlChange,
					53);
					
		// A second read of the same preference gives the knobs 52 and 53 the role the faders did
		// not take. They step pitch when swapped and volume otherwise.
		if(MidiPreferences_HerculesConsole.getInstance().isSwapPitchVolume())
		{
			// change knobs
			put(leftTune,
					ActionKeys.ACTION_SP_PITCH_INCREMENTAL);
			put(rightTune,
					ActionKeys.ACTION_SP_PITCH_INCREMENTAL);

		}else
		{
			put(leftTune,
					ActionKeys.ACTION_MIXER_VOLUME_INCREMENTAL);
			put(rightTune,
					ActionKeys.ACTION_MIXER_VOLUME_INCREMENTAL);

		}
		
		//Platter
		put(	new MidiStroke(
					1, 
					0,
					statusControlChange,
					12),
				ActionKeys.ACTION_SP_SEARCH_FORWARD
				);
								
		// Search forward is 12 left and 6 right, and backward is 11 and 5.
		put(	new MidiStroke(
					2, 
					0,
					statusControlChange,
					6),
				ActionKeys.ACTION_SP_SEARCH_FORWARD
				); 
				
		 put(	new MidiStroke(
					1, 
					0,
					statusControlChange,
					11),
				ActionKeys.ACTION_SP_SEARCH_BACKWARD
				);
 
		 put(	new MidiStroke(
					2, 
					0,
					statusControlChange,
					5),
				ActionKeys.ACTION_SP_SEARCH_BACKWARD
				);
				
		
		//load file
		put(	new MidiStroke(
					1, 
					0,
					statusControlChange,					
					27),
				ActionKeys.ACTION_SP_LOAD_SELECTED_FILE
				);
				
		put(	new MidiStroke(
					2, 
					0,
					statusControlChange,					
					28),
				ActionKeys.ACTION_SP_LOAD_SELECTED_FILE
				);				
		//eq
		put(	new MidiStroke(
					1,
					0,
					statusControlChange,
					48),
				ActionKeys.ACTION_MIXER_EQ_HIGH
				);
		// The EQ controls run left 48, 47, 46 and right 45, 44, 43 for high, mid and low.
		put(	new MidiStroke(
					2, 
					0,
					statusControlChange,
					45),
				ActionKeys.ACTION_MIXER_EQ_HIGH
				);
				
		put(	new MidiStroke(
					1, 
					0,
					statusControlChange,
					47),
				ActionKeys.ACTION_MIXER_EQ_MID
				);
		put(	new MidiStroke(
					2, 
					0,
					statusControlChange,
					44),
				ActionKeys.ACTION_MIXER_EQ_MID
				);
				
		put(	new MidiStroke(
					1, 
					0,
					statusControlChange,
					46),
				ActionKeys.ACTION_MIXER_EQ_LOW
				);
		put(	new MidiStroke(
					2, 
					0,
					statusControlChange,
					43),
				ActionKeys.ACTION_MIXER_EQ_LOW
				);
				
		//crossfader
		put(	new MidiStroke(
					0,
					statusControlChange,
					49),
				ActionKeys.ACTION_MIXER_CROSSFADER
				);
		
		//cue
		put(	new MidiStroke(
					1,
					0,
					statusControlChange,					
					21),
				ActionKeys.ACTION_MIXER_MONITOR_ONOFF
				);
				
		put(	new MidiStroke(
					2, 
					0,
					statusControlChange,					
					25),
				ActionKeys.ACTION_MIXER_MONITOR_ONOFF
				);				

		//platter/jogwheel
		put(	new MidiStroke(
					1, 
					0,
					statusControlChange,
					54),
				ActionKeys.ACTION_SP_JOGWHEEL
				);
		// The jog wheels are controls 54 (left) and 55 (right), right after the tune knobs 52 and
		// 53.
		put(	new MidiStroke(
					2, 
					0,
					statusControlChange,
					55),
				ActionKeys.ACTION_SP_JOGWHEEL
				);

		//EQ Kill
		put(	new MidiStroke(
					1,
					0,
					statusControlChange,					
					13),
				ActionKeys.ACTION_MIXER_EQ_HIGH_KILL
				);
		// The kill switches are left 13, 14, 15 and right 16, 17, 18 for high, mid and low.
		put(	new MidiStroke(
					1,
					0,
					statusControlChange,					
					14),
				ActionKeys.ACTION_MIXER_EQ_MID_KILL
				);

		put(	new MidiStroke(
					1,
					0,
					statusControlChange,					
					15),
				ActionKeys.ACTION_MIXER_EQ_LOW_KILL
				);
		put(	new MidiStroke(
					2,
					0,
					statusControlChange,
					16),
				ActionKeys.ACTION_MIXER_EQ_HIGH_KILL
				);
		put(	new MidiStroke(
					2,
					0,
					statusControlChange,
					17),
				ActionKeys.ACTION_MIXER_EQ_MID_KILL
				);

		put(	new MidiStroke(
					2,
					0,
					statusControlChange,
					18),
				ActionKeys.ACTION_MIXER_EQ_LOW_KILL
				);
									
		//MIDI Controller
		// interface interactions
		put(	new MidiStroke(
					1,
					0,
					statusControlChange,					
					7),
				ActionKeys.ACTION_MIDI_CHANGE_THREE_BUTTONS_MODE
				);
		// Both decks have a button that changes the three-buttons mode: left 7, right 1.
		put(	new MidiStroke(
					2,
					0,
					statusControlChange,
					1),
				ActionKeys.ACTION_MIDI_CHANGE_THREE_BUTTONS_MODE
				);
				
		
		// Shared controls, built without the deck value, switch the tool panel (10) and the
		// console mode (4).
		put(	new MidiStroke(
					0, 
					statusControlChange,
					10),
				ActionKeys.ACTION_GUI_CHANGE_TOOLSWITCHPANEL
				);

		put(	new MidiStroke(
					0, 
					statusControlChange,
					4),
				ActionKeys.ACTION_MIDI_CHANGE_CONSOLE_MODE
				);

		put(	new MidiStroke(
					1, 
					0,
					statusControlChange,
					22),
				ActionKeys.ACTION_SP_SWITCH_PITCH_TIME
				);
		put(	new MidiStroke(
					2, 
					0,
					statusControlChange,
					26),
				ActionKeys.ACTION_SP_SWITCH_PITCH_TIME
				);

		
	}
}
