/*
 * Builds the table that maps incoming MIDI strokes, identified by two leading numbers, a status
 * and a data byte, to player, mixer, effect and file-archive actions. Most controls are registered
 * twice, once with the pair (1, 0) and once with (2, 1), so both sets of controls reach the same
 * action. The map registers itself as a listener on the shared preferences singleton. Any
 * preference change rebuilds the whole table from scratch by calling createDefaultMap again.
 */
package solvato;

import com.solvato.midi.americanAudio.dp2.MidiPreferences_AmericanAudio_DP2;

import java.util.HashMap;
import java.util.prefs.PreferenceChangeEvent;
import java.util.prefs.PreferenceChangeListener;

public final class AmericanAudioKeyMap extends KeyMapBase implements PreferenceChangeListener {
    /**
     * Java runs field initializers only after the super constructor returns, so anything that runs
     * before then sees this field as null; getPreferences covers that case.
     */
    private MidiPreferences_AmericanAudio_DP2 preferences = MidiPreferences_AmericanAudio_DP2.getInstance();

    public AmericanAudioKeyMap(String deviceName) {
        super(deviceName);

        // Registering here ties the map's lifetime to the preferences singleton, which keeps a
        // reference to this object.
        this.getPreferences().addPreferencesChangeListener(this);
    }

    /**
     * Fetches the singleton lazily when the field is still null, so callers never have to check it
     * themselves.
     */
    private MidiPreferences_AmericanAudio_DP2 getPreferences() {
        if (this.preferences == null) {
            this.preferences = MidiPreferences_AmericanAudio_DP2.getInstance();
        }
        return this.preferences;
    }

    @Override
    protected final void createDefaultMap() {
        // The returned instance is discarded; the call only makes sure the field is set before the
        // table is rebuilt.
        this.getPreferences();

        // A fresh HashMap replaces the old one, so a rebuild drops every earlier entry instead of
        // merging with it.
        this.mappings = new HashMap<MidiStroke, Action2>();

        // Each action below is registered first under (1, 0) and then under (2, 1) with the same
        // status and data byte. In this example, data byte 26 with note-on triggers play from
        // either pair.
        this.put(new MidiStroke(1, 0, statusNoteOn, 26), ActionKeys.ACTION_SP_PLAY);
        this.put(new MidiStroke(2, 1, statusNoteOn, 26), ActionKeys.ACTION_SP_PLAY);

        this.put(new MidiStroke(1, 0, statusNoteOn, 55), ActionKeys.ACTION_SP_DIRECT_PLAY);
        this.put(new MidiStroke(2, 1, statusNoteOn, 55), ActionKeys.ACTION_SP_DIRECT_PLAY);

        this.put(new MidiStroke(1, 0, statusNoteOn, 25), ActionKeys.ACTION_SP_CUE);
        this.put(new MidiStroke(2, 1, statusNoteOn, 25), ActionKeys.ACTION_SP_CUE);

        this.put(new MidiStroke(1, 0, statusControlChange, 22), ActionKeys.ACTION_MIXER_VOLUME);
        this.put(new MidiStroke(2, 1, statusControlChange, 22), ActionKeys.ACTION_MIXER_VOLUME);

        this.put(new MidiStroke(1, 0, statusControlChange, 18), ActionKeys.ACTION_SP_PITCH_FADER);
        this.put(new MidiStroke(2, 1, statusControlChange, 18), ActionKeys.ACTION_SP_PITCH_FADER);

        // LOOP
        this.put(new MidiStroke(1, 0, statusNoteOn, 22), ActionKeys.ACTION_SP_SET_LOOP_IN);
        this.put(new MidiStroke(2, 1, statusNoteOn, 22), ActionKeys.ACTION_SP_SET_LOOP_IN);

        this.put(new MidiStroke(1, 0, statusNoteOn, 23), ActionKeys.ACTION_SP_SET_LOOP_OUT);
        this.put(new MidiStroke(2, 1, statusNoteOn, 23), ActionKeys.ACTION_SP_SET_LOOP_OUT);

        this.put(new MidiStroke(1, 0, statusNoteOn, 24), ActionKeys.ACTION_SP_SET_LOOP_ACTIVATE);
        this.put(new MidiStroke(2, 1, statusNoteOn, 24), ActionKeys.ACTION_SP_SET_LOOP_ACTIVATE);

        // SEARCH
        this.put(new MidiStroke(1, 0, statusNoteOn, 21), ActionKeys.ACTION_SP_SEARCH_FORWARD);
        // Search registers note-off as well as note-on for the same data byte, so releasing the
        // control also reaches the action, which can then tell press from release.
        this.put(new MidiStroke(1, 0, statusNoteOff, 21), ActionKeys.ACTION_SP_SEARCH_FORWARD);

        this.put(new MidiStroke(1, 0, statusNoteOn, 13), ActionKeys.ACTION_SP_SEARCH_BACKWARD);
        this.put(new MidiStroke(1, 0, statusNoteOff, 13), ActionKeys.ACTION_SP_SEARCH_BACKWARD);

        this.put(new MidiStroke(2, 1, statusNoteOn, 21), ActionKeys.ACTION_SP_SEARCH_FORWARD);
        this.put(new MidiStroke(2, 1, statusNoteOff, 21), ActionKeys.ACTION_SP_SEARCH_FORWARD);

        this.put(new MidiStroke(2, 1, statusNoteOn, 13), ActionKeys.ACTION_SP_SEARCH_BACKWARD);
        this.put(new MidiStroke(2, 1, statusNoteOff, 13), ActionKeys.ACTION_SP_SEARCH_BACKWARD);

        this.put(new MidiStroke(1, 0, statusNoteOn, 56), ActionKeys.ACTION_SP_SYNC_BPM);
        this.put(new MidiStroke(2, 1, statusNoteOn, 56), ActionKeys.ACTION_SP_SYNC_BPM);

        // Data byte 53 is one of the few entries where the two pairs differ: (1, 0) toggles auto
        // DJ, while (2, 1) triggers next.
        this.put(new MidiStroke(1, 0, statusNoteOn, 53), ActionKeys.ACTION_MIXER_AUTODJ);
        this.put(new MidiStroke(2, 1, statusNoteOn, 53), ActionKeys.ACTION_MIXER_NEXT);

        // The crossfader and the file-archive controls use the three-argument constructor with a
        // leading 2 and no second number. Each is registered only once, not per pair.
        this.put(new MidiStroke(2, statusControlChange, 5), ActionKeys.ACTION_MIXER_CROSSFADER);

        // EQ
        this.put(new MidiStroke(1, 0, statusControlChange, 21), ActionKeys.ACTION_MIXER_EQ_LOW);
        this.put(new MidiStroke(2, 1, statusControlChange, 21), ActionKeys.ACTION_MIXER_EQ_LOW);

        this.put(new MidiStroke(1, 0, statusControlChange, 20), ActionKeys.ACTION_MIXER_EQ_HIGH);
        this.put(new MidiStroke(2, 1, statusControlChange, 20), ActionKeys.ACTION_MIXER_EQ_HIGH);

        // Master volume is registered once, with the pair (1, 1), unlike the per-pair volume at
        // control 22.
        this.put(new MidiStroke(1, 1, statusControlChange, 19), ActionKeys.ACTION_MIXER_MASTER_VOLUME);

        // EFFECTS
        this.put(new MidiStroke(1, 0, statusNoteOn, 27), ActionKeys.ACTION_MIXER_EFFECTS_FLANGER_ONOFF);
        this.put(new MidiStroke(2, 1, statusNoteOn, 27), ActionKeys.ACTION_MIXER_EFFECTS_FLANGER_ONOFF);

        this.put(new MidiStroke(1, 0, statusNoteOn, 28), ActionKeys.ACTION_MIXER_EFFECTS_CUTOFF_ONOFF);
        this.put(new MidiStroke(2, 1, statusNoteOn, 28), ActionKeys.ACTION_MIXER_EFFECTS_CUTOFF_ONOFF);

        this.put(new MidiStroke(1, 0, statusNoteOn, 29), ActionKeys.ACTION_MIXER_EFFECTS_RESONANCE_ONOFF);
        this.put(new MidiStroke(2, 1, statusNoteOn, 29), ActionKeys.ACTION_MIXER_EFFECTS_RESONANCE_ONOFF);

        this.put(new MidiStroke(1, 0, statusNoteOn, 57), ActionKeys.ACTION_SP_SWITCH_PITCH_TIME);
        this.put(new MidiStroke(2, 1, statusNoteOn, 57), ActionKeys.ACTION_SP_SWITCH_PITCH_TIME);

        this.put(new MidiStroke(1, 0, statusControlChange, 1), ActionKeys.ACTION_MIXER_EFFECTS_FLANGER);
        this.put(new MidiStroke(2, 1, statusControlChange, 1), ActionKeys.ACTION_MIXER_EFFECTS_FLANGER);

        this.put(new MidiStroke(1, 0, statusControlChange, 9), ActionKeys.ACTION_MIXER_EFFECTS_CUTOFF);
        this.put(new MidiStroke(2, 1, statusControlChange, 9), ActionKeys.ACTION_MIXER_EFFECTS_CUTOFF);

        this.put(new MidiStroke(1, 0, statusControlChange, 17), ActionKeys.ACTION_MIXER_EFFECTS_RESONANCE);
        this.put(new MidiStroke(2, 1, statusControlChange, 17), ActionKeys.ACTION_MIXER_EFFECTS_RESONANCE);

        // CUE POINTS
        this.put(new MidiStroke(1, 0, statusNoteOn, 9), ActionKeys.ACTION_SP_LOAD_CUEPOINT_1);
        this.put(new MidiStroke(1, 0, statusNoteOn, 10), ActionKeys.ACTION_SP_LOAD_CUEPOINT_2);
        this.put(new MidiStroke(1, 0, statusNoteOn, 11), ActionKeys.ACTION_SP_LOAD_CUEPOINT_3);
        this.put(new MidiStroke(1, 0, statusNoteOn, 12), ActionKeys.ACTION_SP_LOAD_CUEPOINT_4);
        this.put(new MidiStroke(2, 1, statusNoteOn, 9), ActionKeys.ACTION_SP_LOAD_CUEPOINT_1);
        this.put(new MidiStroke(2, 1, statusNoteOn, 10), ActionKeys.ACTION_SP_LOAD_CUEPOINT_2);
        this.put(new MidiStroke(2, 1, statusNoteOn, 11), ActionKeys.ACTION_SP_LOAD_CUEPOINT_3);
        this.put(new MidiStroke(2, 1, statusNoteOn, 12), ActionKeys.ACTION_SP_LOAD_CUEPOINT_4);

        // SAMPLE PLAYER
        this.put(new MidiStroke(1, 0, statusNoteOn, 5), ActionKeys.ACTION_SAMPLEPLAYER_SLOT_1);
        this.put(new MidiStroke(1, 0, statusNoteOn, 6), ActionKeys.ACTION_SAMPLEPLAYER_SLOT_2);
        this.put(new MidiStroke(1, 0, statusNoteOn, 7), ActionKeys.ACTION_SAMPLEPLAYER_SLOT_3);
        this.put(new MidiStroke(1, 0, statusNoteOn, 8), ActionKeys.ACTION_SAMPLEPLAYER_SLOT_4);
        this.put(new MidiStroke(2, 1, statusNoteOn, 5), ActionKeys.ACTION_SAMPLEPLAYER_SLOT_5);
        this.put(new MidiStroke(2, 1, statusNoteOn, 6), ActionKeys.ACTION_SAMPLEPLAYER_SLOT_6);
        this.put(new MidiStroke(2, 1, statusNoteOn, 7), ActionKeys.ACTION_SAMPLEPLAYER_SLOT_7);
        this.put(new MidiStroke(2, 1, statusNoteOn, 8), ActionKeys.ACTION_SAMPLEPLAYER_SLOT_8);

        // PITCH BEND
        this.put(new MidiStroke(1, 0, statusNoteOn, 60), ActionKeys.ACTION_SP_PITCH_BEND_UP);
        // As with search, pitch bend maps note-off too, so the bend can follow how long the
        // control is held.
        this.put(new MidiStroke(1, 0, statusNoteOff, 60), ActionKeys.ACTION_SP_PITCH_BEND_UP);

        this.put(new MidiStroke(1, 0, statusNoteOn, 59), ActionKeys.ACTION_SP_PITCH_BEND_DOWN);
        this.put(new MidiStroke(1, 0, statusNoteOff, 59), ActionKeys.ACTION_SP_PITCH_BEND_DOWN);

        this.put(new MidiStroke(2, 1, statusNoteOn, 60), ActionKeys.ACTION_SP_PITCH_BEND_UP);
        this.put(new MidiStroke(2, 1, statusNoteOff, 60), ActionKeys.ACTION_SP_PITCH_BEND_UP);

        this.put(new MidiStroke(2, 1, statusNoteOn, 59), ActionKeys.ACTION_SP_PITCH_BEND_DOWN);
        this.put(new MidiStroke(2, 1, statusNoteOff, 59), ActionKeys.ACTION_SP_PITCH_BEND_DOWN);

        // JOG MODE
        this.put(new MidiStroke(1, 0, statusNoteOn, 54), MixerAction.ACTION_MIDI_JOG_MODE);
        this.put(new MidiStroke(2, 1, statusNoteOn, 54), MixerAction.ACTION_MIDI_JOG_MODE);

        // JOGWHEEL
        this.put(new MidiStroke(1, 0, statusControlChange, 25), ActionKeys.ACTION_SP_JOGWHEEL);
        this.put(new MidiStroke(2, 1, statusControlChange, 25), ActionKeys.ACTION_SP_JOGWHEEL);

        // FOCUS AUF PLAYER
        this.put(new MidiStroke(1, 0, statusNoteOn, 61), ActionKeys.ACTION_GUI_SET_PLAYER_FOCUS_TO_PLAYER1);
        this.put(new MidiStroke(2, 1, statusNoteOn, 61), ActionKeys.ACTION_GUI_SET_PLAYER_FOCUS_TO_PLAYER2);

        // FILEARCHIVE
        this.put(new MidiStroke(2, statusControlChange, 1), ActionKeys.ACTION_PL_SCROLL);
        this.put(new MidiStroke(2, statusNoteOn, 1), ActionKeys.ACTION_PL_LOAD_SELECTED_PLAYLIST_FILE);
    }

    public final void preferenceChange(PreferenceChangeEvent event) {
        // Every preference change rebuilds the full table, whichever key changed.
        this.createDefaultMap();
    }
}
