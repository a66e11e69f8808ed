/*
 * Default MIDI key map. It binds note-on strokes to transport, pitch, search, loop, GUI and
 * sampler actions, pitch bend to the pitch fader, and two control-change strokes to the jog wheel.
 * Each binding pairs a stroke with an action key through put, and the key, not the stroke, decides
 * what the application does.
 */
package solvato;

import java.util.HashMap;

public final class EksXp10KeyMap extends KeyMapBase {

    static {
        new MidiStroke(0, statusNoteOn, 0x23);
        new MidiStroke(0, statusNoteOn, 0x24);
    }

    public EksXp10KeyMap(String name) {
        super(name);
    }

    @Override
    protected final void createDefaultMap() {
        // Assigns a new map, so any bindings from an earlier call are dropped before the defaults
        // are added.
        mappings = new HashMap<>();

        MidiStroke pitchFloor = new MidiStroke(0, statusNoteOn, 0x16);
        MidiStroke jumpBack = new MidiStroke(0, statusNoteOn, 0x15);

        // These two strokes trigger play and cue; the action key decides the behaviour, not the
        // variable name.
        put(pitchFloor, ActionKeys.ACTION_SP_PLAY);
        put(jumpBack, ActionKeys.ACTION_SP_CUE);
        put(new MidiStroke(0, statusPitchBend), ActionKeys.ACTION_SP_PITCH_FADER);
        put(new MidiStroke(0, statusNoteOn, 0x07), ActionKeys.ACTION_SP_SWITCH_PITCH_TIME);
        put(new MidiStroke(0, statusNoteOn, 0x08), ActionKeys.ACTION_SP_PITCH_SHOW_CONFIG_DIALOG);
        put(new MidiStroke(0, statusNoteOn, 0x0B), ActionKeys.ACTION_SP_PITCH_VALUE_UP);
        put(new MidiStroke(0, statusNoteOn, 0x0F), ActionKeys.ACTION_SP_PITCH_VALUE_DOWN);
        put(new MidiStroke(0, statusNoteOn, 0x0C), ActionKeys.ACTION_SP_SEARCH_BACKWARD);
        put(new MidiStroke(0, statusNoteOn, 0x0D), ActionKeys.ACTION_SP_SEARCH_FORWARD);
        put(new MidiStroke(0, statusNoteOn, 0x0A), ActionKeys.ACTION_GUI_SHOW_MENU);
        put(new MidiStroke(0, statusNoteOn, 0x01), ActionKeys.ACTION_GUI_CHANGE_PLAYER_FOCUS);
        // Both control-change numbers share one action key, so either stroke drives the same
        // jog-wheel action.
        put(new MidiStroke(0, statusControlChange, 0x60), ActionKeys.ACTION_SP_JOGWHEEL);
        put(new MidiStroke(0, statusControlChange, 0x61), ActionKeys.ACTION_SP_JOGWHEEL);
        put(new MidiStroke(0, statusNoteOn, 0x10), ActionKeys.ACTION_SP_SET_LOOP_IN);
        put(new MidiStroke(0, statusNoteOn, 0x11), ActionKeys.ACTION_SP_SET_LOOP_OUT);
        put(new MidiStroke(0, statusNoteOn, 0x12), ActionKeys.ACTION_SP_SET_LOOP_ACTIVATE);
        put(new MidiStroke(0, statusNoteOn, 0x14), ActionKeys.ACTION_SP_BREAK_AND_SPIN_UP);

        // Sampler keys 1 to 3 are bound here; the higher sampler slot keys get no stroke in this
        // map.
        put(new MidiStroke(0, statusNoteOn, 0x02), ActionKeys.ACTION_GUI_CHANGE_TOOLSWITCHPANEL);
        put(new MidiStroke(0, statusNoteOn, 0x03), ActionKeys.ACTION_SAMPLEPLAYER_SLOT_1);
        put(new MidiStroke(0, statusNoteOn, 0x04), ActionKeys.ACTION_SAMPLEPLAYER_SLOT_2);
        put(new MidiStroke(0, statusNoteOn, 0x05), ActionKeys.ACTION_SAMPLEPLAYER_SLOT_3);
    }

}
