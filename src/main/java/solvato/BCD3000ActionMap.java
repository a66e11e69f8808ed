package solvato;

import com.solvato.midi.bcd2000.MidiPreferences_BCD2000;

import java.util.HashMap;

/**
 * Default MIDI bindings for the BCD3000. Deck controls pass the deck number (1 or 2) as the first
 * argument. Controls that the comments call free use the three-argument form with no deck number.
 */
public final class BCD3000ActionMap extends KeyMapBase {

    public BCD3000ActionMap(String filename) {
        super(filename);
    }

    /**
     * This runs the two preference checks below while the map is built. Changing either preference
     * later leaves these bindings unchanged until this method runs again.
     */
    @Override
    protected final void createDefaultMap() {

        // Starts from an empty map, so anything put before this call is dropped and only the
        // bindings below remain.
        mappings = new HashMap<>();

        // play deck 1 and 2
        put(new MidiStroke     (1, 0, statusNoteOn, 18), ActionKeys.ACTION_SP_PLAY);      // deck 1: left button
        // Play is on notes 18/26 and cue on 19/27. The BCD2000 map uses these notes the other way
        // round.
        put(new MidiStroke     (2, 0, statusNoteOn, 26), ActionKeys.ACTION_SP_PLAY);      // deck 2: right button

        // cue button deck 1 and 2
        put(new MidiStroke     (1, 0, statusNoteOn, 19), ActionKeys.ACTION_SP_CUE);      // deck 1: top button
        put(new MidiStroke     (2, 0, statusNoteOn, 27), ActionKeys.ACTION_SP_CUE);      // deck 2: top button

        // Pichbend buttons
        // We either transmit midi pitch-bend messages or change the pitch-value in the mixer, depending on the configuration
        MidiStroke pitchBendUp_Deck1 =   new MidiStroke(1, 0, statusNoteOn, 3);        // deck 1: the left upper short button
        // The four pitch button strokes are created once and reused in both branches, so either
        // variant is bound to exactly the same controls.
        MidiStroke pitchBendUp_Deck2 =   new MidiStroke(2, 0, statusNoteOn, 9);        // deck 2: the right upper short button
        MidiStroke pitchBendDown_Deck1 = new MidiStroke(1, 0, statusNoteOn, 2);        // deck 1: the left lower short button
        MidiStroke pitchBendDown_Deck2 = new MidiStroke(2, 0, statusNoteOn, 8);        // deck 2: the right lower short button

        // Exactly one pair of actions is bound: either the mixer pitch-value steps or the
        // pitch-bend actions, never both.
        if (MidiPreferences_BCD2000.getInstance().isUsePitchBendButtonsForPitchValue()){
            // Change pitch-value in the mixer
            put(pitchBendUp_Deck1, ActionKeys.ACTION_SP_PITCH_VALUE_UP); // deck 1: the left upper short button
            put(pitchBendUp_Deck2, ActionKeys.ACTION_SP_PITCH_VALUE_UP); // deck 2: the right upper short button
            put(pitchBendDown_Deck1, ActionKeys.ACTION_SP_PITCH_VALUE_DOWN); // deck 1: the left lower short button
            put(pitchBendDown_Deck2, ActionKeys.ACTION_SP_PITCH_VALUE_DOWN); // deck 2: the right lower short button
        }
        else{
            // Transmit pitch-bend meta messages
            put(pitchBendUp_Deck1, ActionKeys.ACTION_SP_PITCH_BEND_UP); // deck 1: the left upper short button
            put(pitchBendUp_Deck2, ActionKeys.ACTION_SP_PITCH_BEND_UP); // deck 2: the right upper short button
            put(pitchBendDown_Deck1, ActionKeys.ACTION_SP_PITCH_BEND_DOWN); // deck 1: the left lower short button
            put(pitchBendDown_Deck2, ActionKeys.ACTION_SP_PITCH_BEND_DOWN); // deck 2: the right lower short button
        }

        // pitch fader (tempo)
        put(new MidiStroke     (1, 0, statusControlChange, 11), ActionKeys.ACTION_SP_PITCH_FADER); // deck 1: fader
        put(new MidiStroke     (2, 0, statusControlChange, 12), ActionKeys.ACTION_SP_PITCH_FADER); // deck 2: fader

        // talkover
        put(new MidiStroke     (0, statusNoteOn, 30), ActionKeys.ACTION_MIXER_TALKOVER_MANUAL); // free talkover: right side button

        // increment or decrement tracks order
        put(new MidiStroke     (0, statusNoteOn, 29), ActionKeys.ACTION_MIXER_NEXT); // free = next track button: right side button

        // set loop in
        put(new MidiStroke     (1, 0, statusNoteOn, 15), ActionKeys.ACTION_SP_SET_LOOP_IN); // deck 1: left top middle button
        put(new MidiStroke     (2, 0, statusNoteOn, 23), ActionKeys.ACTION_SP_SET_LOOP_IN); // deck 2: right top middle button

        // set loop out
        put(new MidiStroke     (1, 0, statusNoteOn, 5), ActionKeys.ACTION_SP_SET_LOOP_OUT); // deck 1: left upper buttons bank right button
        put(new MidiStroke     (2, 0, statusNoteOn, 11), ActionKeys.ACTION_SP_SET_LOOP_OUT); // deck 2: right upper buttons bank right button

        // sync bpm
        put(new MidiStroke     (1, 0, statusNoteOn, 16), ActionKeys.ACTION_SP_SYNC_BPM); // deck 1: left upper buttons bank 4. button
        // Note 35 is also deck 1's monitor button. The two strokes differ only in their deck
        // number.
        put(new MidiStroke     (2, 0, statusNoteOn, 35), ActionKeys.ACTION_SP_SYNC_BPM); // deck 2: right upper buttons bank right button

        // search forward deck 1 and 2
        put(new MidiStroke     (1, 0, statusNoteOn, 1), ActionKeys.ACTION_SP_SEARCH_FORWARD); // deck 1: left upper buttons bank left button
        put(new MidiStroke     (2, 0, statusNoteOn, 7), ActionKeys.ACTION_SP_SEARCH_FORWARD); // deck 2: right upper buttons bank left button

        // search backward deck 1 and 2
        put(new MidiStroke     (1, 0, statusNoteOn, 0), ActionKeys.ACTION_SP_SEARCH_BACKWARD); // deck 1: left upper buttons bank right button
        put(new MidiStroke     (2, 0, statusNoteOn, 6), ActionKeys.ACTION_SP_SEARCH_BACKWARD); // deck 2: right upper buttons bank right button

        // PFL
        put(new MidiStroke     (0, statusControlChange, 17), ActionKeys.ACTION_MIXER_PFL_MIX); // free pfl: fader

        // eq deck 1
        MidiStroke eqLow_Deck1 = new MidiStroke(1, 0, statusControlChange, 5); // deck 1: upper left encoder horizontalval

        MidiStroke eqMidMute_Deck1 = new MidiStroke(1, 0, statusNoteOn, 13); // deck 1: middle left encoder push

        MidiStroke eqHighMute_Deck1 = new MidiStroke(1, 0, statusNoteOn, 12); // deck 1: upper left encoder push

        // eq deck 2
        MidiStroke eqLow_Deck2 = new MidiStroke(2, 0, statusControlChange, 9); // deck 2: upper right encoder horizontalval

        MidiStroke eqMidMute_Deck2 = new MidiStroke(2, 0, statusNoteOn, 21); // deck 2: middle right encoder push

        MidiStroke eqHighMute_Deck2 = new MidiStroke(2, 0, statusNoteOn, 20); // deck 2: upper right encoder push

        // eq low kill deck 1 and 2
        MidiStroke eqLowMute_Deck1 = new MidiStroke(1, 0, statusNoteOn, 14);
        MidiStroke eqLowMute_Deck2 = new MidiStroke(2, 0, statusNoteOn, 22);

        MidiStroke eqMid_Deck1 = new MidiStroke(1, 0, statusControlChange, 4); // deck 1: middle left encoder horizontalval
        MidiStroke eqMid_Deck2 = new MidiStroke(2, 0, statusControlChange, 8); // deck 2: middle right encoder horizontalval

        MidiStroke eqHigh_Deck1 = new MidiStroke(1, 0, statusControlChange, 3); // deck 1: upper left encoder horizontalval
        // All EQ strokes exist before any is bound, because the EQ-order preference below decides
        // which band the high and low strokes drive.
        MidiStroke eqHigh_Deck2 = new MidiStroke(2, 0, statusControlChange, 7); // deck 2: upper right encoder horizontalval

        // mid
        put(eqMid_Deck1, ActionKeys.ACTION_MIXER_EQ_MID);
        // Mid and mid kill are bound outside the preference branch, so they stay the same in both
        // EQ orders.
        put(eqMid_Deck2, ActionKeys.ACTION_MIXER_EQ_MID);

        put(eqMidMute_Deck1, ActionKeys.ACTION_MIXER_EQ_MID_KILL);
        put(eqMidMute_Deck2, ActionKeys.ACTION_MIXER_EQ_MID_KILL);

        // eq
        if (MidiPreferences_BCD2000.getInstance().isUseSolvaToEQOrder() == true){
            // eq
            put(eqHigh_Deck1, ActionKeys.ACTION_MIXER_EQ_HIGH);
            // In this branch each stroke drives the band named by its variable.
            put(eqHigh_Deck2, ActionKeys.ACTION_MIXER_EQ_HIGH);

            put(eqHighMute_Deck1, ActionKeys.ACTION_MIXER_EQ_HIGH_KILL);
            put(eqHighMute_Deck2, ActionKeys.ACTION_MIXER_EQ_HIGH_KILL);

            put(eqLow_Deck1, ActionKeys.ACTION_MIXER_EQ_LOW);
            put(eqLow_Deck2, ActionKeys.ACTION_MIXER_EQ_LOW);

            put(eqLowMute_Deck1, ActionKeys.ACTION_MIXER_EQ_LOW_KILL);
            put(eqLowMute_Deck2, ActionKeys.ACTION_MIXER_EQ_LOW_KILL);
        }
        else{
            // high and low swapped
            put(eqHigh_Deck1, ActionKeys.ACTION_MIXER_EQ_LOW);
            // High and low are swapped for knobs and kill buttons together, so each encoder's push
            // still kills the band its knob controls. For deck 2, control change 7 drives low and
            // control change 9 drives high, while note 20 kills low and note 22 kills high.
            put(eqHigh_Deck2, ActionKeys.ACTION_MIXER_EQ_LOW);

            put(eqHighMute_Deck1, ActionKeys.ACTION_MIXER_EQ_LOW_KILL);
            put(eqHighMute_Deck2, ActionKeys.ACTION_MIXER_EQ_LOW_KILL);

            put(eqLow_Deck1, ActionKeys.ACTION_MIXER_EQ_HIGH);
            put(eqLow_Deck2, ActionKeys.ACTION_MIXER_EQ_HIGH);

            put(eqLowMute_Deck1, ActionKeys.ACTION_MIXER_EQ_HIGH_KILL);
            put(eqLowMute_Deck2, ActionKeys.ACTION_MIXER_EQ_HIGH_KILL);
        }

        // volume
        MidiStroke volume_Deck1 = new MidiStroke(1, 0, statusControlChange, 0); // deck 1: upper left encoder verticalval

        MidiStroke volume_Deck2 = new MidiStroke(2, 0, statusControlChange, 2); // deck 2: upper right encoder verticalval

        put(volume_Deck1, ActionKeys.ACTION_MIXER_VOLUME);
        put(volume_Deck2, ActionKeys.ACTION_MIXER_VOLUME);

        // crossfader
        put(new MidiStroke     (0, statusControlChange, 1), ActionKeys.ACTION_MIXER_CROSSFADER); // free crossfader: fader

        // jogwheel scratching
        put(new MidiStroke     (1, 0, statusControlChange, 19), ActionKeys.ACTION_SP_JOGWHEEL); // deck 1: left jogwheel horizontalval
        // Deck 1 is on control change 19 and deck 2 on 18, the reverse of the low-number-first
        // order used by the other deck pairs.
        put(new MidiStroke     (2, 0, statusControlChange, 18), ActionKeys.ACTION_SP_JOGWHEEL); // deck 2: right jogwheel horizontalval

        // mute button
        put(new MidiStroke     (1, 0, statusNoteOn, 17), ActionKeys.ACTION_MIXER_MUTE); // deck 1: left pad
        put(new MidiStroke     (2, 0, statusNoteOn, 25), ActionKeys.ACTION_MIXER_MUTE); // deck 2: right pad

        // monitor button
        put(new MidiStroke     (1, 0, statusNoteOn, 35), ActionKeys.ACTION_MIXER_MONITOR_ONOFF); // deck 1: left pad
        // Deck 1 monitor shares note 35 with deck 2's sync bpm. Only the deck number tells them
        // apart.
        put(new MidiStroke     (2, 0, statusNoteOn, 36), ActionKeys.ACTION_MIXER_MONITOR_ONOFF); // deck 2: right pad

        // gain
        put(new MidiStroke     (1, 0, statusControlChange, 6), ActionKeys.ACTION_MIXER_GAIN); // deck 1: lower left encoder verticalval
        put(new MidiStroke     (2, 0, statusControlChange, 10), ActionKeys.ACTION_MIXER_GAIN); // deck 2: lower right encoder verticalval

        // effects
        put(new MidiStroke     (1, 0, statusControlChange, 13), ActionKeys.ACTION_MIXER_EFFECTS_FLANGER); // deck 1: top middle encoder verticalval
        put(new MidiStroke     (1, 0, statusControlChange, 14), ActionKeys.ACTION_MIXER_EFFECTS_CUTOFF); // deck 1: bottom middle encoder verticalval

        put(new MidiStroke     (2, 0, statusControlChange, 15), ActionKeys.ACTION_MIXER_EFFECTS_FLANGER); // deck 2: top middle encoder verticalval
        put(new MidiStroke     (2, 0, statusControlChange, 16), ActionKeys.ACTION_MIXER_EFFECTS_CUTOFF); // deck 2: bottom middle encoder verticalval

        // effects onoff
        put(new MidiStroke     (1, 0, statusNoteOn, 31), ActionKeys.ACTION_MIXER_EFFECTS_FLANGER_ONOFF); // deck1: top middle encoder push
        put(new MidiStroke     (1, 0, statusNoteOn, 32), ActionKeys.ACTION_MIXER_EFFECTS_CUTOFF_ONOFF); // deck1: bottom middle encoder push

        put(new MidiStroke     (2, 0, statusNoteOn, 33), ActionKeys.ACTION_MIXER_EFFECTS_FLANGER_ONOFF); // deck2: top middle encoder push
        put(new MidiStroke     (2, 0, statusNoteOn, 34), ActionKeys.ACTION_MIXER_EFFECTS_CUTOFF_ONOFF); // deck2: bottom middle encoder push

        // tool switch
        put(new MidiStroke     (0, statusNoteOn, 4), ActionKeys.ACTION_GUI_CHANGE_TOOLSWITCHPANEL); // free toolswitch: right side, left button

        // console mode change
        put(new MidiStroke     (0, statusNoteOn, 10), ActionKeys.ACTION_MIDI_CHANGE_CONSOLE_MODE); // free console mode change: right side, right button

        // switch pitch/time
        put(new MidiStroke     (0, statusNoteOn, 28), ActionKeys.ACTION_SP_SWITCH_PITCH_TIME); // free: pitch time switch: right side bottom button meta

        // sample slots
        put(new MidiStroke     (0, statusNoteOn, 16), ActionKeys.ACTION_SAMPLEPLAYER_SLOT_1); // free sampler slot 1: right side, sample left: left button meta
        // Sampler slot 1 uses note 16, the same note as deck 1's sync bpm. It is told apart only
        // by having no deck number. Note 28, the pitch/time switch above, is bound only in this
        // map.
        put(new MidiStroke     (0, statusNoteOn, 24), ActionKeys.ACTION_SAMPLEPLAYER_SLOT_2); // free sampler slot 2: right side, sample center: center button meta

    }

}
