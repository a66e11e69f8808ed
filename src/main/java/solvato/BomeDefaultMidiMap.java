/*
 * Builds the default table that maps incoming MIDI strokes to player, mixer and MIDI actions for a
 * two-sided controller. Most controls are registered twice, once with leading arguments 1, 0 and
 * once with 2, 1. Many buttons register both a note-on and a note-off stroke for the same action.
 * The constructor caches the preferences singleton. createDefaultMap replaces mappings with a
 * fresh HashMap and fills it through put, reading the pitch slider, pitch button, effects and
 * per-side function key modes only at that moment, so a changed preference shows only after the
 * map is rebuilt.
 */
package solvato;

import com.solvato.midi.bomeMidiTranslater.MidiPreferences_BomeMidiTranslater;

import java.util.HashMap;

/**
 * Default Midi Map for the Bome Midi Translator.
 */
public final class BomeDefaultMidiMap extends KeyMapBase {

    /** midi preferences object. */
    private MidiPreferences_BomeMidiTranslater midiPreferences;

    /**
     * create the default keymap for the used external device.
     * 
     * @param name
     *            of map
     */
    public BomeDefaultMidiMap(final String name) {
        // The field below is assigned only after super returns, so any code reached from the base
        // constructor still sees it as null; getMidiPreferences fetches it on demand in that case.
        super(name);
        midiPreferences = MidiPreferences_BomeMidiTranslater.getInstance();
    }

    /**
     * gets midi preferences, initializes if it is null.
     * 
     * @return midi preferences
     */
    private MidiPreferences_BomeMidiTranslater getMidiPreferences() {
        // Lazily fetches the singleton while the field is still null, then keeps it, so later
        // calls return the same cached object.
        if (midiPreferences == null) {
            midiPreferences = MidiPreferences_BomeMidiTranslater.getInstance();
        }

        return midiPreferences;
    }

    /**
     * create the default keymap for external controllers.
     */
    @Override
    protected void createDefaultMap() {
        // Called only for its side effect: it makes sure the field is set before the direct
        // midiPreferences reads below, which would otherwise throw a NullPointerException if the
        // constructor had not yet assigned it.
        getMidiPreferences();
        // A new HashMap is assigned on each call, so calling this again drops every earlier entry
        // and rebuilds from the current preferences.
        mappings = new HashMap<MidiStroke, Action2>();

        // SP Play
        put(new MidiStroke(1, 0, KeyMapBase.statusNoteOn, 67),
                ActionKeys.ACTION_SP_PLAY);
        // The second side's stroke differs only in its leading arguments (2, 1 instead of 1, 0),
        // so note 67 triggers play on either side.
        put(new MidiStroke(2, 1, KeyMapBase.statusNoteOn, 67),
                ActionKeys.ACTION_SP_PLAY);

        // Cue
        put(new MidiStroke(1, 0, KeyMapBase.statusNoteOn, 66),
                ActionKeys.ACTION_SP_CUE);
        // Note 66 is cue on both sides, and only its note-on is mapped.
        put(new MidiStroke(2, 1, KeyMapBase.statusNoteOn, 66),
                ActionKeys.ACTION_SP_CUE);

        // Fadder

        MidiStroke mMidiStrokeFadder1 = new MidiStroke(0, KeyMapBase.statusPitchBend);
        // The faders are pitch-bend messages built with the two-argument constructor.
        MidiStroke mMidiStrokeFadder2 = new MidiStroke(1, KeyMapBase.statusPitchBend);

        // deviceId is assigned directly as 1 and 2, the same values the four-argument strokes pass
        // first for the two sides.
        mMidiStrokeFadder1.deviceId = 1;
        mMidiStrokeFadder2.deviceId = 2;

        // Slider mode 1 routes both faders to mixer volume; every other value, including 0 or an
        // unexpected number, falls through to the pitch fader mapping.
        if (midiPreferences.getPitchSliderMode() == 1) {
            put(mMidiStrokeFadder1, ActionKeys.ACTION_MIXER_VOLUME);
            put(mMidiStrokeFadder2, ActionKeys.ACTION_MIXER_VOLUME);
        } else {
            put(mMidiStrokeFadder1, ActionKeys.ACTION_SP_PITCH_FADER);
            put(mMidiStrokeFadder2, ActionKeys.ACTION_SP_PITCH_FADER);
        }

        // Pitch buttons
        switch (getMidiPreferences().getPitchButtonMode()) {
        // Mode 0 maps notes 8 and 9 for both note-on and note-off, so the bend actions are reached
        // on both press and release.
        case 0:
            put(new MidiStroke(1, 0, KeyMapBase.statusNoteOn, 8),
                    ActionKeys.ACTION_SP_PITCH_BEND_UP);
            put(new MidiStroke(1, 0, KeyMapBase.statusNoteOff, 8),
                    ActionKeys.ACTION_SP_PITCH_BEND_UP);
            put(new MidiStroke(1, 0, KeyMapBase.statusNoteOn, 9),
                    ActionKeys.ACTION_SP_PITCH_BEND_DOWN);
            put(new MidiStroke(1, 0, KeyMapBase.statusNoteOff, 9),
                    ActionKeys.ACTION_SP_PITCH_BEND_DOWN);
            put(new MidiStroke(2, 1, KeyMapBase.statusNoteOn, 8),
                    ActionKeys.ACTION_SP_PITCH_BEND_UP);
            put(new MidiStroke(2, 1, KeyMapBase.statusNoteOff, 8),
                    ActionKeys.ACTION_SP_PITCH_BEND_UP);
            put(new MidiStroke(2, 1, KeyMapBase.statusNoteOn, 9),
                    ActionKeys.ACTION_SP_PITCH_BEND_DOWN);
            put(new MidiStroke(2, 1, KeyMapBase.statusNoteOff, 9),
                    ActionKeys.ACTION_SP_PITCH_BEND_DOWN);
            break;
        // Mode 1 maps note-on only, so releasing note 8 or 9 has no entry and each press reaches
        // the value up or down action.
        case 1:
            put(new MidiStroke(1, 0, KeyMapBase.statusNoteOn, 8),
                    ActionKeys.ACTION_SP_PITCH_VALUE_UP);
            put(new MidiStroke(1, 0, KeyMapBase.statusNoteOn, 9),
                    ActionKeys.ACTION_SP_PITCH_VALUE_DOWN);
            put(new MidiStroke(2, 1, KeyMapBase.statusNoteOn, 8),
                    ActionKeys.ACTION_SP_PITCH_VALUE_UP);
            put(new MidiStroke(2, 1, KeyMapBase.statusNoteOn, 9),
                    ActionKeys.ACTION_SP_PITCH_VALUE_DOWN);
            break;
        // Any other mode leaves notes 8 and 9 unmapped on both sides.
        default:
            break;
        }

        // A
        put(new MidiStroke(1, 0, KeyMapBase.statusNoteOn, 55),
                ActionKeys.ACTION_SP_SET_LOOP_IN);
        put(new MidiStroke(2, 0, KeyMapBase.statusNoteOn, 55),
                ActionKeys.ACTION_SP_SET_LOOP_IN);

        // B
        put(new MidiStroke(1, 1, KeyMapBase.statusNoteOn, 56),
                ActionKeys.ACTION_SP_SET_LOOP_OUT);
        put(new MidiStroke(2, 1, KeyMapBase.statusNoteOn, 56),
                ActionKeys.ACTION_SP_SET_LOOP_OUT);

        // Start Sync Button
        put(new MidiStroke(1, 0, KeyMapBase.statusNoteOn, 7),
                ActionKeys.ACTION_SP_SYNC_BPM);
        // Note 7 on either side triggers BPM sync; the same two strokes and action are put again
        // further down.
        put(new MidiStroke(2, 1, KeyMapBase.statusNoteOn, 7),
                ActionKeys.ACTION_SP_SYNC_BPM);

        // Knob mode
        put(new MidiStroke(1, 0, KeyMapBase.statusNoteOn, 2),
                MidiAction2.ACTION_SP_SWITCH_KNOB_MODE);
        // Note 2 reaches the knob mode switch on either side.
        put(new MidiStroke(2, 1, KeyMapBase.statusNoteOn, 2),
                MidiAction2.ACTION_SP_SWITCH_KNOB_MODE);

        // Effects
        MidiStroke mDeckAFlanger = new MidiStroke(1, 0, KeyMapBase.statusNoteOn, 18);
        // All six effect strokes are built up front because the two modes below map different
        // subsets of them.
        MidiStroke mDeckBFlanger = new MidiStroke(2, 1, KeyMapBase.statusNoteOn, 18);
        MidiStroke mDeckACutOff = new MidiStroke(1, 0, KeyMapBase.statusNoteOn, 19);
        MidiStroke mDeckBCutOff = new MidiStroke(2, 1, KeyMapBase.statusNoteOn, 19);
        MidiStroke mDeckARezonance = new MidiStroke(1, 0, KeyMapBase.statusNoteOn, 20);
        MidiStroke mDeckBRezonance = new MidiStroke(2, 1, KeyMapBase.statusNoteOn, 20);
        // Mode 1 uses these buttons for crossfader and fading control, mode 0 uses them to set
        // effect focus, and any other value maps none of them.
        switch (midiPreferences.getEffectsMode()) {
        case 1:

            // In mode 1 only four of the six strokes get entries: side one's notes 18, 19 and 20
            // move the crossfader left, center and right, side two's note 18 switches fading
            // modes, and side two's notes 19 and 20 stay unmapped.
            put(mDeckAFlanger, ActionKeys.ACTION_MIXER_MOVE_CROSSFADER_TO_LEFT);
            put(mDeckBFlanger,ActionKeys.ACTION_MIXER_SWITCH_FADINGMODES);
            put(mDeckACutOff, ActionKeys.ACTION_MIXER_MOVE_CROSSFADER_TO_CENTER);
            put(mDeckARezonance, ActionKeys.ACTION_MIXER_MOVE_CROSSFADER_TO_RIGHT);
            break;

        case 0:
            // Mode 0 maps all six strokes, and both sides select the same effect for the same
            // note: 18 flanger, 19 cutoff, 20 resonance.
            put(mDeckAFlanger, ActionKeys.ACTION_MIXER_SET_FOCUS_TO_FLANGER);
            put(mDeckBFlanger, ActionKeys.ACTION_MIXER_SET_FOCUS_TO_FLANGER);
            put(mDeckACutOff, ActionKeys.ACTION_MIXER_SET_FOCUS_TO_CUTOFF);
            put(mDeckBCutOff, ActionKeys.ACTION_MIXER_SET_FOCUS_TO_CUTOFF);
            put(mDeckARezonance, ActionKeys.ACTION_MIXER_SET_FOCUS_TO_RESONANCE);
            put(mDeckBRezonance,ActionKeys.ACTION_MIXER_SET_FOCUS_TO_RESONANCE);
            break;
        default:
            break;
        }

        // Search
        MidiStroke mMidiSearchForward = new MidiStroke(1, 0, KeyMapBase.statusNoteOn, 16);
        // Notes 16 and 17 register both on and off, so the search actions are reached on release
        // as well as on press.
        MidiStroke mMidiSearchForwardOff = new MidiStroke(1, 0, KeyMapBase.statusNoteOff, 16);
        put(mMidiSearchForward, ActionKeys.ACTION_SP_SEARCH_FORWARD);
        put(mMidiSearchForwardOff, ActionKeys.ACTION_SP_SEARCH_FORWARD);
        
        MidiStroke mMidiSearchBackward = new MidiStroke(1, 0, KeyMapBase.statusNoteOn, 17);
        MidiStroke mMidiSearchBackwardOff = new MidiStroke(1, 0, KeyMapBase.statusNoteOff, 17);
        put(mMidiSearchBackward, ActionKeys.ACTION_SP_SEARCH_BACKWARD);
        put(mMidiSearchBackwardOff, ActionKeys.ACTION_SP_SEARCH_BACKWARD);
        
        // The local variables are reassigned to new objects for the second side, which leaves the
        // strokes already put unchanged.
        mMidiSearchForward = new MidiStroke(2, 1, KeyMapBase.statusNoteOn, 16);
        mMidiSearchForwardOff = new MidiStroke(2, 1, KeyMapBase.statusNoteOff, 16);
        put(mMidiSearchForward, ActionKeys.ACTION_SP_SEARCH_FORWARD);
        put(mMidiSearchForwardOff, ActionKeys.ACTION_SP_SEARCH_FORWARD);
        mMidiSearchBackward = new MidiStroke(2, 1, KeyMapBase.statusNoteOn, 17);
        mMidiSearchBackwardOff = new MidiStroke(2, 1, KeyMapBase.statusNoteOff, 17);
        put(mMidiSearchBackward, ActionKeys.ACTION_SP_SEARCH_BACKWARD);
        put(mMidiSearchBackwardOff, ActionKeys.ACTION_SP_SEARCH_BACKWARD);

        // JogWheel
        put(new MidiStroke(1, 0, KeyMapBase.statusControlChange, 81),
                ActionKeys.ACTION_SP_JOGWHEEL);
        // Jog rotation arrives as control change 81 on either side; note 81 further down is the
        // jog press and is told apart only by its status.
        put(new MidiStroke(2, 1, KeyMapBase.statusControlChange, 81),
                ActionKeys.ACTION_SP_JOGWHEEL);

        // parameters knob
        MidiStroke mParameterKnobL = new MidiStroke(1, 0, KeyMapBase.statusControlChange, 84);
        // The parameter knob turns as control change 84 and clicks as note 40; rotation on either
        // side reaches one knob action, and click on or off reaches one click action.
        MidiStroke mParameterKnobR =new MidiStroke(2, 1, KeyMapBase.statusControlChange, 84);
        MidiStroke mParameterKnobClickL =   new MidiStroke(1, 0, KeyMapBase.statusNoteOn, 40);
        MidiStroke mParameterKnobClickLOff = new MidiStroke(1, 0, KeyMapBase.statusNoteOff, 40);
        MidiStroke mParameterKnobClickR =   new MidiStroke(2, 1, KeyMapBase.statusNoteOn, 40);
        MidiStroke mParameterKnobClickROff = new MidiStroke(2, 1, KeyMapBase.statusNoteOff, 40);
        put(mParameterKnobL, MidiAction2.ACTION_MIDI_KNOB);
        put(mParameterKnobR, MidiAction2.ACTION_MIDI_KNOB);
        put(mParameterKnobClickL, MidiAction2.ACTION_MIDI_KNOB_CLICK);
        put(mParameterKnobClickLOff, MidiAction2.ACTION_MIDI_KNOB_CLICK);
        put(mParameterKnobClickR, MidiAction2.ACTION_MIDI_KNOB_CLICK);
        put(mParameterKnobClickROff, MidiAction2.ACTION_MIDI_KNOB_CLICK);

        // Time Icon
        MidiStroke mMidiStrokeTime1 = new MidiStroke(1, 0, KeyMapBase.statusNoteOn, 35);
        // Note 35 on and off both reach the time button action for side one, and the next lines
        // repeat this for side two.
        MidiStroke mMidiStrokeTime1Off = new MidiStroke(1, 0, KeyMapBase.statusNoteOff, 35);
        put(mMidiStrokeTime1, MidiAction2.ACTION_SP_TIME_BUTTON);
        put(mMidiStrokeTime1Off, MidiAction2.ACTION_SP_TIME_BUTTON);
        MidiStroke mMidiStrokeTime2 = new MidiStroke(2, 1, KeyMapBase.statusNoteOn, 35);
        MidiStroke mMidiStrokeTime2Off = new MidiStroke(2, 1, KeyMapBase.statusNoteOff, 35);
        put(mMidiStrokeTime2, MidiAction2.ACTION_SP_TIME_BUTTON);
        put(mMidiStrokeTime2Off, MidiAction2.ACTION_SP_TIME_BUTTON);
        
        // I_TR
        put(new MidiStroke(1, 0, KeyMapBase.statusNoteOn, 38),
                MidiAction2.ACTION_SP_SWITCH_SINGLE_TRACK);
        // Note 38 note-on on either side reaches the single/tracks switch.
        put(new MidiStroke(2, 1, KeyMapBase.statusNoteOn, 38),
                MidiAction2.ACTION_SP_SWITCH_SINGLE_TRACK);
       
        //Function Buttons 1 - 5
        MidiStroke mButton1 = new MidiStroke(1, 0, KeyMapBase.statusNoteOn, 23);
        // Function buttons use notes 23, 24, 25, 32 and 33; all twenty strokes are built first
        // because each side's mode decides which of them get mapped.
        MidiStroke mButton1Off = new MidiStroke(1, 0, KeyMapBase.statusNoteOff, 23);
        MidiStroke mButton1_2 = new MidiStroke(2, 1, KeyMapBase.statusNoteOn, 23);
        MidiStroke mButton1_2Off = new MidiStroke(2, 1, KeyMapBase.statusNoteOff, 23);
        MidiStroke mButton2 = new MidiStroke(1, 0, KeyMapBase.statusNoteOn, 24);
        MidiStroke mButton2Off = new MidiStroke(1, 0, KeyMapBase.statusNoteOff, 24);
        MidiStroke mButton2_2 = new MidiStroke(2, 1, KeyMapBase.statusNoteOn, 24);
        MidiStroke mButton2_2Off = new MidiStroke(2, 1, KeyMapBase.statusNoteOff, 24);
        MidiStroke mButton3 = new MidiStroke(1, 0, KeyMapBase.statusNoteOn, 25);
        MidiStroke mButton3Off = new MidiStroke(1, 0, KeyMapBase.statusNoteOff, 25);
        MidiStroke mButton3_2 = new MidiStroke(2, 1, KeyMapBase.statusNoteOn, 25);
        MidiStroke mButton3_2Off = new MidiStroke(2, 1, KeyMapBase.statusNoteOff, 25);
          
        MidiStroke mButton4 = new MidiStroke(1, 0, KeyMapBase.statusNoteOn, 32);
        MidiStroke mButton4Off = new MidiStroke(1, 0, KeyMapBase.statusNoteOff, 32);
        MidiStroke mButton4_2 = new MidiStroke(2, 1, KeyMapBase.statusNoteOn, 32);
        MidiStroke mButton4_2Off = new MidiStroke(2, 1, KeyMapBase.statusNoteOff, 32);
        MidiStroke mButton5 = new MidiStroke(1, 0, KeyMapBase.statusNoteOn, 33);
        MidiStroke mButton5Off = new MidiStroke(1, 0, KeyMapBase.statusNoteOff, 33);
        MidiStroke mButton5_2 = new MidiStroke(2, 1, KeyMapBase.statusNoteOn, 33);
        MidiStroke mButton5_2Off = new MidiStroke(2, 1, KeyMapBase.statusNoteOff, 33);
           
        // Side one's mode (argument 1) picks cue point loading on note-on only (case 0), or sample
        // slots 1 to 5 on both note-on and note-off (case 1); any other value maps none of side
        // one's buttons.
        switch (midiPreferences.getFunctionKeysMode(1)) {
        case 0:
            put(mButton1, MidiAction2.ACTION_SP_LOAD_CUEPOINT_1);
            put(mButton2, MidiAction2.ACTION_SP_LOAD_CUEPOINT_2);
            put(mButton3, MidiAction2.ACTION_SP_LOAD_CUEPOINT_3);
            put(mButton4, MidiAction2.ACTION_SP_LOAD_CUEPOINT_4);
            put(mButton5, MidiAction2.ACTION_SP_LOAD_CUEPOINT_5);
            break;
        case 1:
            put(mButton1, ActionKeys.ACTION_SAMPLEPLAYER_SLOT_1);
            put(mButton1Off, ActionKeys.ACTION_SAMPLEPLAYER_SLOT_1);
            put(mButton2, ActionKeys.ACTION_SAMPLEPLAYER_SLOT_2);
            put(mButton2Off, ActionKeys.ACTION_SAMPLEPLAYER_SLOT_2);
            put(mButton3, ActionKeys.ACTION_SAMPLEPLAYER_SLOT_3);
            put(mButton3Off, ActionKeys.ACTION_SAMPLEPLAYER_SLOT_3);
            put(mButton4, ActionKeys.ACTION_SAMPLEPLAYER_SLOT_4);
            put(mButton4Off, ActionKeys.ACTION_SAMPLEPLAYER_SLOT_4);
            put(mButton5, ActionKeys.ACTION_SAMPLEPLAYER_SLOT_5);
            put(mButton5Off, ActionKeys.ACTION_SAMPLEPLAYER_SLOT_5);
            break;
        default:
            break;
        }
        
        // Side two's mode is read separately with argument 2, so the sides can differ; case 1 uses
        // slots 6 to 10, so for example button 3 reaches slot 3 on side one and slot 8 on side
        // two.
        switch (midiPreferences.getFunctionKeysMode(2)) {
        case 0:
            put(mButton1_2, MidiAction2.ACTION_SP_LOAD_CUEPOINT_1);
            put(mButton2_2, MidiAction2.ACTION_SP_LOAD_CUEPOINT_2);
            put(mButton3_2, MidiAction2.ACTION_SP_LOAD_CUEPOINT_3);
            put(mButton4_2, MidiAction2.ACTION_SP_LOAD_CUEPOINT_4);
            put(mButton5_2, MidiAction2.ACTION_SP_LOAD_CUEPOINT_5);
            break;
        case 1:
            put(mButton1_2, ActionKeys.ACTION_SAMPLEPLAYER_SLOT_6);
            put(mButton1_2Off, ActionKeys.ACTION_SAMPLEPLAYER_SLOT_6);
            put(mButton2_2, ActionKeys.ACTION_SAMPLEPLAYER_SLOT_7);
            put(mButton2_2Off, ActionKeys.ACTION_SAMPLEPLAYER_SLOT_7);
            put(mButton3_2, ActionKeys.ACTION_SAMPLEPLAYER_SLOT_8);
            put(mButton3_2Off, ActionKeys.ACTION_SAMPLEPLAYER_SLOT_8);
            put(mButton4_2, ActionKeys.ACTION_SAMPLEPLAYER_SLOT_9);
            put(mButton4_2Off, ActionKeys.ACTION_SAMPLEPLAYER_SLOT_9);
            put(mButton5_2, ActionKeys.ACTION_SAMPLEPLAYER_SLOT_10);
            put(mButton5_2Off, ActionKeys.ACTION_SAMPLEPLAYER_SLOT_10);
            break;
        default:
            break;
        }
       
       
        // Start Sync Button
        put(new MidiStroke(1, 0, KeyMapBase.statusNoteOn, 7),
                ActionKeys.ACTION_SP_SYNC_BPM);
        // These repeat the two sync entries made earlier, with equal arguments and the same
        // action.
        put(new MidiStroke(2, 1, KeyMapBase.statusNoteOn, 7),
                ActionKeys.ACTION_SP_SYNC_BPM);

        // Auto DJ
        MidiStroke mAutoDJButton = new MidiStroke(1, 0, KeyMapBase.statusNoteOn, 55);
        // Side one's note 55 repeats the arguments of the earlier loop-in entry and is put again
        // here with Auto DJ; side two's note 55 with 2, 1 reaches next.
        MidiStroke mNextButton = new MidiStroke(2, 1, KeyMapBase.statusNoteOn, 55);
        put(mAutoDJButton, ActionKeys.ACTION_MIXER_AUTODJ);
        put(mNextButton, ActionKeys.ACTION_MIXER_NEXT);

        // A - Loop Press
        MidiStroke mLoopPinButton = new MidiStroke(1, 0, KeyMapBase.statusNoteOn, 56);
        // Side two's note 56 repeats the arguments of the earlier loop-out entry and is put again
        // here with loop in; in this block loop out moves to note 57.
        MidiStroke mLoopPinButton2 = new MidiStroke(2, 1, KeyMapBase.statusNoteOn, 56);
        put(mLoopPinButton, ActionKeys.ACTION_SP_SET_LOOP_IN);
        put(mLoopPinButton2, ActionKeys.ACTION_SP_SET_LOOP_IN);
        // B - Loop Press
        MidiStroke mLoopPio = new MidiStroke(1, 0, KeyMapBase.statusNoteOn, 57);
        MidiStroke mLoopPioButton2 = new MidiStroke(2, 1, KeyMapBase.statusNoteOn, 57);
        put(mLoopPio, ActionKeys.ACTION_SP_SET_LOOP_OUT);
        put(mLoopPioButton2, ActionKeys.ACTION_SP_SET_LOOP_OUT);
        
        // Note 64 on either side activates the loop, note-on only.
        MidiStroke mLoopActivateButton = new MidiStroke(1, 0, KeyMapBase.statusNoteOn, 64);
        MidiStroke mLoopActivateButton2 = new MidiStroke(2, 1, KeyMapBase.statusNoteOn, 64);
        put(mLoopActivateButton, ActionKeys.ACTION_SP_SET_LOOP_ACTIVATE);
        put(mLoopActivateButton2, ActionKeys.ACTION_SP_SET_LOOP_ACTIVATE);
        
        // Pitch
        MidiStroke mPitchDeck1 = new MidiStroke(1, 0, KeyMapBase.statusNoteOn, 5);
        // Note 5 maps both on and off to the pitch/time-or-range action on both sides, so release
        // reaches the action too.
        MidiStroke mPitchDeck1Zero = new MidiStroke(1, 0, KeyMapBase.statusNoteOff, 5);
        MidiStroke mPitchDeck2 = new MidiStroke(2, 1, KeyMapBase.statusNoteOn, 5);
        MidiStroke mPitchDeck2Zero = new MidiStroke(2, 1, KeyMapBase.statusNoteOff, 5);
        put(mPitchDeck1, MidiAction2.ACTION_PITCH_TIME_OR_RANGE);
        put(mPitchDeck1Zero, MidiAction2.ACTION_PITCH_TIME_OR_RANGE);
        put(mPitchDeck2, MidiAction2.ACTION_PITCH_TIME_OR_RANGE);
        put(mPitchDeck2Zero, MidiAction2.ACTION_PITCH_TIME_OR_RANGE);
        // Jog Modes
        MidiStroke mJogModeDeck1 = new MidiStroke(1, 0, KeyMapBase.statusNoteOn, 4);
        // Note 4 switches the jog mode, note-on only.
        MidiStroke mJogModeDeck2 = new MidiStroke(2, 1, KeyMapBase.statusNoteOn, 4);
        put(mJogModeDeck1, MidiAction2.ACTION_MIDI_JOG_MODE);
        put(mJogModeDeck2, MidiAction2.ACTION_MIDI_JOG_MODE);
        // Function Keys Mode
        MidiStroke mFunctionKeysZero = new MidiStroke(1, 0, KeyMapBase.statusNoteOn, 54);
        // Note 54 reaches the function-keys-mode switch; the function key switches above read
        // getFunctionKeysMode only while this method runs, so a change affects the mapping only
        // once the map is rebuilt.
        MidiStroke mFunctionKeysZero2 = new MidiStroke(2, 1, KeyMapBase.statusNoteOn, 54);
        put(mFunctionKeysZero, MidiAction2.ACTION_MIDI_SWITCH_FUNCTION_KEYS_MODE);
        put(mFunctionKeysZero2, MidiAction2.ACTION_MIDI_SWITCH_FUNCTION_KEYS_MODE);
        // Back Key (created, not mapped)
        new MidiStroke(1, 0, KeyMapBase.statusNoteOn, 37);
        new MidiStroke(2, 1, KeyMapBase.statusNoteOn, 37);
        
        // Cue Save Mode Button
        MidiStroke mCueSave1 = new MidiStroke(1, 0, KeyMapBase.statusNoteOn, 36);
        // Note 36 on either side enables cue save mode.
        MidiStroke mCueSave2 = new MidiStroke(2, 1, KeyMapBase.statusNoteOn, 36);
        put(mCueSave1, ActionKeys.ACTION_SP_ENABLE_CUE_SAVE_MODE);
        put(mCueSave2, ActionKeys.ACTION_SP_ENABLE_CUE_SAVE_MODE);
     
        // Back Key State
        MidiStroke mMidiStrokeBackLeft = new MidiStroke(1, 0, KeyMapBase.statusNoteOn, 48);
        // The back key uses note 48 with both on and off on both sides, so the state action is
        // reached on press and on release.
        MidiStroke mMidiStrokeBackLeftOff = new MidiStroke(1, 0, KeyMapBase.statusNoteOff, 48);
        MidiStroke mMidiStrokeBackRight = new MidiStroke(2, 1, KeyMapBase.statusNoteOn, 48);
       
        MidiStroke mMidiStrokeBackRightOff = new MidiStroke(2, 1, KeyMapBase.statusNoteOff, 48);
        put(mMidiStrokeBackLeft, MidiAction2.ACTION_BACK_KEY_STATE);
        put(mMidiStrokeBackLeftOff, MidiAction2.ACTION_BACK_KEY_STATE);
        put(mMidiStrokeBackRight, MidiAction2.ACTION_BACK_KEY_STATE);
        put(mMidiStrokeBackRightOff, MidiAction2.ACTION_BACK_KEY_STATE);
        
       
        // Jogwheel pressed
        MidiStroke mMidiStrokeJogPressDeck1 = new MidiStroke(1, 0, KeyMapBase.statusNoteOn, 81);
        // The jog press uses note 81 on and off on both sides; the status keeps these apart from
        // the control-change 81 rotation strokes.
        MidiStroke mMidiStrokeJogPressDeck1Off = new MidiStroke(1, 0, KeyMapBase.statusNoteOff, 81);
        MidiStroke mMidiStrokeJogPressDeck2 = new MidiStroke(2, 1, KeyMapBase.statusNoteOn, 81);
        MidiStroke mMidiStrokeJogPressDeck2Off = new MidiStroke(2, 1, KeyMapBase.statusNoteOff, 81);
        put(mMidiStrokeJogPressDeck1, MidiAction2.ACTION_SP_JOGWHEEL_PRESSED);
        put(mMidiStrokeJogPressDeck1Off, MidiAction2.ACTION_SP_JOGWHEEL_PRESSED);
        put(mMidiStrokeJogPressDeck2, MidiAction2.ACTION_SP_JOGWHEEL_PRESSED);
        put(mMidiStrokeJogPressDeck2Off, MidiAction2.ACTION_SP_JOGWHEEL_PRESSED);
    }
    
   
}
