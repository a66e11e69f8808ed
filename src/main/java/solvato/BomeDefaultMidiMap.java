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
        super(name);
        midiPreferences = MidiPreferences_BomeMidiTranslater.getInstance();
    }

    /**
     * gets midi preferences, initializes if it is null.
     * 
     * @return midi preferences
     */
    private MidiPreferences_BomeMidiTranslater getMidiPreferences() {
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
        getMidiPreferences();
        mappings = new HashMap<KeyStroke2, Action2>();

        // SP Play
        put(new MidiStroke(1, 0, KeyStrokeTypeAbstract.statusNoteOn, 67),
                ControlAction.ACTION_SP_PLAY);
        put(new MidiStroke(2, 1, KeyStrokeTypeAbstract.statusNoteOn, 67),
                ControlAction.ACTION_SP_PLAY);

        // Cue
        put(new MidiStroke(1, 0, KeyStrokeTypeAbstract.statusNoteOn, 66),
                ControlAction.ACTION_SP_CUE);
        put(new MidiStroke(2, 1, KeyStrokeTypeAbstract.statusNoteOn, 66),
                ControlAction.ACTION_SP_CUE);

        // Fadder

        MidiStroke mMidiStrokeFadder1 = new MidiStroke(0, KeyStrokeTypeAbstract.statusPitchBend);
        MidiStroke mMidiStrokeFadder2 = new MidiStroke(1, KeyStrokeTypeAbstract.statusPitchBend);

        mMidiStrokeFadder1.deviceId = 1;
        mMidiStrokeFadder2.deviceId = 2;

        if (midiPreferences.getPitchSliderMode() == 1) {
            put(mMidiStrokeFadder1, ControlAction.ACTION_MIXER_VOLUME);
            put(mMidiStrokeFadder2, ControlAction.ACTION_MIXER_VOLUME);
        } else {
            put(mMidiStrokeFadder1, ControlAction.ACTION_SP_PITCH_FADER);
            put(mMidiStrokeFadder2, ControlAction.ACTION_SP_PITCH_FADER);
        }

        // Pitch buttons
        switch (getMidiPreferences().getPitchButtonMode()) {
        case 0:
            put(new MidiStroke(1, 0, KeyStrokeTypeAbstract.statusNoteOn, 8),
                    ControlAction.ACTION_SP_PITCH_BEND_UP);
            put(new MidiStroke(1, 0, KeyStrokeTypeAbstract.statusNoteOff, 8),
                    ControlAction.ACTION_SP_PITCH_BEND_UP);
            put(new MidiStroke(1, 0, KeyStrokeTypeAbstract.statusNoteOn, 9),
                    ControlAction.ACTION_SP_PITCH_BEND_DOWN);
            put(new MidiStroke(1, 0, KeyStrokeTypeAbstract.statusNoteOff, 9),
                    ControlAction.ACTION_SP_PITCH_BEND_DOWN);
            put(new MidiStroke(2, 1, KeyStrokeTypeAbstract.statusNoteOn, 8),
                    ControlAction.ACTION_SP_PITCH_BEND_UP);
            put(new MidiStroke(2, 1, KeyStrokeTypeAbstract.statusNoteOff, 8),
                    ControlAction.ACTION_SP_PITCH_BEND_UP);
            put(new MidiStroke(2, 1, KeyStrokeTypeAbstract.statusNoteOn, 9),
                    ControlAction.ACTION_SP_PITCH_BEND_DOWN);
            put(new MidiStroke(2, 1, KeyStrokeTypeAbstract.statusNoteOff, 9),
                    ControlAction.ACTION_SP_PITCH_BEND_DOWN);
            break;
        case 1:
            put(new MidiStroke(1, 0, KeyStrokeTypeAbstract.statusNoteOn, 8),
                    ControlAction.ACTION_SP_PITCH_VALUE_UP);
            put(new MidiStroke(1, 0, KeyStrokeTypeAbstract.statusNoteOn, 9),
                    ControlAction.ACTION_SP_PITCH_VALUE_DOWN);
            put(new MidiStroke(2, 1, KeyStrokeTypeAbstract.statusNoteOn, 8),
                    ControlAction.ACTION_SP_PITCH_VALUE_UP);
            put(new MidiStroke(2, 1, KeyStrokeTypeAbstract.statusNoteOn, 9),
                    ControlAction.ACTION_SP_PITCH_VALUE_DOWN);
            break;
        default:
            break;
        }

        // A
        put(new MidiStroke(1, 0, KeyStrokeTypeAbstract.statusNoteOn, 55),
                ControlAction.ACTION_SP_SET_LOOP_IN);
        put(new MidiStroke(2, 0, KeyStrokeTypeAbstract.statusNoteOn, 55),
                ControlAction.ACTION_SP_SET_LOOP_IN);

        // B
        put(new MidiStroke(1, 1, KeyStrokeTypeAbstract.statusNoteOn, 56),
                ControlAction.ACTION_SP_SET_LOOP_OUT);
        put(new MidiStroke(2, 1, KeyStrokeTypeAbstract.statusNoteOn, 56),
                ControlAction.ACTION_SP_SET_LOOP_OUT);

        // Start Sync Button
        put(new MidiStroke(1, 0, KeyStrokeTypeAbstract.statusNoteOn, 7),
                ControlAction.ACTION_SP_SYNC_BPM);
        put(new MidiStroke(2, 1, KeyStrokeTypeAbstract.statusNoteOn, 7),
                ControlAction.ACTION_SP_SYNC_BPM);

        // Knob mode
        put(new MidiStroke(1, 0, KeyStrokeTypeAbstract.statusNoteOn, 2),
                MidiAction2.ACTION_SP_SWITCH_KNOB_MODE);
        put(new MidiStroke(2, 1, KeyStrokeTypeAbstract.statusNoteOn, 2),
                MidiAction2.ACTION_SP_SWITCH_KNOB_MODE);

        // Effects
        MidiStroke mDeckAFlanger = new MidiStroke(1, 0, KeyStrokeTypeAbstract.statusNoteOn, 18);
        MidiStroke mDeckBFlanger = new MidiStroke(2, 1, KeyStrokeTypeAbstract.statusNoteOn, 18);
        MidiStroke mDeckACutOff = new MidiStroke(1, 0, KeyStrokeTypeAbstract.statusNoteOn, 19);
        MidiStroke mDeckBCutOff = new MidiStroke(2, 1, KeyStrokeTypeAbstract.statusNoteOn, 19);
        MidiStroke mDeckARezonance = new MidiStroke(1, 0, KeyStrokeTypeAbstract.statusNoteOn, 20);
        MidiStroke mDeckBRezonance = new MidiStroke(2, 1, KeyStrokeTypeAbstract.statusNoteOn, 20);
        switch (midiPreferences.getEffectsMode()) {
        case 1:

            put(mDeckAFlanger, ControlAction.ACTION_MIXER_MOVE_CROSSFADER_TO_LEFT);
            put(mDeckBFlanger,ControlAction.ACTION_MIXER_SWITCH_FADINGMODES);
            put(mDeckACutOff, ControlAction.ACTION_MIXER_MOVE_CROSSFADER_TO_CENTER);
            put(mDeckARezonance, ControlAction.ACTION_MIXER_MOVE_CROSSFADER_TO_RIGHT);
            break;

        case 0:
            put(mDeckAFlanger, ControlAction.ACTION_MIXER_SET_FOCUS_TO_FLANGER);
            put(mDeckBFlanger, ControlAction.ACTION_MIXER_SET_FOCUS_TO_FLANGER);
            put(mDeckACutOff, ControlAction.ACTION_MIXER_SET_FOCUS_TO_CUTOFF);
            put(mDeckBCutOff, ControlAction.ACTION_MIXER_SET_FOCUS_TO_CUTOFF);
            put(mDeckARezonance, ControlAction.ACTION_MIXER_SET_FOCUS_TO_RESONANCE);
            put(mDeckBRezonance,ControlAction.ACTION_MIXER_SET_FOCUS_TO_RESONANCE);
            break;
        default:
            break;
        }

        // Search
        MidiStroke mMidiSearchForward = new MidiStroke(1, 0, KeyStrokeTypeAbstract.statusNoteOn, 16);
        MidiStroke mMidiSearchForwardOff = new MidiStroke(1, 0, KeyStrokeTypeAbstract.statusNoteOff, 16);
        put(mMidiSearchForward, ControlAction.ACTION_SP_SEARCH_FORWARD);
        put(mMidiSearchForwardOff, ControlAction.ACTION_SP_SEARCH_FORWARD);
        
        MidiStroke mMidiSearchBackward = new MidiStroke(1, 0, KeyStrokeTypeAbstract.statusNoteOn, 17);
        MidiStroke mMidiSearchBackwardOff = new MidiStroke(1, 0, KeyStrokeTypeAbstract.statusNoteOff, 17);
        put(mMidiSearchBackward, ControlAction.ACTION_SP_SEARCH_BACKWARD);
        put(mMidiSearchBackwardOff, ControlAction.ACTION_SP_SEARCH_BACKWARD);
        
        mMidiSearchForward = new MidiStroke(2, 1, KeyStrokeTypeAbstract.statusNoteOn, 16);
        mMidiSearchForwardOff = new MidiStroke(2, 1, KeyStrokeTypeAbstract.statusNoteOff, 16);
        put(mMidiSearchForward, ControlAction.ACTION_SP_SEARCH_FORWARD);
        put(mMidiSearchForwardOff, ControlAction.ACTION_SP_SEARCH_FORWARD);
        mMidiSearchBackward = new MidiStroke(2, 1, KeyStrokeTypeAbstract.statusNoteOn, 17);
        mMidiSearchBackwardOff = new MidiStroke(2, 1, KeyStrokeTypeAbstract.statusNoteOff, 17);
        put(mMidiSearchBackward, ControlAction.ACTION_SP_SEARCH_BACKWARD);
        put(mMidiSearchBackwardOff, ControlAction.ACTION_SP_SEARCH_BACKWARD);

        // JogWheel
        put(new MidiStroke(1, 0, KeyStrokeTypeAbstract.statusControlChange, 81),
                ControlAction.ACTION_SP_JOGWHEEL);
        put(new MidiStroke(2, 1, KeyStrokeTypeAbstract.statusControlChange, 81),
                ControlAction.ACTION_SP_JOGWHEEL);

        // parameters knob
        MidiStroke mParameterKnobL = new MidiStroke(1, 0, KeyStrokeTypeAbstract.statusControlChange, 84);
        MidiStroke mParameterKnobR =new MidiStroke(2, 1, KeyStrokeTypeAbstract.statusControlChange, 84);
        MidiStroke mParameterKnobClickL =   new MidiStroke(1, 0, KeyStrokeTypeAbstract.statusNoteOn, 40);
        MidiStroke mParameterKnobClickLOff = new MidiStroke(1, 0, KeyStrokeTypeAbstract.statusNoteOff, 40);
        MidiStroke mParameterKnobClickR =   new MidiStroke(2, 1, KeyStrokeTypeAbstract.statusNoteOn, 40);
        MidiStroke mParameterKnobClickROff = new MidiStroke(2, 1, KeyStrokeTypeAbstract.statusNoteOff, 40);
        put(mParameterKnobL, MidiAction2.ACTION_MIDI_KNOB);
        put(mParameterKnobR, MidiAction2.ACTION_MIDI_KNOB);
        put(mParameterKnobClickL, MidiAction2.ACTION_MIDI_KNOB_CLICK);
        put(mParameterKnobClickLOff, MidiAction2.ACTION_MIDI_KNOB_CLICK);
        put(mParameterKnobClickR, MidiAction2.ACTION_MIDI_KNOB_CLICK);
        put(mParameterKnobClickROff, MidiAction2.ACTION_MIDI_KNOB_CLICK);

        // Time Icon
        MidiStroke mMidiStrokeTime1 = new MidiStroke(1, 0, KeyStrokeTypeAbstract.statusNoteOn, 35);
        MidiStroke mMidiStrokeTime1Off = new MidiStroke(1, 0, KeyStrokeTypeAbstract.statusNoteOff, 35);
        put(mMidiStrokeTime1, MidiAction2.ACTION_SP_TIME_BUTTON);
        put(mMidiStrokeTime1Off, MidiAction2.ACTION_SP_TIME_BUTTON);
        MidiStroke mMidiStrokeTime2 = new MidiStroke(2, 1, KeyStrokeTypeAbstract.statusNoteOn, 35);
        MidiStroke mMidiStrokeTime2Off = new MidiStroke(2, 1, KeyStrokeTypeAbstract.statusNoteOff, 35);
        put(mMidiStrokeTime2, MidiAction2.ACTION_SP_TIME_BUTTON);
        put(mMidiStrokeTime2Off, MidiAction2.ACTION_SP_TIME_BUTTON);
        
        // I_TR
        put(new MidiStroke(1, 0, KeyStrokeTypeAbstract.statusNoteOn, 38),
                MidiAction2.ACTION_SP_SWITCH_SINGLE_TRACK);
        put(new MidiStroke(2, 1, KeyStrokeTypeAbstract.statusNoteOn, 38),
                MidiAction2.ACTION_SP_SWITCH_SINGLE_TRACK);
       
        //Function Buttons 1 - 5
        MidiStroke mButton1 = new MidiStroke(1, 0, KeyStrokeTypeAbstract.statusNoteOn, 23);
        MidiStroke mButton1Off = new MidiStroke(1, 0, KeyStrokeTypeAbstract.statusNoteOff, 23);
        MidiStroke mButton1_2 = new MidiStroke(2, 1, KeyStrokeTypeAbstract.statusNoteOn, 23);
        MidiStroke mButton1_2Off = new MidiStroke(2, 1, KeyStrokeTypeAbstract.statusNoteOff, 23);
        MidiStroke mButton2 = new MidiStroke(1, 0, KeyStrokeTypeAbstract.statusNoteOn, 24);
        MidiStroke mButton2Off = new MidiStroke(1, 0, KeyStrokeTypeAbstract.statusNoteOff, 24);
        MidiStroke mButton2_2 = new MidiStroke(2, 1, KeyStrokeTypeAbstract.statusNoteOn, 24);
        MidiStroke mButton2_2Off = new MidiStroke(2, 1, KeyStrokeTypeAbstract.statusNoteOff, 24);
        MidiStroke mButton3 = new MidiStroke(1, 0, KeyStrokeTypeAbstract.statusNoteOn, 25);
        MidiStroke mButton3Off = new MidiStroke(1, 0, KeyStrokeTypeAbstract.statusNoteOff, 25);
        MidiStroke mButton3_2 = new MidiStroke(2, 1, KeyStrokeTypeAbstract.statusNoteOn, 25);
        MidiStroke mButton3_2Off = new MidiStroke(2, 1, KeyStrokeTypeAbstract.statusNoteOff, 25);
          
        MidiStroke mButton4 = new MidiStroke(1, 0, KeyStrokeTypeAbstract.statusNoteOn, 32);
        MidiStroke mButton4Off = new MidiStroke(1, 0, KeyStrokeTypeAbstract.statusNoteOff, 32);
        MidiStroke mButton4_2 = new MidiStroke(2, 1, KeyStrokeTypeAbstract.statusNoteOn, 32);
        MidiStroke mButton4_2Off = new MidiStroke(2, 1, KeyStrokeTypeAbstract.statusNoteOff, 32);
        MidiStroke mButton5 = new MidiStroke(1, 0, KeyStrokeTypeAbstract.statusNoteOn, 33);
        MidiStroke mButton5Off = new MidiStroke(1, 0, KeyStrokeTypeAbstract.statusNoteOff, 33);
        MidiStroke mButton5_2 = new MidiStroke(2, 1, KeyStrokeTypeAbstract.statusNoteOn, 33);
        MidiStroke mButton5_2Off = new MidiStroke(2, 1, KeyStrokeTypeAbstract.statusNoteOff, 33);
           
        switch (midiPreferences.getFunctionKeysMode(1)) {
        case 0:
            put(mButton1, MidiAction2.ACTION_SP_LOAD_CUEPOINT_1);
            put(mButton2, MidiAction2.ACTION_SP_LOAD_CUEPOINT_2);
            put(mButton3, MidiAction2.ACTION_SP_LOAD_CUEPOINT_3);
            put(mButton4, MidiAction2.ACTION_SP_LOAD_CUEPOINT_4);
            put(mButton5, MidiAction2.ACTION_SP_LOAD_CUEPOINT_5);
            break;
        case 1:
            put(mButton1, ControlAction.ACTION_SAMPLEPLAYER_SLOT_1);
            put(mButton1Off, ControlAction.ACTION_SAMPLEPLAYER_SLOT_1);
            put(mButton2, ControlAction.ACTION_SAMPLEPLAYER_SLOT_2);
            put(mButton2Off, ControlAction.ACTION_SAMPLEPLAYER_SLOT_2);
            put(mButton3, ControlAction.ACTION_SAMPLEPLAYER_SLOT_3);
            put(mButton3Off, ControlAction.ACTION_SAMPLEPLAYER_SLOT_3);
            put(mButton4, ControlAction.ACTION_SAMPLEPLAYER_SLOT_4);
            put(mButton4Off, ControlAction.ACTION_SAMPLEPLAYER_SLOT_4);
            put(mButton5, ControlAction.ACTION_SAMPLEPLAYER_SLOT_5);
            put(mButton5Off, ControlAction.ACTION_SAMPLEPLAYER_SLOT_5);
            break;
        default:
            break;
        }
        
        switch (midiPreferences.getFunctionKeysMode(2)) {
        case 0:
            put(mButton1_2, MidiAction2.ACTION_SP_LOAD_CUEPOINT_1);
            put(mButton2_2, MidiAction2.ACTION_SP_LOAD_CUEPOINT_2);
            put(mButton3_2, MidiAction2.ACTION_SP_LOAD_CUEPOINT_3);
            put(mButton4_2, MidiAction2.ACTION_SP_LOAD_CUEPOINT_4);
            put(mButton5_2, MidiAction2.ACTION_SP_LOAD_CUEPOINT_5);
            break;
        case 1:
            put(mButton1_2, ControlAction.ACTION_SAMPLEPLAYER_SLOT_6);
            put(mButton1_2Off, ControlAction.ACTION_SAMPLEPLAYER_SLOT_6);
            put(mButton2_2, ControlAction.ACTION_SAMPLEPLAYER_SLOT_7);
            put(mButton2_2Off, ControlAction.ACTION_SAMPLEPLAYER_SLOT_7);
            put(mButton3_2, ControlAction.ACTION_SAMPLEPLAYER_SLOT_8);
            put(mButton3_2Off, ControlAction.ACTION_SAMPLEPLAYER_SLOT_8);
            put(mButton4_2, ControlAction.ACTION_SAMPLEPLAYER_SLOT_9);
            put(mButton4_2Off, ControlAction.ACTION_SAMPLEPLAYER_SLOT_9);
            put(mButton5_2, ControlAction.ACTION_SAMPLEPLAYER_SLOT_10);
            put(mButton5_2Off, ControlAction.ACTION_SAMPLEPLAYER_SLOT_10);
            break;
        default:
            break;
        }
       
       
        // Start Sync Button
        put(new MidiStroke(1, 0, KeyStrokeTypeAbstract.statusNoteOn, 7),
                ControlAction.ACTION_SP_SYNC_BPM);
        put(new MidiStroke(2, 1, KeyStrokeTypeAbstract.statusNoteOn, 7),
                ControlAction.ACTION_SP_SYNC_BPM);

        // Auto DJ
        MidiStroke mAutoDJButton = new MidiStroke(1, 0, KeyStrokeTypeAbstract.statusNoteOn, 55);
        MidiStroke mNextButton = new MidiStroke(2, 1, KeyStrokeTypeAbstract.statusNoteOn, 55);
        put(mAutoDJButton, ControlAction.ACTION_MIXER_AUTODJ);
        put(mNextButton, ControlAction.ACTION_MIXER_NEXT);

        // A - Loop Press
        MidiStroke mLoopPinButton = new MidiStroke(1, 0, KeyStrokeTypeAbstract.statusNoteOn, 56);
        MidiStroke mLoopPinButton2 = new MidiStroke(2, 1, KeyStrokeTypeAbstract.statusNoteOn, 56);
        put(mLoopPinButton, ControlAction.ACTION_SP_SET_LOOP_IN);
        put(mLoopPinButton2, ControlAction.ACTION_SP_SET_LOOP_IN);
        // B - Loop Press
        MidiStroke mLoopPio = new MidiStroke(1, 0, KeyStrokeTypeAbstract.statusNoteOn, 57);
        MidiStroke mLoopPioButton2 = new MidiStroke(2, 1, KeyStrokeTypeAbstract.statusNoteOn, 57);
        put(mLoopPio, ControlAction.ACTION_SP_SET_LOOP_OUT);
        put(mLoopPioButton2, ControlAction.ACTION_SP_SET_LOOP_OUT);
        
        MidiStroke mLoopActivateButton = new MidiStroke(1, 0, KeyStrokeTypeAbstract.statusNoteOn, 64);
        MidiStroke mLoopActivateButton2 = new MidiStroke(2, 1, KeyStrokeTypeAbstract.statusNoteOn, 64);
        put(mLoopActivateButton, ControlAction.ACTION_SP_SET_LOOP_ACTIVATE);
        put(mLoopActivateButton2, ControlAction.ACTION_SP_SET_LOOP_ACTIVATE);
        
        // Pitch
        MidiStroke mPitchDeck1 = new MidiStroke(1, 0, KeyStrokeTypeAbstract.statusNoteOn, 5);
        MidiStroke mPitchDeck1Zero = new MidiStroke(1, 0, KeyStrokeTypeAbstract.statusNoteOff, 5);
        MidiStroke mPitchDeck2 = new MidiStroke(2, 1, KeyStrokeTypeAbstract.statusNoteOn, 5);
        MidiStroke mPitchDeck2Zero = new MidiStroke(2, 1, KeyStrokeTypeAbstract.statusNoteOff, 5);
        put(mPitchDeck1, MidiAction2.ACTION_PITCH_TIME_OR_RANGE);
        put(mPitchDeck1Zero, MidiAction2.ACTION_PITCH_TIME_OR_RANGE);
        put(mPitchDeck2, MidiAction2.ACTION_PITCH_TIME_OR_RANGE);
        put(mPitchDeck2Zero, MidiAction2.ACTION_PITCH_TIME_OR_RANGE);
        // Jog Modes
        MidiStroke mJogModeDeck1 = new MidiStroke(1, 0, KeyStrokeTypeAbstract.statusNoteOn, 4);
        MidiStroke mJogModeDeck2 = new MidiStroke(2, 1, KeyStrokeTypeAbstract.statusNoteOn, 4);
        put(mJogModeDeck1, MidiAction2.ACTION_MIDI_JOG_MODE);
        put(mJogModeDeck2, MidiAction2.ACTION_MIDI_JOG_MODE);
        // Function Keys Mode
        MidiStroke mFunctionKeysZero = new MidiStroke(1, 0, KeyStrokeTypeAbstract.statusNoteOn, 54);
        MidiStroke mFunctionKeysZero2 = new MidiStroke(2, 1, KeyStrokeTypeAbstract.statusNoteOn, 54);
        put(mFunctionKeysZero, MidiAction2.ACTION_MIDI_SWITCH_FUNCTION_KEYS_MODE);
        put(mFunctionKeysZero2, MidiAction2.ACTION_MIDI_SWITCH_FUNCTION_KEYS_MODE);
        // Back Key (created, not mapped)
        new MidiStroke(1, 0, KeyStrokeTypeAbstract.statusNoteOn, 37);
        new MidiStroke(2, 1, KeyStrokeTypeAbstract.statusNoteOn, 37);
        
        // Cue Save Mode Button
        MidiStroke mCueSave1 = new MidiStroke(1, 0, KeyStrokeTypeAbstract.statusNoteOn, 36);
        MidiStroke mCueSave2 = new MidiStroke(2, 1, KeyStrokeTypeAbstract.statusNoteOn, 36);
        put(mCueSave1, ControlAction.ACTION_SP_ENABLE_CUE_SAVE_MODE);
        put(mCueSave2, ControlAction.ACTION_SP_ENABLE_CUE_SAVE_MODE);
     
        // Back Key State
        MidiStroke mMidiStrokeBackLeft = new MidiStroke(1, 0, KeyStrokeTypeAbstract.statusNoteOn, 48);
        MidiStroke mMidiStrokeBackLeftOff = new MidiStroke(1, 0, KeyStrokeTypeAbstract.statusNoteOff, 48);
        MidiStroke mMidiStrokeBackRight = new MidiStroke(2, 1, KeyStrokeTypeAbstract.statusNoteOn, 48);
       
        MidiStroke mMidiStrokeBackRightOff = new MidiStroke(2, 1, KeyStrokeTypeAbstract.statusNoteOff, 48);
        put(mMidiStrokeBackLeft, MidiAction2.ACTION_BACK_KEY_STATE);
        put(mMidiStrokeBackLeftOff, MidiAction2.ACTION_BACK_KEY_STATE);
        put(mMidiStrokeBackRight, MidiAction2.ACTION_BACK_KEY_STATE);
        put(mMidiStrokeBackRightOff, MidiAction2.ACTION_BACK_KEY_STATE);
        
       
        // Jogwheel pressed
        MidiStroke mMidiStrokeJogPressDeck1 = new MidiStroke(1, 0, KeyStrokeTypeAbstract.statusNoteOn, 81);
        MidiStroke mMidiStrokeJogPressDeck1Off = new MidiStroke(1, 0, KeyStrokeTypeAbstract.statusNoteOff, 81);
        MidiStroke mMidiStrokeJogPressDeck2 = new MidiStroke(2, 1, KeyStrokeTypeAbstract.statusNoteOn, 81);
        MidiStroke mMidiStrokeJogPressDeck2Off = new MidiStroke(2, 1, KeyStrokeTypeAbstract.statusNoteOff, 81);
        put(mMidiStrokeJogPressDeck1, MidiAction2.ACTION_SP_JOGWHEEL_PRESSED);
        put(mMidiStrokeJogPressDeck1Off, MidiAction2.ACTION_SP_JOGWHEEL_PRESSED);
        put(mMidiStrokeJogPressDeck2, MidiAction2.ACTION_SP_JOGWHEEL_PRESSED);
        put(mMidiStrokeJogPressDeck2Off, MidiAction2.ACTION_SP_JOGWHEEL_PRESSED);
    }
    
   
}
