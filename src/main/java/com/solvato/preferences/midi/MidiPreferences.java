/*
 * Stores MIDI settings as string and integer values in the inherited prefs node: the controller
 * class name, the input device name, and three device or map indexes. The constructor is private,
 * so the instance from getInstance is the only one. A device name is stored rather than a device,
 * so getMidiInputDevice looks the saved name up through MidiManager on every call.
 */
package com.solvato.preferences.midi;

import com.solvato.preferences.UMPreferences;

import java.util.prefs.PreferenceChangeEvent;

import javax.sound.midi.MidiDevice;

import solvato.MidiManager;

/**
 * Preferences for ultramixers midi functionality.
 */
public class MidiPreferences extends UMPreferences {
    private static MidiPreferences instance;

    /**
     * Synchronized so that two threads calling this at the same moment cannot each build an
     * instance.
     */
    public static synchronized MidiPreferences getInstance() {
        if (instance == null) {
            instance = new MidiPreferences();
        }
        return instance;
    }

    private MidiPreferences() {
    }

    /**
     * Resets the controller and saves the input device again: the saved name is looked up and
     * written back, so if the lookup yields null the saved name becomes an empty string.
     */
    protected void createDefaultPreferences() {
        setMidiController(null);

        //Midi Input Device
        setMidiInputDevice(getMidiInputDevice());
    }

    public void setMidiController(Class midiControllerClass) {
        // A null class is saved as an empty string; the key is kept rather than removed.
        String value = "";
        if (midiControllerClass != null) {
            value = midiControllerClass.getName();
        }
        prefs.put("midi.controller", value);
    }

    public void setMidiInputDevice(MidiDevice midiDevice) {
        String name = "";
        if (midiDevice != null) {
            name = midiDevice.getDeviceInfo().getName();
        }
        prefs.put("midi.input_device", name);
    }

    public MidiDevice getMidiInputDevice() {
        String name = prefs.get("midi.input_device", null);
        // Both null (key never written) and an empty string (cleared) mean no device, so no lookup
        // is made.
        if (name != null && !name.equals("")) {
            return MidiManager.findDeviceByName(name, false);
        }
        return null;
    }

    protected int getKeyCount() {
        return 2;
    }

    /**
     * Returns the saved controller class name, or an empty string when none was set.
     */
    public String getMidiConfiguration() {
        return prefs.get("midi.controller", "");
    }

    public void preferenceChange(PreferenceChangeEvent evt) {
    }

    public int midi_getManualMidiDeviceIndex() {
        // Each of the index values reads as 0 when its key was never written.
        return prefs.getInt("midi.manual.mididevice", 0);
    }

    public void midi_setManualMidiDeviceIndex(int index) {
        prefs.putInt("midi.manual.mididevice", index);
    }

    public int midi_getManualMidiMapIndex() {
        return prefs.getInt("midi.manual.midimap", 0);
    }

    public void midi_setManualMidiMapIndex(int index) {
        prefs.putInt("midi.manual.midimap", index);
    }

    public void midi_setMidiDeviceIndex(int i) {
        prefs.putInt("midi.mididevice", i);
    }

    public int midi_getMidiDeviceIndex() {
        return prefs.getInt("midi.mididevice", 0);
    }
}
