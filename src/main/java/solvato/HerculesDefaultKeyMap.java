/*
 * Builds the default table that maps incoming control-change MidiStrokes to action key names for
 * the Hercules console. Most actions are registered twice, once with first constructor argument 1
 * and once with 2, and each of these gets its own controller number. The crossfader is a single
 * entry that leaves out that argument, and a few actions are registered for only one of the two
 * values.
 */
package solvato;

import java.util.HashMap;

public final class HerculesDefaultKeyMap extends KeyMapBase {
	
  public HerculesDefaultKeyMap(String resourceName) {
    super(resourceName);
  }

  @Override
  protected final void createDefaultMap() {
    // Assigning a new map discards any entries from an earlier build, so the calls below make up
    // the whole default set and do not add to an old one.
    this.mappings = new HashMap<MidiStroke,String>();
    /**
     *  Player actions
     */
    put(new MidiStroke(1, 0, statusControlChange, 8), ActionKeys.ACTION_SP_PLAY);
    // Play and cue use numbers 8 and 9 for argument 1, and 2 and 3 for argument 2. A stroke that
    // matches no key here has no default action.
    put(new MidiStroke(2, 0, statusControlChange, 2), ActionKeys.ACTION_SP_PLAY);
    
    put(new MidiStroke(1, 0, statusControlChange, 9), ActionKeys.ACTION_SP_CUE);
    put(new MidiStroke(2, 0, statusControlChange, 3), ActionKeys.ACTION_SP_CUE);
    
    put(new MidiStroke(1, 0, statusControlChange, 41), ActionKeys.ACTION_SP_PITCH_FADER);
    // The pitch fader and volume knob pairs use 41/42 and 43/44. Pitch bend up and down use 19 and
    // 20 for argument 1, and 23 and 24 for argument 2.
    put(new MidiStroke(2, 0, statusControlChange, 42), ActionKeys.ACTION_SP_PITCH_FADER);

    put(new MidiStroke(1, 0, statusControlChange, 19), ActionKeys.ACTION_SP_PITCH_BEND_UP);
    put(new MidiStroke(2, 0, statusControlChange, 23), ActionKeys.ACTION_SP_PITCH_BEND_UP);
    put(new MidiStroke(1, 0, statusControlChange, 20), ActionKeys.ACTION_SP_PITCH_BEND_DOWN);
    put(new MidiStroke(2, 0, statusControlChange, 24), ActionKeys.ACTION_SP_PITCH_BEND_DOWN);
    
    put(new MidiStroke(1, 0, statusControlChange, 43), ActionKeys.ACTION_HERCULES_VOLUME_KNOB);
    put(new MidiStroke(2, 0, statusControlChange, 44), ActionKeys.ACTION_HERCULES_VOLUME_KNOB);

    
    /**
     *  File browser/tree actions
     */
    put(new MidiStroke(1, 0, statusControlChange, 12), ActionKeys.ACTION_SPECIAL_SEARCH_FORWARD_AND_OPEN_TREE);
    // The same search direction maps to different actions on the two sides: with argument 1 it
    // opens or closes the tree (12 forward, 11 backward), and with argument 2 it adds the file to
    // the playlist (6 forward, 5 backward).
    put(new MidiStroke(2, 0, statusControlChange, 6), ActionKeys.ACTION_SPECIAL_SEARCH_FORWARD_AND_ADD_FILE_TO_PLAYLIST);
    
    put(new MidiStroke(1, 0, statusControlChange, 11), ActionKeys.ACTION_SPECIAL_SEARCH_BACKWARD_AND_CLOSE_TREE);
    put(new MidiStroke(2, 0, statusControlChange, 5),ActionKeys.ACTION_SPECIAL_SEARCH_BACKWARD_AND_ADD_FILE_TO_PLAYLIST);
    
    /**
     * Load selected file actions
     */
    put(new MidiStroke(2, 0, statusControlChange, 27, 0), ActionKeys.ACTION_SP_LOAD_SELECTED_FILE);
    // Only argument 2 strokes are registered for loading the selected file, numbers 27 and 28,
    // each with an extra trailing 0.
    put(new MidiStroke(2, 0, statusControlChange, 28, 0), ActionKeys.ACTION_SP_LOAD_SELECTED_FILE);
    
    /**
     * Eq, crossfader and monitor actions
     */ 
    put(new MidiStroke(1,  0, statusControlChange, 37), ActionKeys.ACTION_MIXER_EQ_LOW);
    // The EQ bands follow the pattern low, mid, high: 37, 38, 39 for argument 1 and 34, 35, 36 for
    // argument 2.
    put(new MidiStroke(2,  0, statusControlChange, 34), ActionKeys.ACTION_MIXER_EQ_LOW);

    put(new MidiStroke(1,  0, statusControlChange, 38), ActionKeys.ACTION_MIXER_EQ_MID);
    put(new MidiStroke(2,  0, statusControlChange, 35), ActionKeys.ACTION_MIXER_EQ_MID);

    put(new MidiStroke(1,  0, statusControlChange, 39), ActionKeys.ACTION_MIXER_EQ_HIGH);
    put(new MidiStroke(2,  0, statusControlChange, 36), ActionKeys.ACTION_MIXER_EQ_HIGH);

    // The crossfader is a single shared entry, number 40, built with the shorter constructor.
    put(new MidiStroke(0,  statusControlChange, 40), ActionKeys.ACTION_MIXER_CROSSFADER);
    
    put(new MidiStroke(1,  0, statusControlChange, 21), ActionKeys.ACTION_MIXER_MONITOR_ONOFF);
    put(new MidiStroke(2,  0, statusControlChange, 25), ActionKeys.ACTION_MIXER_MONITOR_ONOFF);
    
    /**
     * Jogwheel
     */
    put(new MidiStroke(1,  0, statusControlChange, 45), ActionKeys.ACTION_SP_JOGWHEEL);
    put(new MidiStroke(2,  0, statusControlChange, 46), ActionKeys.ACTION_SP_JOGWHEEL);
    
    /**
     *  EQ Kill controls
     */
    
    put(new MidiStroke(1,  0, statusControlChange, 13), ActionKeys.ACTION_MIXER_EQ_HIGH_KILL);
    // The kill switches use 13 to 15 for argument 1 and 16 to 18 for argument 2, in the order
    // high, mid, low.
    put(new MidiStroke(1,  0, statusControlChange, 14), ActionKeys.ACTION_MIXER_EQ_MID_KILL);
    put(new MidiStroke(1,  0, statusControlChange, 15), ActionKeys.ACTION_MIXER_EQ_LOW_KILL);
    put(new MidiStroke(2,  0, statusControlChange, 16), ActionKeys.ACTION_MIXER_EQ_HIGH_KILL);
    put(new MidiStroke(2,  0, statusControlChange, 17), ActionKeys.ACTION_MIXER_EQ_MID_KILL);
    put(new MidiStroke(2,  0, statusControlChange, 18), ActionKeys.ACTION_MIXER_EQ_LOW_KILL);
    
    /**
     *  Hercules console specific controls
     */
    put(new MidiStroke(1,  0, statusControlChange, 4), ActionKeys.ACTION_MIDI_CHANGE_CONSOLE_MODE);
    // Console mode change exists only for argument 1 (number 4) and the tool switch panel only for
    // argument 2 (number 10). Three-button mode exists on both sides, as 7 and 1.
    put(new MidiStroke(2,  0, statusControlChange, 10), ActionKeys.ACTION_GUI_CHANGE_TOOLSWITCHPANEL);
    put(new MidiStroke(1,  0, statusControlChange, 7), ActionKeys.ACTION_MIDI_CHANGE_THREE_BUTTONS_MODE);
    put(new MidiStroke(2,  0, statusControlChange, 1),  ActionKeys.ACTION_MIDI_CHANGE_THREE_BUTTONS_MODE);

    
    /**
     *  Pitch<->Time Mode control
     */
    put(new MidiStroke(1,  0, statusControlChange, 22), ActionKeys.ACTION_SP_SWITCH_PITCH_TIME);
    // Pitch/time switching uses 22 for argument 1 and 26 for argument 2.
    put(new MidiStroke(2,  0, statusControlChange, 26), ActionKeys.ACTION_SP_SWITCH_PITCH_TIME);   
  }
}
