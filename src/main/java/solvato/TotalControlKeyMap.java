/*
 * Fills the default keymap for the controller by binding strokes to ActionKeys constants. Strokes
 * with 1 or 2 as the first argument come in pairs, one per deck, that share an action key;
 * three-argument strokes with 0 first cover controls that have no deck pair. Two preferences shape
 * the map as it is built: the pitch button mode rebinds the four pitch buttons, and a crossfader
 * preference can leave the crossfader unbound.
 */
package solvato;

import com.solvato.midi.totalcontrol.MidiPreferences_TotalControl;

import java.util.HashMap;

public final class TotalControlKeyMap extends KeyMapBase {

   @Override
   protected final void createDefaultMap() {
      // Replaces the mappings field with a new empty map, so every call starts from scratch.
      this.mappings = new HashMap<>();
      // Play and cue use different note numbers per deck: 67 and 51 on deck 1, 76 and 60 on deck
      // 2.
      this.put(new MidiStroke(1, 0, KeyMapBase.statusNoteOn, 67), ActionKeys.ACTION_SP_PLAY);
      this.put(new MidiStroke(2, 0, KeyMapBase.statusNoteOn, 76), ActionKeys.ACTION_SP_PLAY);

      this.put(new MidiStroke(1, 0, KeyMapBase.statusNoteOn, 51), ActionKeys.ACTION_SP_CUE);
      this.put(new MidiStroke(2, 0, KeyMapBase.statusNoteOn, 60), ActionKeys.ACTION_SP_CUE);

      // The pitch faders use control numbers 11 and 12; PitchFaderListener reads the second data
      // value of these strokes.
      this.put(
            new MidiStroke(1, 0,
                  KeyMapBase.statusControlChange, 11),
            ActionKeys.ACTION_SP_PITCH_FADER);

      this.put(
            new MidiStroke(2, 0,
                  KeyMapBase.statusControlChange, 12),
            ActionKeys.ACTION_SP_PITCH_FADER);

      // These default pitch value bindings are put again below, depending on the pitch button
      // mode.
      this.put(
            new MidiStroke(1, 0,
                  KeyMapBase.statusNoteOn, 66),
            ActionKeys.ACTION_SP_PITCH_VALUE_UP);

      this.put(
            new MidiStroke(2, 0,
                  KeyMapBase.statusNoteOn, 70),
            ActionKeys.ACTION_SP_PITCH_VALUE_UP);

      this.put(
            new MidiStroke(1, 0,
                  KeyMapBase.statusNoteOn, 65),
            ActionKeys.ACTION_SP_PITCH_VALUE_DOWN);

      this.put(
            new MidiStroke(2, 0,
                  KeyMapBase.statusNoteOn, 69),
            ActionKeys.ACTION_SP_PITCH_VALUE_DOWN);

      // A shared stroke with no deck number.
      this.put(new MidiStroke(0, KeyMapBase.statusNoteOn, 72), ActionKeys.ACTION_MIXER_NEXT);

      // the pitch buttons are remapped according to the configured pitch button mode
      int pitchButtonMode = MidiPreferences_TotalControl.getInstance().getPitchButtonMode();

      // Built with the same arguments as the deck 1 pitch-down stroke above. Mode 0 puts pitch
      // bend down for it, mode 1 puts the same action as before, mode 2 puts search backward, and
      // any other mode leaves the earlier binding.
      MidiStroke deck1PitchDownKey = new MidiStroke(1, 0, KeyMapBase.statusNoteOn, 65);
      switch (pitchButtonMode) {
         case 0:
            this.put(deck1PitchDownKey, ActionKeys.ACTION_SP_PITCH_BEND_DOWN);
            break;
         case 1:
            this.put(deck1PitchDownKey, ActionKeys.ACTION_SP_PITCH_VALUE_DOWN);
            break;
         case 2:
            this.put(deck1PitchDownKey, ActionKeys.ACTION_SP_SEARCH_BACKWARD);
            break;
         default:
            break;
      }

      MidiStroke deck2PitchDownKey = new MidiStroke(2, 0, KeyMapBase.statusNoteOn, 69);
      switch (pitchButtonMode) {
         case 0:
            this.put(deck2PitchDownKey, ActionKeys.ACTION_SP_PITCH_BEND_DOWN);
            break;
         case 1:
            this.put(deck2PitchDownKey, ActionKeys.ACTION_SP_PITCH_VALUE_DOWN);
            break;
         case 2:
            this.put(deck2PitchDownKey, ActionKeys.ACTION_SP_SEARCH_BACKWARD);
            break;
         default:
            break;
      }

      // The up buttons follow the same modes; mode 2, for example, puts ACTION_SP_SEARCH_FORWARD
      // on note 66 for deck 1 and on note 70 for deck 2.
      MidiStroke deck1PitchUpKey = new MidiStroke(1, 0, KeyMapBase.statusNoteOn, 66);
      switch (pitchButtonMode) {
         case 0:
            this.put(deck1PitchUpKey, ActionKeys.ACTION_SP_PITCH_BEND_UP);
            break;
         case 1:
            this.put(deck1PitchUpKey, ActionKeys.ACTION_SP_PITCH_VALUE_UP);
            break;
         case 2:
            this.put(deck1PitchUpKey, ActionKeys.ACTION_SP_SEARCH_FORWARD);
            break;
         default:
            break;
      }

      MidiStroke deck2PitchUpKey = new MidiStroke(2, 0, KeyMapBase.statusNoteOn, 70);
      switch (pitchButtonMode) {
         case 0:
            this.put(deck2PitchUpKey, ActionKeys.ACTION_SP_PITCH_BEND_UP);
            break;
         case 1:
            this.put(deck2PitchUpKey, ActionKeys.ACTION_SP_PITCH_VALUE_UP);
            break;
         case 2:
            this.put(deck2PitchUpKey, ActionKeys.ACTION_SP_SEARCH_FORWARD);
            break;
         default:
            break;
      }

      // Loop in and loop out sit on notes 73 and 74 for deck 1, and on notes 77 and 78 for deck 2.
      this.put(new MidiStroke(1, 0, KeyMapBase.statusNoteOn, 73), ActionKeys.ACTION_SP_SET_LOOP_IN);
      this.put(new MidiStroke(2, 0, KeyMapBase.statusNoteOn, 77), ActionKeys.ACTION_SP_SET_LOOP_IN);

      this.put(new MidiStroke(1, 0, KeyMapBase.statusNoteOn, 74), ActionKeys.ACTION_SP_SET_LOOP_OUT);
      this.put(new MidiStroke(2, 0, KeyMapBase.statusNoteOn, 78), ActionKeys.ACTION_SP_SET_LOOP_OUT);

      this.put(new MidiStroke(1, 0, KeyMapBase.statusNoteOn, 64), ActionKeys.ACTION_SP_SYNC_BPM);
      this.put(new MidiStroke(2, 0, KeyMapBase.statusNoteOn, 71), ActionKeys.ACTION_SP_SYNC_BPM);

      // The PFL mix knob is shared and uses control number 22.
      this.put(
            new MidiStroke(0,
                  KeyMapBase.statusControlChange, 22),
            ActionKeys.ACTION_MIXER_PFL_MIX);

      // Each EQ band pairs one control number per deck with a kill note: low uses 20/21 with kills
      // 83/84, mid uses 18/19 with 85/81, and high uses 16/17 with 80/82.
      this.put(
            new MidiStroke(1, 0,
                  KeyMapBase.statusControlChange, 20),
            ActionKeys.ACTION_MIXER_EQ_LOW);

      this.put(
            new MidiStroke(2, 0,
                  KeyMapBase.statusControlChange, 21),
            ActionKeys.ACTION_MIXER_EQ_LOW);

      this.put(
            new MidiStroke(1, 0,
                  KeyMapBase.statusNoteOn, 83),
            ActionKeys.ACTION_MIXER_EQ_LOW_KILL);

      this.put(
            new MidiStroke(2, 0,
                  KeyMapBase.statusNoteOn, 84),
            ActionKeys.ACTION_MIXER_EQ_LOW_KILL);

      this.put(
            new MidiStroke(1, 0,
                  KeyMapBase.statusControlChange, 18),
            ActionKeys.ACTION_MIXER_EQ_MID);

      this.put(
            new MidiStroke(2, 0,
                  KeyMapBase.statusControlChange, 19),
            ActionKeys.ACTION_MIXER_EQ_MID);

      this.put(
            new MidiStroke(1, 0,
                  KeyMapBase.statusNoteOn, 85),
            ActionKeys.ACTION_MIXER_EQ_MID_KILL);

      this.put(
            new MidiStroke(2, 0,
                  KeyMapBase.statusNoteOn, 81),
            ActionKeys.ACTION_MIXER_EQ_MID_KILL);

      this.put(
            new MidiStroke(1, 0,
                  KeyMapBase.statusControlChange, 16),
            ActionKeys.ACTION_MIXER_EQ_HIGH);

      this.put(
            new MidiStroke(2, 0,
                  KeyMapBase.statusControlChange, 17),
            ActionKeys.ACTION_MIXER_EQ_HIGH);

      this.put(
            new MidiStroke(1, 0,
                  KeyMapBase.statusNoteOn, 80),
            ActionKeys.ACTION_MIXER_EQ_HIGH_KILL);

      this.put(
            new MidiStroke(2, 0,
                  KeyMapBase.statusNoteOn, 82),
            ActionKeys.ACTION_MIXER_EQ_HIGH_KILL);

      // The channel volumes use control numbers 8 and 9.
      this.put(
            new MidiStroke(1, 0,
                  KeyMapBase.statusControlChange, 8),
            ActionKeys.ACTION_MIXER_VOLUME);

      this.put(
            new MidiStroke(2, 0,
                  KeyMapBase.statusControlChange, 9),
            ActionKeys.ACTION_MIXER_VOLUME);

      // When isDisableCrossfafer returns true, the crossfader stroke is not bound at all, so its
      // moves find no action in this map.
      if (!MidiPreferences_TotalControl.getInstance().isDisableCrossfafer()) {
         this.put(
               new MidiStroke(0,
                     KeyMapBase.statusControlChange, 10),
               ActionKeys.ACTION_MIXER_CROSSFADER);
      }

      // Jogwheels: deck 1 uses control number 25 and deck 2 uses 24, the reverse of the order the
      // surrounding pairs follow.
      this.put(
            new MidiStroke(1, 0,
                  KeyMapBase.statusControlChange, 25),
            ActionKeys.ACTION_SP_JOGWHEEL);

      this.put(
            new MidiStroke(2, 0,
                  KeyMapBase.statusControlChange, 24),
            ActionKeys.ACTION_SP_JOGWHEEL);

      // The gain knobs use control numbers 13 and 14.
      this.put(
            new MidiStroke(1, 0,
                  KeyMapBase.statusControlChange, 13),
            ActionKeys.ACTION_MIXER_GAIN);

      this.put(
            new MidiStroke(2, 0,
                  KeyMapBase.statusControlChange, 14),
            ActionKeys.ACTION_MIXER_GAIN);

      // Effects section: deck 1 uses control numbers 0 to 2 for flanger, cutoff and resonance,
      // with notes 49, 50 and 57 for their on/off switches; deck 2 uses control numbers 4 to 6 and
      // notes 53, 54 and 61.
      this.put(
            new MidiStroke(1, 0, KeyMapBase.statusControlChange, 0),
            ActionKeys.ACTION_MIXER_EFFECTS_FLANGER);

      this.put(
            new MidiStroke(1, 0, KeyMapBase.statusControlChange, 1),
            ActionKeys.ACTION_MIXER_EFFECTS_CUTOFF);

      this.put(
            new MidiStroke(1, 0, KeyMapBase.statusControlChange, 2),
            ActionKeys.ACTION_MIXER_EFFECTS_RESONANCE);

      this.put(
            new MidiStroke(1, 0, KeyMapBase.statusNoteOn, 49),
            ActionKeys.ACTION_MIXER_EFFECTS_FLANGER_ONOFF);

      this.put(
            new MidiStroke(1, 0, KeyMapBase.statusNoteOn, 50),
            ActionKeys.ACTION_MIXER_EFFECTS_CUTOFF_ONOFF);

      this.put(
            new MidiStroke(1, 0, KeyMapBase.statusNoteOn, 57),
            ActionKeys.ACTION_MIXER_EFFECTS_RESONANCE_ONOFF);

      this.put(
            new MidiStroke(2, 0, KeyMapBase.statusControlChange, 4),
            ActionKeys.ACTION_MIXER_EFFECTS_FLANGER);

      this.put(
            new MidiStroke(2, 0, KeyMapBase.statusControlChange, 5),
            ActionKeys.ACTION_MIXER_EFFECTS_CUTOFF);

      this.put(
            new MidiStroke(2, 0, KeyMapBase.statusControlChange, 6),
            ActionKeys.ACTION_MIXER_EFFECTS_RESONANCE);

      this.put(
            new MidiStroke(2, 0, KeyMapBase.statusNoteOn, 53),
            ActionKeys.ACTION_MIXER_EFFECTS_FLANGER_ONOFF);

      this.put(
            new MidiStroke(2, 0, KeyMapBase.statusNoteOn, 54),
            ActionKeys.ACTION_MIXER_EFFECTS_CUTOFF_ONOFF);

      this.put(
            new MidiStroke(2, 0, KeyMapBase.statusNoteOn, 61),
            ActionKeys.ACTION_MIXER_EFFECTS_RESONANCE_ONOFF);

      // The tool switch panel and console mode buttons are global.
      this.put(new MidiStroke(0,
            KeyMapBase.statusNoteOn, 4),
            ActionKeys.ACTION_GUI_CHANGE_TOOLSWITCHPANEL);

      this.put(new MidiStroke(0,
            KeyMapBase.statusNoteOn, 10),
            ActionKeys.ACTION_MIDI_CHANGE_CONSOLE_MODE);

      // Pitch/time switch notes: 56 for deck 1 and 63 for deck 2.
      this.put(
            new MidiStroke(1, 0,
                  KeyMapBase.statusNoteOn, 56),
            ActionKeys.ACTION_SP_SWITCH_PITCH_TIME);

      this.put(
            new MidiStroke(2, 0,
                  KeyMapBase.statusNoteOn, 63),
            ActionKeys.ACTION_SP_SWITCH_PITCH_TIME);

      // Master volume, playlist scroll and playlist load are shared controls.
      this.put(
            new MidiStroke(0,
                  KeyMapBase.statusControlChange, 23),
            ActionKeys.ACTION_MIXER_MASTER_VOLUME);

      this.put(
            new MidiStroke(0,
                  KeyMapBase.statusControlChange, 26),
            ActionKeys.ACTION_PL_SCROLL);

      this.put(
            new MidiStroke(0,
                  KeyMapBase.statusNoteOn, 79),
            ActionKeys.ACTION_PL_LOAD_SELECTED_PLAYLIST_FILE);

      // Each focus button carries the deck number of the player it focuses: note 75 with 1 for
      // player 1, and note 52 with 2 for player 2.
      this.put(
            new MidiStroke(1, 0,
                  KeyMapBase.statusNoteOn, 75),
            ActionKeys.ACTION_GUI_SET_PLAYER_FOCUS_TO_PLAYER1);

      this.put(
            new MidiStroke(2, 0,
                  KeyMapBase.statusNoteOn, 52),
            ActionKeys.ACTION_GUI_SET_PLAYER_FOCUS_TO_PLAYER2);

      // The monitor switches use notes 48 and 55.
      this.put(
            new MidiStroke(1, 0,
                  KeyMapBase.statusNoteOn, 48),
            ActionKeys.ACTION_MIXER_MONITOR_ONOFF);

      this.put(
            new MidiStroke(2, 0,
                  KeyMapBase.statusNoteOn, 55),
            ActionKeys.ACTION_MIXER_MONITOR_ONOFF);
   }

   /**
    * Passes the keymap name to KeyMapBase; TotalControlDevice calls this with its default name.
    */
   public TotalControlKeyMap(String s) {
      super(s);
   }
}
