/*
 * Builds the table from Radius1000 MIDI messages to player, mixer and MIDI actions. It reads the
 * player id, pitch button mode, sample cue mode and effects mode from the shared preferences
 * singleton. The constructor registers the map as a preference listener, and each preference
 * change calls createDefaultMap again. That call replaces the whole mapping table, so the bindings
 * follow the current settings.
 */
package solvato;

import com.solvato.midi.americanAudio.radius1000.MidiPreferences_AmericanAudio_Radius1000;

import java.util.HashMap;
import java.util.prefs.PreferenceChangeEvent;
import java.util.prefs.PreferenceChangeListener;

public final class Radius1000KeyMap
		extends KeyMapBase
		implements PreferenceChangeListener {

	/**
	 * Set in the constructor, but createDefaultMap also fills it because it can run before the
	 * constructor does.
	 */
	private MidiPreferences_AmericanAudio_Radius1000 midiPreferences;

	public Radius1000KeyMap(String name) {
		super(name);

		this.midiPreferences = MidiPreferences_AmericanAudio_Radius1000.getInstance();
		MidiPreferences_AmericanAudio_Radius1000.getInstance().addPreferencesChangeListener(this);
	}

	@Override
	protected final void createDefaultMap() {
		// may be called from the super constructor before the field is set
		if (this.midiPreferences == null) {
			this.midiPreferences = MidiPreferences_AmericanAudio_Radius1000.getInstance();
		}

		MidiPreferences_AmericanAudio_Radius1000 preferences = this.midiPreferences;

		// A new map is created on every rebuild, so bindings from earlier settings, such as
		// another player id, do not linger.
		mappings = new HashMap<>();

		// The first argument is fixed at 1 instead of the player id, so this switch stays on the
		// same stroke whichever player is selected.
		this.put(new MidiStroke(1, 0, statusNoteOn, 47), MidiAction.ACTION_SWITCH_PLAYER);
		// Read fresh from the singleton on each rebuild; most strokes below take it as their first
		// argument, so changing the player moves them.
		int playerId = MidiPreferences_AmericanAudio_Radius1000.getInstance().getPlayerID();

		// ACTION_SP_PLAY
		this.put(new MidiStroke(playerId, 0x0, statusNoteOn, 42), ActionKeys.ACTION_SP_PLAY);
		// ACTION_SP_DIRECT_PLAY
		this.put(new MidiStroke(playerId, 0x0, statusNoteOn, 36), ActionKeys.ACTION_SP_DIRECT_PLAY);
		// ACTION_SP_CUE
		this.put(new MidiStroke(playerId, 0x0, statusNoteOn, 48), ActionKeys.ACTION_SP_CUE);
		// ACTION_SP_SET_LOOP_IN
		this.put(new MidiStroke(playerId, 0x0, statusNoteOn, 11), ActionKeys.ACTION_SP_SET_LOOP_IN);
		// ACTION_SP_SET_LOOP_OUT
		this.put(new MidiStroke(playerId, 0x0, statusNoteOn, 5), ActionKeys.ACTION_SP_SET_LOOP_OUT);
		// ACTION_SP_SET_LOOP_ACTIVATE
		this.put(new MidiStroke(playerId, 0x0, statusNoteOn, 23), ActionKeys.ACTION_SP_SET_LOOP_ACTIVATE);
		// ACTION_SP_SEARCH_BACKWARD
		MidiStroke mk1 = new MidiStroke(playerId, 0x0, statusNoteOn, 17);
		// The note-on and note-off messages for note 17 map to the same action, so it receives
		// both the press and the release.
		MidiStroke mk2 = new MidiStroke(playerId, 0x0, statusNoteOff, 17);
		this.put(mk1, ActionKeys.ACTION_SP_SEARCH_BACKWARD);
		this.put(mk2, ActionKeys.ACTION_SP_SEARCH_BACKWARD);
		// ACTION_SP_SEARCH_FORWARD
		mk1 = new MidiStroke(playerId, 0x0, statusNoteOn, 35);
		mk2 = new MidiStroke(playerId, 0x0, statusNoteOff, 35);
		this.put(mk1, ActionKeys.ACTION_SP_SEARCH_FORWARD);
		this.put(mk2, ActionKeys.ACTION_SP_SEARCH_FORWARD);
		// ACTION_SP_TRACK_BACKWARD
		this.put(new MidiStroke(playerId, 0x0, statusNoteOn, 41), ActionKeys.ACTION_SP_TRACK_BACKWARD);
		// ACTION_SP_TRACK_FORWARD
		this.put(new MidiStroke(playerId, 0x0, statusNoteOn, 29), ActionKeys.ACTION_SP_TRACK_FORWARD);
		// ACTION_SP_JOGWHEEL
		this.put(new MidiStroke(playerId, 0x0, statusControlChange, 53), ActionKeys.ACTION_SP_JOGWHEEL);
		// ACTION_MIXER_NEXT
		this.put(new MidiStroke(playerId, 0x0, statusNoteOn, 30), ActionKeys.ACTION_MIXER_NEXT);
		// ACTION_SP_SYNC_BPM
		this.put(new MidiStroke(playerId, 0x0, statusNoteOn, 18), ActionKeys.ACTION_SP_SYNC_BPM);
		// ACTION_SP_SWITCH_PITCH_TIME
		this.put(new MidiStroke(playerId, 0x0, statusNoteOn, 6), ActionKeys.ACTION_SP_SWITCH_PITCH_TIME);
		// ACTION_SWITCH_PITCHBEND_PITCHVALUE
		this.put(new MidiStroke(playerId, 0x0, statusNoteOn, 1), MidiAction.ACTION_SWITCH_PITCHBEND_PITCHVALUE);
		// Mode 0 binds notes 7 and 13 to pitch bend down and up, 1 to pitch value down and up, and
		// 2 to search backward and forward. Any other value leaves both notes unbound.
		int pitchButtonMode = MidiPreferences_AmericanAudio_Radius1000.getInstance().getPitchButtonMode();
		MidiStroke keytemp1 = new MidiStroke(playerId, 0x0, statusNoteOn, 7);
		switch (pitchButtonMode) {
		case 0:
			this.put(keytemp1, ActionKeys.ACTION_SP_PITCH_BEND_DOWN);
			break;
		case 1:
			this.put(keytemp1, ActionKeys.ACTION_SP_PITCH_VALUE_DOWN);
			break;
		case 2:
			this.put(keytemp1, ActionKeys.ACTION_SP_SEARCH_BACKWARD);
		}

		MidiStroke keytemp2 = new MidiStroke(playerId, 0x0, statusNoteOn, 13);
		switch (pitchButtonMode) {
		case 0:
			this.put(keytemp2, ActionKeys.ACTION_SP_PITCH_BEND_UP);
			break;
		case 1:
			this.put(keytemp2, ActionKeys.ACTION_SP_PITCH_VALUE_UP);
			break;
		case 2:
			this.put(keytemp2, ActionKeys.ACTION_SP_SEARCH_FORWARD);
		}

		// MidPitchFader
		this.put(new MidiStroke(0x0, statusPitchBend), ActionKeys.ACTION_SP_PITCH_FADER);
		// ACTION_SWITCH_SAMPLE_CUE_MODE
		this.put(new MidiStroke(1, 0, statusNoteOn, 40), MidiAction.ACTION_SWITCH_SAMPLE_CUE_MODE);
		// ACTION_SP_LOAD_CUE_POINT
		MidiStroke keytemp3 = new MidiStroke(playerId, 0x0, statusNoteOn, 22);
		MidiStroke keytemp4 = new MidiStroke(playerId, 0x0, statusNoteOn, 16);
		MidiStroke keytemp5 = new MidiStroke(playerId, 0x0, statusNoteOn, 10);

		// Notes 22, 16 and 10 become sample player slots 1 to 3 in mode 0 and load cue points 1 to
		// 3 in mode 1. Other values leave them unbound.
		if (this.midiPreferences.getSampleCueMode() == 0) {
			this.put(keytemp3, ActionKeys.ACTION_SAMPLEPLAYER_SLOT_1);
			this.put(keytemp4, ActionKeys.ACTION_SAMPLEPLAYER_SLOT_2);
			this.put(keytemp5, ActionKeys.ACTION_SAMPLEPLAYER_SLOT_3);
		} else if (this.midiPreferences.getSampleCueMode() == 1) {
			this.put(keytemp3, MidiAction.ACTION_SP_LOAD_CUEPOINT_1);
			this.put(keytemp4, MidiAction.ACTION_SP_LOAD_CUEPOINT_2);
			this.put(keytemp5, MidiAction.ACTION_SP_LOAD_CUEPOINT_3);
		}
		// ACTION_SWITCH_EFFECTS_MODE
		this.put(new MidiStroke(playerId, 0x0, statusNoteOn, 45), MidiAction.ACTION_SWITCH_EFFECTS_MODE);
		this.put(new MidiStroke(playerId, 0x0, statusNoteOn, 39), MidiAction.ACTION_SWITCH_EFFECTS_MODE);
		this.put(new MidiStroke(playerId, 0x0, statusNoteOn, 3), MidiAction.ACTION_SWITCH_EFFECTS_MODE);
		MidiStroke keytemp6 = new MidiStroke(playerId, 0x0, statusControlChange, 60);
		MidiStroke keytemp7 = new MidiStroke(playerId, 0x0, statusNoteOn, 43);
		// Read per player. Mode 0 binds controller 60 and note 43 to cutoff amount and on/off, 1
		// to flanger and 2 to resonance. Other values leave both unbound.
		int effectsMode = this.midiPreferences.getEffectsMode(playerId);
		if (effectsMode == 0) {
			this.put(keytemp6, ActionKeys.ACTION_MIXER_EFFECTS_CUTOFF);
			this.put(keytemp7, ActionKeys.ACTION_MIXER_EFFECTS_CUTOFF_ONOFF);
		} else if (effectsMode == 1) {
			this.put(keytemp6, ActionKeys.ACTION_MIXER_EFFECTS_FLANGER);
			this.put(keytemp7, ActionKeys.ACTION_MIXER_EFFECTS_FLANGER_ONOFF);
		} else if (effectsMode == 2) {
			this.put(keytemp6, ActionKeys.ACTION_MIXER_EFFECTS_RESONANCE);
			this.put(keytemp7, ActionKeys.ACTION_MIXER_EFFECTS_RESONANCE_ONOFF);
		}

		MidiStroke keyEffKnob1 = new MidiStroke(playerId, 0x0, statusControlChange, 54);
		MidiStroke keyEffKnob2 = new MidiStroke(playerId, 0x0, statusControlChange, 56);

	}

	/**
	 * Every preference change, whatever its key, rebuilds the entire map.
	 */
	public final void preferenceChange(PreferenceChangeEvent preferenceChangeEvent) {
		this.createDefaultMap();
	}
}
