/*
 * Fills the default table that binds Reloop controller MIDI strokes to ActionKeys actions. Most
 * controls appear as a pair of strokes, one with leading argument 1 and one with 2, both bound to
 * the same action. Shared controls such as scroll, load, master volume and crossfader use a
 * three-argument stroke with leading 0 and are bound once. Note-on and control-change strokes can
 * reuse a data number, such as 2, 3, 4 or 5, because the status is part of each stroke. No two
 * puts repeat the same leading argument, status and data.
 */
package solvato;

import java.util.HashMap;

public final class ReloopDefaultKeyMap extends KeyMapBase {
    public ReloopDefaultKeyMap(String mapName) {
      super(mapName);
   }

    @Override
    protected final void createDefaultMap() {
        // A fresh HashMap drops any earlier entries, so the map holds only the defaults below no
        // matter how often this runs.
        this.mappings = new HashMap<>();
        // In most pairs the second stroke's data is 60 above the first: play 24 and 84, cue 23 and
        // 83, volume 6 and 66, sync 1 and 61.
        this.put(new MidiStroke(1, 0, this.statusNoteOn, 24), ActionKeys.ACTION_SP_PLAY);
        this.put(new MidiStroke(2, 0, this.statusNoteOn, 84), ActionKeys.ACTION_SP_PLAY);
        this.put(new MidiStroke(1, 0, this.statusNoteOn, 25), ActionKeys.ACTION_SP_DIRECT_PLAY);
        this.put(new MidiStroke(2, 0, this.statusNoteOn, 85), ActionKeys.ACTION_SP_DIRECT_PLAY);
        this.put(new MidiStroke(1, 0, this.statusNoteOn, 23), ActionKeys.ACTION_SP_CUE);
        this.put(new MidiStroke(2, 0, this.statusNoteOn, 83), ActionKeys.ACTION_SP_CUE);
        MidiStroke rkey1 = new MidiStroke(1, 0, this.statusControlChange, 6);
        MidiStroke rkey2 = new MidiStroke(2, 0, this.statusControlChange, 66);
        this.put(rkey1, ActionKeys.ACTION_MIXER_VOLUME);
        this.put(rkey2, ActionKeys.ACTION_MIXER_VOLUME);
        rkey1 = new MidiStroke(1, 0, this.statusControlChange, 2);
        rkey2 = new MidiStroke(2, 0, this.statusControlChange, 62);
        this.put(rkey1, ActionKeys.ACTION_MIXER_GAIN);
        this.put(rkey2, ActionKeys.ACTION_MIXER_GAIN);
        // The effect strokes break that offset. The on/off notes are flanger 5 and 70, cutoff 10
        // and 65, resonance 7 and 72. The controllers are 7, 8 and 9 against 68, 67 and 70.
        this.put(new MidiStroke(1, 0, this.statusNoteOn, 5), ActionKeys.ACTION_MIXER_EFFECTS_FLANGER_ONOFF);
        this.put(new MidiStroke(2, 0, this.statusNoteOn, 70), ActionKeys.ACTION_MIXER_EFFECTS_FLANGER_ONOFF);
        this.put(new MidiStroke(1, 0, this.statusNoteOn, 10), ActionKeys.ACTION_MIXER_EFFECTS_CUTOFF_ONOFF);
        this.put(new MidiStroke(2, 0, this.statusNoteOn, 65), ActionKeys.ACTION_MIXER_EFFECTS_CUTOFF_ONOFF);
        this.put(new MidiStroke(1, 0, this.statusNoteOn, 7), ActionKeys.ACTION_MIXER_EFFECTS_RESONANCE_ONOFF);
        this.put(new MidiStroke(2, 0, this.statusNoteOn, 72), ActionKeys.ACTION_MIXER_EFFECTS_RESONANCE_ONOFF);
        this.put(new MidiStroke(1, 0, this.statusControlChange, 7), ActionKeys.ACTION_MIXER_EFFECTS_FLANGER);
        this.put(new MidiStroke(2, 0, this.statusControlChange, 68), ActionKeys.ACTION_MIXER_EFFECTS_FLANGER);
        this.put(new MidiStroke(1, 0, this.statusControlChange, 8), ActionKeys.ACTION_MIXER_EFFECTS_CUTOFF);
        this.put(new MidiStroke(2, 0, this.statusControlChange, 67), ActionKeys.ACTION_MIXER_EFFECTS_CUTOFF);
        this.put(new MidiStroke(1, 0, this.statusControlChange, 9), ActionKeys.ACTION_MIXER_EFFECTS_RESONANCE);
        this.put(new MidiStroke(2, 0, this.statusControlChange, 70), ActionKeys.ACTION_MIXER_EFFECTS_RESONANCE);
        // Note-on and note-off of one note go to the same pitch-bend action, so both press and
        // release reach it. The notes are 4 up and 3 down on side 1, and 64 and 63 on side 2.
        rkey1 = new MidiStroke(1, 0, this.statusNoteOn, 4);
        rkey2 = new MidiStroke(1, 0, this.statusNoteOff, 4);
        MidiStroke rkey3 = new MidiStroke(1, 0, this.statusNoteOn, 3);
        MidiStroke rkey4 = new MidiStroke(1, 0, this.statusNoteOff, 3);
        this.put(rkey1, ActionKeys.ACTION_SP_PITCH_BEND_UP);
        this.put(rkey2, ActionKeys.ACTION_SP_PITCH_BEND_UP);
        this.put(rkey3, ActionKeys.ACTION_SP_PITCH_BEND_DOWN);
        this.put(rkey4, ActionKeys.ACTION_SP_PITCH_BEND_DOWN);
        rkey1 = new MidiStroke(2, 0, this.statusNoteOn, 64);
        rkey2 = new MidiStroke(2, 0, this.statusNoteOff, 64);
        rkey3 = new MidiStroke(2, 0, this.statusNoteOn, 63);
        rkey4 = new MidiStroke(2, 0, this.statusNoteOff, 63);
        this.put(rkey1, ActionKeys.ACTION_SP_PITCH_BEND_UP);
        this.put(rkey2, ActionKeys.ACTION_SP_PITCH_BEND_UP);
        this.put(rkey3, ActionKeys.ACTION_SP_PITCH_BEND_DOWN);
        this.put(rkey4, ActionKeys.ACTION_SP_PITCH_BEND_DOWN);
        // The pitch fader strokes carry the pitch-bend status and no data number, and they differ
        // in their first argument, 0 or 1. Their deviceId is set to 1 and 2 after construction.
        rkey1 = new MidiStroke(0, this.statusPitchBend);
        rkey1.deviceId = 1;
        this.put(rkey1, ActionKeys.ACTION_SP_PITCH_FADER);
        rkey2 = new MidiStroke(1, this.statusPitchBend);
        rkey2.deviceId = 2;
        this.put(rkey2, ActionKeys.ACTION_SP_PITCH_FADER);
        rkey1 = new MidiStroke(1, 0, this.statusNoteOn, 19);
        rkey2 = new MidiStroke(2, 0, this.statusNoteOn, 79);
        // Unlike the other pairs, these two notes go to different actions, one for each player's
        // focus.
        this.put(rkey1, ActionKeys.ACTION_GUI_SET_PLAYER_FOCUS_TO_PLAYER1);
        this.put(rkey2, ActionKeys.ACTION_GUI_SET_PLAYER_FOCUS_TO_PLAYER2);
        // Controller 19 shares its number with the focus note 19 on side 1, but the status keeps
        // the two apart.
        this.put(new MidiStroke(0, this.statusControlChange, 19), ActionKeys.ACTION_PL_SCROLL);
        this.put(new MidiStroke(0, this.statusNoteOn, 30), ActionKeys.ACTION_PL_LOAD_SELECTED_PLAYLIST_FILE);
        this.put(new MidiStroke(0, this.statusControlChange, 15), ActionKeys.ACTION_MIXER_MASTER_VOLUME);
        this.put(new MidiStroke(1, 0, this.statusControlChange, 3), ActionKeys.ACTION_MIXER_EQ_HIGH);
        this.put(new MidiStroke(2, 0, this.statusControlChange, 63), ActionKeys.ACTION_MIXER_EQ_HIGH);
        rkey1 = new MidiStroke(1, 0, this.statusNoteOn, 20);
        rkey2 = new MidiStroke(2, 0, this.statusNoteOn, 80);
        this.put(rkey1, ActionKeys.ACTION_MIXER_EQ_HIGH_KILL);
        this.put(rkey2, ActionKeys.ACTION_MIXER_EQ_HIGH_KILL);
        this.put(new MidiStroke(1, 0, this.statusControlChange, 4), ActionKeys.ACTION_MIXER_EQ_MID);
        this.put(new MidiStroke(2, 0, this.statusControlChange, 64), ActionKeys.ACTION_MIXER_EQ_MID);
        rkey1 = new MidiStroke(1, 0, this.statusNoteOn, 21);
        rkey2 = new MidiStroke(2, 0, this.statusNoteOn, 81);
        this.put(rkey1, ActionKeys.ACTION_MIXER_EQ_MID_KILL);
        this.put(rkey2, ActionKeys.ACTION_MIXER_EQ_MID_KILL);
        this.put(new MidiStroke(1, 0, this.statusControlChange, 5), ActionKeys.ACTION_MIXER_EQ_LOW);
        this.put(new MidiStroke(2, 0, this.statusControlChange, 65), ActionKeys.ACTION_MIXER_EQ_LOW);
        rkey1 = new MidiStroke(1, 0, this.statusNoteOn, 22);
        rkey2 = new MidiStroke(2, 0, this.statusNoteOn, 82);
        this.put(rkey1, ActionKeys.ACTION_MIXER_EQ_LOW_KILL);
        this.put(rkey2, ActionKeys.ACTION_MIXER_EQ_LOW_KILL);
        rkey1 = new MidiStroke(1, 0, this.statusNoteOn, 15);
        rkey2 = new MidiStroke(2, 0, this.statusNoteOn, 75);
        this.put(rkey1, ActionKeys.ACTION_SP_SET_LOOP_IN);
        this.put(rkey2, ActionKeys.ACTION_SP_SET_LOOP_IN);
        rkey1 = new MidiStroke(1, 0, this.statusNoteOn, 16);
        rkey2 = new MidiStroke(2, 0, this.statusNoteOn, 76);
        this.put(rkey1, ActionKeys.ACTION_SP_SET_LOOP_OUT);
        this.put(rkey2, ActionKeys.ACTION_SP_SET_LOOP_OUT);
        this.put(new MidiStroke(0, this.statusControlChange, 18), ActionKeys.ACTION_MIXER_CROSSFADER);
        this.put(new MidiStroke(1, 0, this.statusNoteOn, 1), ActionKeys.ACTION_SP_SYNC_BPM);
        this.put(new MidiStroke(2, 0, this.statusNoteOn, 61), ActionKeys.ACTION_SP_SYNC_BPM);
        rkey1 = new MidiStroke(1, 0, this.statusNoteOn, 2);
        rkey2 = new MidiStroke(2, 0, this.statusNoteOn, 62);
        this.put(rkey1, ActionKeys.ACTION_SP_SWITCH_PITCH_TIME);
        this.put(rkey2, ActionKeys.ACTION_SP_SWITCH_PITCH_TIME);
        this.put(new MidiStroke(1, 0, this.statusControlChange, 11), ActionKeys.ACTION_SP_JOGWHEEL);
        this.put(new MidiStroke(2, 0, this.statusControlChange, 71), ActionKeys.ACTION_SP_JOGWHEEL);
        // Jog mode breaks the +60 offset: note 26 pairs with note 68. Note 68 also exists as a
        // controller bound to the flanger, and the two are kept apart by their status.
        rkey1 = new MidiStroke(1, 0, this.statusNoteOn, 26);
        rkey2 = new MidiStroke(2, 0, this.statusNoteOn, 68);
        this.put(rkey1, ActionKeys.ACTION_MIDI_JOG_MODE);
        this.put(rkey2, ActionKeys.ACTION_MIDI_JOG_MODE);
    }
}
