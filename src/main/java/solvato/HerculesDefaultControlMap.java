/*
 * Builds the default table that binds Hercules console MIDI control-change messages to application
 * action keys. createDefaultMap starts a fresh HashMap and fills it with put calls. Most controls
 * come as two four-argument strokes, one with first argument 1 and one with first argument 2, each
 * on its own controller number but bound to the same action. Controls built with the
 * three-argument form appear once. One preference, swapPitchVolume, is read while the map is built
 * and decides what two of the strokes do.
 */
package solvato;

import com.solvato.midi.herculesdjconsole.MidiPreferences_HerculesConsole;

import java.util.HashMap;

public final class HerculesDefaultControlMap extends KeyMapBase {
  public HerculesDefaultControlMap(String keymapDir) {
    super(keymapDir);
  }

  @Override
  protected final void createDefaultMap() {
    // A new HashMap replaces whatever mappings held before, so each call builds the map from
    // scratch instead of adding to it.
    this.mappings = new HashMap<>();
    // Transport pairs are controllers 11/35 for play, 12/36 for ENCUE and 13/37 for cue; the
    // stroke with first argument 1 always takes the lower number of each pair.
    this.put(
        new MidiStroke(1, 0, statusControlChange, 11),
        ActionKeys.ACTION_SP_PLAY);
    this.put(
        new MidiStroke(2, 0, statusControlChange, 35),
        ActionKeys.ACTION_SP_PLAY);
    this.put(
        new MidiStroke(1, 0, statusControlChange, 12),
        ActionKeys.ACTION_SP_ENCUE);
    this.put(
        new MidiStroke(2, 0, statusControlChange, 36),
        ActionKeys.ACTION_SP_ENCUE);
    this.put(
        new MidiStroke(1, 0, statusControlChange, 13),
        ActionKeys.ACTION_SP_CUE);
    this.put(
        new MidiStroke(2, 0, statusControlChange, 37),
        ActionKeys.ACTION_SP_CUE);
    // With swapPitchVolume set, controllers 49 and 59 go to MIXER_VOLUME, the same action that 50
    // and 60 get further down; otherwise 49 and 59 drive the pitch fader. Because the preference
    // is read here, a later change only reaches a map built after it.
    MidiStroke stroke1 = new MidiStroke(1, 0, statusControlChange, 49);
    MidiStroke stroke2 = new MidiStroke(2, 0, statusControlChange, 59);
    if (MidiPreferences_HerculesConsole.getInstance().isSwapPitchVolume()) {
      this.put(stroke1, ActionKeys.ACTION_MIXER_VOLUME);
      this.put(stroke2, ActionKeys.ACTION_MIXER_VOLUME);
    } else {
      this.put(stroke1, ActionKeys.ACTION_SP_PITCH_FADER);
      this.put(stroke2, ActionKeys.ACTION_SP_PITCH_FADER);
    }

    this.put(
        new MidiStroke(1, 0, statusControlChange, 17),
        ActionKeys.ACTION_SP_PITCH_RESET);
    this.put(
        new MidiStroke(2, 0, statusControlChange, 32),
        ActionKeys.ACTION_SP_PITCH_RESET);
    this.put(
        new MidiStroke(1, 0, statusControlChange, 10),
        ActionKeys.ACTION_SP_SEARCH_FORWARD);
    this.put(
        new MidiStroke(2, 0, statusControlChange, 34),
        ActionKeys.ACTION_SP_SEARCH_FORWARD);
    this.put(
        new MidiStroke(1, 0, statusControlChange, 9),
        ActionKeys.ACTION_SP_SEARCH_BACKWARD);
    this.put(
        new MidiStroke(2, 0, statusControlChange, 33),
        ActionKeys.ACTION_SP_SEARCH_BACKWARD);
    this.put(
        new MidiStroke(1, 0, statusControlChange, 18),
        ActionKeys.ACTION_SP_LOAD_SELECTED_FILE);
    this.put(
        new MidiStroke(2, 0, statusControlChange, 22),
        ActionKeys.ACTION_SP_LOAD_SELECTED_FILE);
    // EQ knobs are 52, 53 and 54 on the first side and 62, 63 and 64 on the second, for high, mid
    // and low in that order.
    this.put(
        new MidiStroke(1, 0, statusControlChange, 52),
        ActionKeys.ACTION_MIXER_EQ_HIGH);
    this.put(
        new MidiStroke(2, 0, statusControlChange, 62),
        ActionKeys.ACTION_MIXER_EQ_HIGH);
    this.put(
        new MidiStroke(1, 0, statusControlChange, 53),
        ActionKeys.ACTION_MIXER_EQ_MID);
    this.put(
        new MidiStroke(2, 0, statusControlChange, 63),
        ActionKeys.ACTION_MIXER_EQ_MID);
    this.put(
        new MidiStroke(1, 0, statusControlChange, 54),
        ActionKeys.ACTION_MIXER_EQ_LOW);
    this.put(
        new MidiStroke(2, 0, statusControlChange, 64),
        ActionKeys.ACTION_MIXER_EQ_LOW);
    // Crossfader (57), master volume (56), PFL mix (58) and pan (55) are single controls in the
    // three-argument form, not per-side pairs.
    this.put(
        new MidiStroke(0, statusControlChange, 57),
        ActionKeys.ACTION_MIXER_CROSSFADER);
    this.put(
        new MidiStroke(1, 0, statusControlChange, 50),
        ActionKeys.ACTION_MIXER_VOLUME);
    this.put(
        new MidiStroke(2, 0, statusControlChange, 60),
        ActionKeys.ACTION_MIXER_VOLUME);
    this.put(
        new MidiStroke(0, statusControlChange, 56),
        ActionKeys.ACTION_MIXER_MASTER_VOLUME);
    this.put(
        new MidiStroke(0, statusControlChange, 58),
        ActionKeys.ACTION_MIXER_PFL_MIX);
    this.put(
        new MidiStroke(0, statusControlChange, 55),
        ActionKeys.ACTION_MIXER_PAN);
    this.put(
        new MidiStroke(1, 0, statusControlChange, 19),
        ActionKeys.ACTION_MIXER_SOURCE);
    this.put(
        new MidiStroke(2, 0, statusControlChange, 23),
        ActionKeys.ACTION_MIXER_SOURCE);
    this.put(
        new MidiStroke(1, 0, statusControlChange, 51),
        ActionKeys.ACTION_MIXER_GAIN);
    this.put(
        new MidiStroke(2, 0, statusControlChange, 61),
        ActionKeys.ACTION_MIXER_GAIN);
    // The jog wheels use adjacent controllers: 47 with first argument 1 and 48 with first argument
    // 2.
    this.put(
        new MidiStroke(1, 0, statusControlChange, 47),
        ActionKeys.ACTION_SP_JOGWHEEL);
    this.put(
        new MidiStroke(2, 0, statusControlChange, 48),
        ActionKeys.ACTION_SP_JOGWHEEL);
    // Kill switches use 14 to 16 on the first side and 38 to 40 on the second, again in the order
    // high, mid, low.
    this.put(
        new MidiStroke(1, 0, statusControlChange, 14),
        ActionKeys.ACTION_MIXER_EQ_HIGH_KILL);
    this.put(
        new MidiStroke(1, 0, statusControlChange, 15),
        ActionKeys.ACTION_MIXER_EQ_MID_KILL);
    this.put(
        new MidiStroke(1, 0, statusControlChange, 16),
        ActionKeys.ACTION_MIXER_EQ_LOW_KILL);
    this.put(
        new MidiStroke(2, 0, statusControlChange, 38),
        ActionKeys.ACTION_MIXER_EQ_HIGH_KILL);
    this.put(
        new MidiStroke(2, 0, statusControlChange, 39),
        ActionKeys.ACTION_MIXER_EQ_MID_KILL);
    this.put(
        new MidiStroke(2, 0, statusControlChange, 40),
        ActionKeys.ACTION_MIXER_EQ_LOW_KILL);
    this.put(
        new MidiStroke(1, 0, statusControlChange, 7),
        ActionKeys.ACTION_SP_SYNC_BPM);
    this.put(
        new MidiStroke(2, 0, statusControlChange, 31),
        ActionKeys.ACTION_SP_SYNC_BPM);
    // Controller 4 in the three-argument form changes console mode; controller 4 also appears
    // below as a stroke with first argument 1, for sample slot 4.
    this.put(
        new MidiStroke(0, statusControlChange, 4),
        ActionKeys.ACTION_MIDI_CHANGE_CONSOLE_MODE);
    this.put(
        new MidiStroke(1, 0, statusControlChange, 8),
        ActionKeys.ACTION_SP_SWITCH_PITCH_TIME);
    this.put(
        new MidiStroke(2, 0, statusControlChange, 21),
        ActionKeys.ACTION_SP_SWITCH_PITCH_TIME);
    // Sample slots 1 to 6 use controllers 1 to 6 with first argument 1, and slots 7 to 12 use
    // controllers 25 to 30 with first argument 2, so slot n on the second side is controller n +
    // 18 (slot 9 is controller 27).
    this.put(
        new MidiStroke(1, 0, statusControlChange, 1),
        ActionKeys.ACTION_SAMPLEPLAYER_SLOT_1);
    this.put(
        new MidiStroke(1, 0, statusControlChange, 2),
        ActionKeys.ACTION_SAMPLEPLAYER_SLOT_2);
    this.put(
        new MidiStroke(1, 0, statusControlChange, 3),
        ActionKeys.ACTION_SAMPLEPLAYER_SLOT_3);
    this.put(
        new MidiStroke(1, 0, statusControlChange, 4),
        ActionKeys.ACTION_SAMPLEPLAYER_SLOT_4);
    this.put(
        new MidiStroke(1, 0, statusControlChange, 5),
        ActionKeys.ACTION_SAMPLEPLAYER_SLOT_5);
    this.put(
        new MidiStroke(1, 0, statusControlChange, 6),
        ActionKeys.ACTION_SAMPLEPLAYER_SLOT_6);
    this.put(
        new MidiStroke(2, 0, statusControlChange, 25),
        ActionKeys.ACTION_SAMPLEPLAYER_SLOT_7);
    this.put(
        new MidiStroke(2, 0, statusControlChange, 26),
        ActionKeys.ACTION_SAMPLEPLAYER_SLOT_8);
    this.put(
        new MidiStroke(2, 0, statusControlChange, 27),
        ActionKeys.ACTION_SAMPLEPLAYER_SLOT_9);
    this.put(
        new MidiStroke(2, 0, statusControlChange, 28),
        ActionKeys.ACTION_SAMPLEPLAYER_SLOT_10);
    this.put(
        new MidiStroke(2, 0, statusControlChange, 29),
        ActionKeys.ACTION_SAMPLEPLAYER_SLOT_11);
    this.put(
        new MidiStroke(2, 0, statusControlChange, 30),
        ActionKeys.ACTION_SAMPLEPLAYER_SLOT_12);
    this.put(
        new MidiStroke(1, 0, statusControlChange, 20),
        ActionKeys.ACTION_MIXER_MONITOR_ONOFF);
    this.put(
        new MidiStroke(2, 0, statusControlChange, 24),
        ActionKeys.ACTION_MIXER_MONITOR_ONOFF);
    // Controllers 41 to 46 are single controls that belong to neither side: break-and-spin-up,
    // previous and next playlist row (42, 43), player focus 1 and 2 (44, 45), and manual talkover.
    this.put(
        new MidiStroke(0, statusControlChange, 41),
        ActionKeys.ACTION_SP_BREAK_AND_SPIN_UP);
    this.put(
        new MidiStroke(0, statusControlChange, 43),
        ActionKeys.ACTION_PL_SELECT_NEXT_ROW_IN_FOCUSED_PLAYLIST);
    this.put(
        new MidiStroke(0, statusControlChange, 42),
        ActionKeys.ACTION_PL_SELECT_PREVIOUS_ROW_IN_FOCUSED_PLAYLIST);
    this.put(
        new MidiStroke(0, statusControlChange, 44),
        ActionKeys.ACTION_GUI_SET_PLAYER_FOCUS_TO_PLAYER1);
    this.put(
        new MidiStroke(0, statusControlChange, 45),
        ActionKeys.ACTION_GUI_SET_PLAYER_FOCUS_TO_PLAYER2);
    this.put(
        new MidiStroke(0, statusControlChange, 46),
        ActionKeys.ACTION_MIXER_TALKOVER_MANUAL);
  }
}
