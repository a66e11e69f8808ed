/*
 * Builds the default MIDI binding table for a two-deck controller: createDefaultMap registers
 * MidiStroke keys, mostly in left and right pairs, against ActionKeys. Deck strokes use the
 * four-argument form, with (1, 0) for the first deck and (2, 1) for the second. Pads, panel
 * switches, crossfader and pfl use shorter forms keyed by one leading number. Three
 * MidiPreferences_xponent flags are read while the map is built: they choose direct play over
 * play, leave out the crossfader, or turn the sync buttons into view switches. A changed flag
 * therefore takes effect only when the map is built again.
 */
package solvato;

import com.solvato.midi.xponent.MidiPreferences_xponent;

import java.util.HashMap;

public final class XponentActionMap extends KeyMapBase
{
    public XponentActionMap(String name)
    {
        super(name);
    }

    static
    {
        new MidiStroke(0, statusNoteOn, 35);
        new MidiStroke(0, statusNoteOn, 36);
    }

    @Override protected final void createDefaultMap()
    {
        // Assigns a new, empty HashMap before any put, so this field carries no bindings over from
        // an earlier call.
        mappings = new HashMap<>();

        // Note 36 is play on both decks; the direct play preference only decides which of the two
        // play actions they are bound to.
        MidiStroke playL = new MidiStroke(1, 0, statusNoteOn, 36);
        MidiStroke playR = new MidiStroke(2, 1, statusNoteOn, 36);
        if (MidiPreferences_xponent.getInstance().isUseDirectPlayMode())
        {
            put(playL, ActionKeys.ACTION_SP_DIRECT_PLAY);
            put(playR, ActionKeys.ACTION_SP_DIRECT_PLAY);
        }
        else
        {
            put(playL, ActionKeys.ACTION_SP_PLAY);
            put(playR, ActionKeys.ACTION_SP_PLAY);
        }

        // Note 35 on either deck is bound to cue whatever the preferences say.
        MidiStroke cueL = new MidiStroke(1, 0, statusNoteOn, 35);
        MidiStroke cueR = new MidiStroke(2, 1, statusNoteOn, 35);
        put(cueL, ActionKeys.ACTION_SP_CUE);
        put(cueR, ActionKeys.ACTION_SP_CUE);

        // pitch bend strokes get their deck assigned separately
        MidiStroke pitchL = new MidiStroke(0, statusPitchBend);
        // Set after construction to 1 and 2, the same leading numbers the four-argument strokes
        // use for the first and second deck.
        pitchL.deviceId = 1;
        MidiStroke pitchR = new MidiStroke(1, statusPitchBend);
        pitchR.deviceId = 2;
        put(pitchL, ActionKeys.ACTION_SP_PITCH_FADER);
        put(pitchR, ActionKeys.ACTION_SP_PITCH_FADER);

        // Notes 17 and 16 step the pitch value up and down; only note-on is bound for them, unlike
        // the bend buttons that follow.
        MidiStroke pitchValUpL = new MidiStroke(1, 0, statusNoteOn, 17);
        MidiStroke pitchValUpR = new MidiStroke(2, 1, statusNoteOn, 17);
        put(pitchValUpL, ActionKeys.ACTION_SP_PITCH_VALUE_UP);
        put(pitchValUpR, ActionKeys.ACTION_SP_PITCH_VALUE_UP);
        MidiStroke pitchValDownL = new MidiStroke(1, 0, statusNoteOn, 16);
        MidiStroke pitchValDownR = new MidiStroke(2, 1, statusNoteOn, 16);
        put(pitchValDownL, ActionKeys.ACTION_SP_PITCH_VALUE_DOWN);
        put(pitchValDownR, ActionKeys.ACTION_SP_PITCH_VALUE_DOWN);

        // Here the L and R suffixes mean press and release on deck (1, 0): note-on and note-off of
        // note 18 both reach ACTION_SP_PITCH_BEND_UP. The 2 variants repeat this for deck (2, 1),
        // so the action fires on release as well as on press.
        MidiStroke pitchUpL = new MidiStroke(1, 0, statusNoteOn, 18);
        MidiStroke pitchUpR = new MidiStroke(1, 0, statusNoteOff, 18);
        put(pitchUpL, ActionKeys.ACTION_SP_PITCH_BEND_UP);
        put(pitchUpR, ActionKeys.ACTION_SP_PITCH_BEND_UP);
        MidiStroke pitchUp2L = new MidiStroke(2, 1, statusNoteOn, 18);
        MidiStroke pitchUp2R = new MidiStroke(2, 1, statusNoteOff, 18);
        put(pitchUp2L, ActionKeys.ACTION_SP_PITCH_BEND_UP);
        put(pitchUp2R, ActionKeys.ACTION_SP_PITCH_BEND_UP);

        // Same press-and-release pattern on note 19 for bending down.
        MidiStroke pitchDownL = new MidiStroke(1, 0, statusNoteOn, 19);
        MidiStroke pitchDownR = new MidiStroke(1, 0, statusNoteOff, 19);
        put(pitchDownL, ActionKeys.ACTION_SP_PITCH_BEND_DOWN);
        put(pitchDownR, ActionKeys.ACTION_SP_PITCH_BEND_DOWN);
        MidiStroke pitchDown2L = new MidiStroke(2, 1, statusNoteOn, 19);
        MidiStroke pitchDown2R = new MidiStroke(2, 1, statusNoteOff, 19);
        put(pitchDown2L, ActionKeys.ACTION_SP_PITCH_BEND_DOWN);
        put(pitchDown2R, ActionKeys.ACTION_SP_PITCH_BEND_DOWN);

        // Notes 33 and 34 follow the bend pattern for backward and forward search, with a note-on
        // and a note-off stroke for each deck.
        MidiStroke searchBackwardL = new MidiStroke(1, 0, statusNoteOn, 33);
        MidiStroke searchBackwardR = new MidiStroke(1, 0, statusNoteOff, 33);
        put(searchBackwardL, ActionKeys.ACTION_SP_SEARCH_BACKWARD);
        put(searchBackwardR, ActionKeys.ACTION_SP_SEARCH_BACKWARD);
        MidiStroke searchBackward2L = new MidiStroke(2, 1, statusNoteOn, 33);
        MidiStroke searchBackward2R = new MidiStroke(2, 1, statusNoteOff, 33);
        put(searchBackward2L, ActionKeys.ACTION_SP_SEARCH_BACKWARD);
        put(searchBackward2R, ActionKeys.ACTION_SP_SEARCH_BACKWARD);

        MidiStroke searchForwardL = new MidiStroke(1, 0, statusNoteOn, 34);
        MidiStroke searchForwardR = new MidiStroke(1, 0, statusNoteOff, 34);
        MidiStroke searchForward2L = new MidiStroke(2, 1, statusNoteOn, 34);
        MidiStroke searchForward2R = new MidiStroke(2, 1, statusNoteOff, 34);
        put(searchForwardL, ActionKeys.ACTION_SP_SEARCH_FORWARD);
        put(searchForwardR, ActionKeys.ACTION_SP_SEARCH_FORWARD);
        put(searchForward2L, ActionKeys.ACTION_SP_SEARCH_FORWARD);
        put(searchForward2R, ActionKeys.ACTION_SP_SEARCH_FORWARD);

        // Control change 22 is the jog wheel on each deck.
        MidiStroke jogwheelL = new MidiStroke(1, 0, statusControlChange, 22);
        MidiStroke jogwheelR = new MidiStroke(2, 1, statusControlChange, 22);
        put(jogwheelL, ActionKeys.ACTION_SP_JOGWHEEL);
        put(jogwheelR, ActionKeys.ACTION_SP_JOGWHEEL);

        // Loop buttons sit on notes 41 for in, 43 for out and 42 for activate, each bound per deck
        // on note-on only.
        MidiStroke setLoopInL = new MidiStroke(1, 0, statusNoteOn, 41);
        MidiStroke setLoopInR = new MidiStroke(2, 1, statusNoteOn, 41);
        put(setLoopInL, ActionKeys.ACTION_SP_SET_LOOP_IN);
        put(setLoopInR, ActionKeys.ACTION_SP_SET_LOOP_IN);

        MidiStroke setLoopOutL = new MidiStroke(1, 0, statusNoteOn, 43);
        MidiStroke setLoopOutR = new MidiStroke(2, 1, statusNoteOn, 43);
        put(setLoopOutL, ActionKeys.ACTION_SP_SET_LOOP_OUT);
        put(setLoopOutR, ActionKeys.ACTION_SP_SET_LOOP_OUT);

        MidiStroke setLoopActivateL = new MidiStroke(1, 0, statusNoteOn, 42);
        MidiStroke setLoopActivateR = new MidiStroke(2, 1, statusNoteOn, 42);
        put(setLoopActivateL, ActionKeys.ACTION_SP_SET_LOOP_ACTIVATE);
        put(setLoopActivateR, ActionKeys.ACTION_SP_SET_LOOP_ACTIVATE);

        //Mixer

        MidiStroke effectsFlangerL = new MidiStroke(1, 0, statusControlChange, 12);
        // Numbers 12, 13 and 14 appear twice per deck: as control changes for the flanger, cutoff
        // and resonance levels, and further down as note-on strokes for their on and off switches.
        // The status is what keeps the two apart.
        MidiStroke effectsFlangerR = new MidiStroke(2, 1, statusControlChange, 12);
        put(effectsFlangerL, ActionKeys.ACTION_MIXER_EFFECTS_FLANGER);
        put(effectsFlangerR, ActionKeys.ACTION_MIXER_EFFECTS_FLANGER);

        MidiStroke effectsCutOffL = new MidiStroke(1, 0, statusControlChange, 13);
        MidiStroke effectsCutOffR = new MidiStroke(2, 1, statusControlChange, 13);
        put(effectsCutOffL, ActionKeys.ACTION_MIXER_EFFECTS_CUTOFF);
        put(effectsCutOffR, ActionKeys.ACTION_MIXER_EFFECTS_CUTOFF);

        MidiStroke effectsResonanceL = new MidiStroke(1, 0, statusControlChange, 14);
        MidiStroke effectsResonanceR = new MidiStroke(2, 1, statusControlChange, 14);
        put(effectsResonanceL, ActionKeys.ACTION_MIXER_EFFECTS_RESONANCE);
        put(effectsResonanceR, ActionKeys.ACTION_MIXER_EFFECTS_RESONANCE);

        MidiStroke effectsFlangerOnOffL = new MidiStroke(1, 0, statusNoteOn, 12);
        MidiStroke effectsFlangerOnOffR = new MidiStroke(2, 1, statusNoteOn, 12);
        put(effectsFlangerOnOffL, ActionKeys.ACTION_MIXER_EFFECTS_FLANGER_ONOFF);
        put(effectsFlangerOnOffR, ActionKeys.ACTION_MIXER_EFFECTS_FLANGER_ONOFF);

        MidiStroke effectsCutOffOnOffL = new MidiStroke(1, 0, statusNoteOn, 13);
        MidiStroke effectsCutOffOnOffR = new MidiStroke(2, 1, statusNoteOn, 13);
        put(effectsCutOffOnOffL, ActionKeys.ACTION_MIXER_EFFECTS_CUTOFF_ONOFF);
        put(effectsCutOffOnOffR, ActionKeys.ACTION_MIXER_EFFECTS_CUTOFF_ONOFF);

        MidiStroke effectsResonanceOnOffL = new MidiStroke(1, 0, statusNoteOn, 14);
        MidiStroke effectsResonanceOnOffR = new MidiStroke(2, 1, statusNoteOn, 14);
        put(effectsResonanceOnOffL, ActionKeys.ACTION_MIXER_EFFECTS_RESONANCE_ONOFF);
        put(effectsResonanceOnOffR, ActionKeys.ACTION_MIXER_EFFECTS_RESONANCE_ONOFF);

        // Control change 7 with a deck pair is channel volume; the crossfader below also uses
        // control change 7, but in the three-argument form led by 2.
        MidiStroke volumeL = new MidiStroke(1, 0, statusControlChange, 7);
        MidiStroke volumeR = new MidiStroke(2, 1, statusControlChange, 7);
        put(volumeL, ActionKeys.ACTION_MIXER_VOLUME);
        put(volumeR, ActionKeys.ACTION_MIXER_VOLUME);

        // EQ and gain use control changes 8 for low, 9 for mid, 10 for high and 11 for gain;
        // note-on 8, 9 and 10 are the matching kill switches.
        MidiStroke eqHighL = new MidiStroke(1, 0, statusControlChange, 10);
        MidiStroke eqHighR = new MidiStroke(2, 1, statusControlChange, 10);
        put(eqHighL, ActionKeys.ACTION_MIXER_EQ_HIGH);
        put(eqHighR, ActionKeys.ACTION_MIXER_EQ_HIGH);

        MidiStroke eqMidL = new MidiStroke(1, 0, statusControlChange, 9);
        MidiStroke eqMidR = new MidiStroke(2, 1, statusControlChange, 9);
        put(eqMidL, ActionKeys.ACTION_MIXER_EQ_MID);
        put(eqMidR, ActionKeys.ACTION_MIXER_EQ_MID);

        MidiStroke eqLowL = new MidiStroke(1, 0, statusControlChange, 8);
        MidiStroke eqLowR = new MidiStroke(2, 1, statusControlChange, 8);
        put(eqLowL, ActionKeys.ACTION_MIXER_EQ_LOW);
        put(eqLowR, ActionKeys.ACTION_MIXER_EQ_LOW);

        MidiStroke gainL = new MidiStroke(1, 0, statusControlChange, 11);
        MidiStroke gainR = new MidiStroke(2, 1, statusControlChange, 11);
        put(gainL, ActionKeys.ACTION_MIXER_GAIN);
        put(gainR, ActionKeys.ACTION_MIXER_GAIN);

        MidiStroke eqHighKillL = new MidiStroke(1, 0, statusNoteOn, 10);
        MidiStroke eqHighKillR = new MidiStroke(2, 1, statusNoteOn, 10);
        put(eqHighKillL, ActionKeys.ACTION_MIXER_EQ_HIGH_KILL);
        put(eqHighKillR, ActionKeys.ACTION_MIXER_EQ_HIGH_KILL);

        MidiStroke eqMidKillL = new MidiStroke(1, 0, statusNoteOn, 9);
        MidiStroke eqMidKillR = new MidiStroke(2, 1, statusNoteOn, 9);
        put(eqMidKillL, ActionKeys.ACTION_MIXER_EQ_MID_KILL);
        put(eqMidKillR, ActionKeys.ACTION_MIXER_EQ_MID_KILL);

        MidiStroke eqLowKillL = new MidiStroke(1, 0, statusNoteOn, 8);
        MidiStroke eqLowKillR = new MidiStroke(2, 1, statusNoteOn, 8);
        put(eqLowKillL, ActionKeys.ACTION_MIXER_EQ_LOW_KILL);
        put(eqLowKillR, ActionKeys.ACTION_MIXER_EQ_LOW_KILL);

        // Mute binds both note-on and note-off of note 7 on each deck, so press and release both
        // reach ACTION_MIXER_MUTE.
        MidiStroke muteOnL = new MidiStroke(1, 0, statusNoteOn, 7);
        MidiStroke muteOnOffL = new MidiStroke(1, 0, statusNoteOff, 7);
        MidiStroke muteOnR = new MidiStroke(2, 1, statusNoteOn, 7);
        MidiStroke muteOnOffR = new MidiStroke(2, 1, statusNoteOff, 7);
        put(muteOnL, ActionKeys.ACTION_MIXER_MUTE);
        put(muteOnOffL, ActionKeys.ACTION_MIXER_MUTE);
        put(muteOnR, ActionKeys.ACTION_MIXER_MUTE);
        put(muteOnOffR, ActionKeys.ACTION_MIXER_MUTE);

        // Note 11, on and off for each deck, is also bound to ACTION_MIXER_MUTE, the same key as
        // note 7.
        MidiStroke muteMonitorOnL = new MidiStroke(1, 0, statusNoteOn, 11);
        MidiStroke muteMonitorOnOffL = new MidiStroke(1, 0, statusNoteOff, 11);
        MidiStroke muteMonitorOnR = new MidiStroke(2, 1, statusNoteOn, 11);
        MidiStroke muteMonitorOnOffR = new MidiStroke(2, 1, statusNoteOff, 11);
        put(muteMonitorOnL, ActionKeys.ACTION_MIXER_MUTE);
        put(muteMonitorOnOffL, ActionKeys.ACTION_MIXER_MUTE);
        put(muteMonitorOnR, ActionKeys.ACTION_MIXER_MUTE);
        put(muteMonitorOnOffR, ActionKeys.ACTION_MIXER_MUTE);

        // Note 20 toggles monitoring for each deck; only note-on is bound.
        MidiStroke monitorOnOffL = new MidiStroke(1, 0, statusNoteOn, 20);
        MidiStroke monitorOnOffR = new MidiStroke(2, 1, statusNoteOn, 20);
        put(monitorOnOffL, ActionKeys.ACTION_MIXER_MONITOR_ONOFF);
        put(monitorOnOffR, ActionKeys.ACTION_MIXER_MONITOR_ONOFF);

        // When the preference disables the crossfader, no stroke is registered for it at all.
        if (!MidiPreferences_xponent.getInstance().isDisableCrossfafer())
        {
            MidiStroke crossfaderR = new MidiStroke(2, statusControlChange, 7);
            put(crossfaderR, ActionKeys.ACTION_MIXER_CROSSFADER);
        }

        // pfl uses control change 13 in the three-argument form led by 2, which sets it apart from
        // the per-deck cutoff strokes on the same number.
        MidiStroke pfl = new MidiStroke(2, statusControlChange, 13);
        put(pfl, ActionKeys.ACTION_MIXER_PFL_MIX);

        // Buttons ToolSwitchPanel
        MidiStroke changePlayButtonsL = new MidiStroke(0, statusNoteOn, 44);
        // Note 44 with leading 0 switches the tool panel, and with leading 1 (below) the console
        // mode, so only the leading number separates them.
        put(changePlayButtonsL, ActionKeys.ACTION_GUI_CHANGE_TOOLSWITCHPANEL);

        // Mixer oder MidiConsoleView anzeigen

        MidiStroke changeConsoleL = new MidiStroke(1, statusNoteOn, 44);
        put(changeConsoleL, ActionKeys.ACTION_MIDI_CHANGE_CONSOLE_MODE);

        // Samplepads
        MidiStroke sampleplayerSlot1_NoteOnLeft = new MidiStroke(0, statusNoteOn, 23);
        // Pads: notes 23 to 27 with leading 0 are slots 1 to 5, and the same notes with leading 1
        // are slots 6 to 10. For example, note 25 with leading 1 is slot 8. Each slot binds both
        // note-on and note-off.
        MidiStroke sampleplayerSlot1_NoteOffLeft = new MidiStroke(0, statusNoteOff, 23);
        put(sampleplayerSlot1_NoteOnLeft, ActionKeys.ACTION_SAMPLEPLAYER_SLOT_1);
        put(sampleplayerSlot1_NoteOffLeft, ActionKeys.ACTION_SAMPLEPLAYER_SLOT_1);


        MidiStroke sampleplayerSlot2_NoteOnLeft = new MidiStroke(0, statusNoteOn, 24);
        MidiStroke sampleplayerSlot2_NoteOffLeft = new MidiStroke(0, statusNoteOff, 24);
        put(sampleplayerSlot2_NoteOnLeft, ActionKeys.ACTION_SAMPLEPLAYER_SLOT_2);
        put(sampleplayerSlot2_NoteOffLeft, ActionKeys.ACTION_SAMPLEPLAYER_SLOT_2);


        MidiStroke sampleplayerSlot3_NoteOnLeft = new MidiStroke(0, statusNoteOn, 25);
        MidiStroke sampleplayerSlot3_NoteOffLeft = new MidiStroke(0, statusNoteOff, 25);
        put(sampleplayerSlot3_NoteOnLeft, ActionKeys.ACTION_SAMPLEPLAYER_SLOT_3);
        put(sampleplayerSlot3_NoteOffLeft, ActionKeys.ACTION_SAMPLEPLAYER_SLOT_3);


        MidiStroke sampleplayerSlot4_NoteOnLeft = new MidiStroke(0, statusNoteOn, 26);
        MidiStroke sampleplayerSlot4_NoteOffLeft = new MidiStroke(0, statusNoteOff, 26);
        put(sampleplayerSlot4_NoteOnLeft, ActionKeys.ACTION_SAMPLEPLAYER_SLOT_4);
        put(sampleplayerSlot4_NoteOffLeft, ActionKeys.ACTION_SAMPLEPLAYER_SLOT_4);

        MidiStroke sampleplayerSlot5_NoteOnLeft = new MidiStroke(0, statusNoteOn, 27);
        MidiStroke sampleplayerSlot5_NoteOffLeft = new MidiStroke(0, statusNoteOff, 27);
        put(sampleplayerSlot5_NoteOnLeft, ActionKeys.ACTION_SAMPLEPLAYER_SLOT_5);
        put(sampleplayerSlot5_NoteOffLeft, ActionKeys.ACTION_SAMPLEPLAYER_SLOT_5);

        MidiStroke sampleplayerSlot6_NoteOnLeft = new MidiStroke(1, statusNoteOn, 23);
        MidiStroke sampleplayerSlot6_NoteOffLeft = new MidiStroke(1, statusNoteOff, 23);
        put(sampleplayerSlot6_NoteOnLeft, ActionKeys.ACTION_SAMPLEPLAYER_SLOT_6);
        put(sampleplayerSlot6_NoteOffLeft, ActionKeys.ACTION_SAMPLEPLAYER_SLOT_6);

        MidiStroke sampleplayerSlot7_NoteOnLeft = new MidiStroke(1, statusNoteOn, 24);
        MidiStroke sampleplayerSlot7_NoteOffLeft = new MidiStroke(1, statusNoteOff, 24);
        put(sampleplayerSlot7_NoteOnLeft, ActionKeys.ACTION_SAMPLEPLAYER_SLOT_7);
        put(sampleplayerSlot7_NoteOffLeft, ActionKeys.ACTION_SAMPLEPLAYER_SLOT_7);


        MidiStroke sampleplayerSlot8_NoteOnLeft = new MidiStroke(1, statusNoteOn, 25);
        MidiStroke sampleplayerSlot8_NoteOffLeft = new MidiStroke(1, statusNoteOff, 25);
        put(sampleplayerSlot8_NoteOnLeft, ActionKeys.ACTION_SAMPLEPLAYER_SLOT_8);
        put(sampleplayerSlot8_NoteOffLeft, ActionKeys.ACTION_SAMPLEPLAYER_SLOT_8);


        MidiStroke sampleplayerSlot9_NoteOnLeft = new MidiStroke(1, statusNoteOn, 26);
        MidiStroke sampleplayerSlot9_NoteOffLeft = new MidiStroke(1, statusNoteOff, 26);
        put(sampleplayerSlot9_NoteOnLeft, ActionKeys.ACTION_SAMPLEPLAYER_SLOT_9);
        put(sampleplayerSlot9_NoteOffLeft, ActionKeys.ACTION_SAMPLEPLAYER_SLOT_9);

        MidiStroke sampleplayerSlot10_NoteOnLeft = new MidiStroke(1, statusNoteOn, 27);
        MidiStroke sampleplayerSlot10_NoteOffLeft = new MidiStroke(1, statusNoteOff, 27);
        put(sampleplayerSlot10_NoteOnLeft, ActionKeys.ACTION_SAMPLEPLAYER_SLOT_10);
        put(sampleplayerSlot10_NoteOffLeft, ActionKeys.ACTION_SAMPLEPLAYER_SLOT_10);



        //Sync Buttons
        MidiStroke syncbuttonsLeft = new MidiStroke(1, 0, statusNoteOn, 2);
        // Note 2 on each deck either syncs BPM or, when the preference is set, opens the mixer
        // from the first deck and the file archive from the second.
        MidiStroke syncbuttonsRight = new MidiStroke(2, 1, statusNoteOn, 2);
        if (MidiPreferences_xponent.getInstance().isUseSyncButtonsForMixerFileArchive())
        {
            put(syncbuttonsLeft, ActionKeys.ACTION_GUI_SHOW_MIXER);
            put(syncbuttonsRight, ActionKeys.ACTION_GUI_SHOW_FILEARCHIVE);
        }
        else
        {
            put(syncbuttonsLeft, ActionKeys.ACTION_SP_SYNC_BPM);
            put(syncbuttonsRight, ActionKeys.ACTION_SP_SYNC_BPM);
        } 

    }
}
