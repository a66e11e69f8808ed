package solvato;

import javax.sound.midi.MidiDevice;

/**
 * Common view of a MIDI device entry.
 */
public interface MidiDeviceItem {

    public String getSearchName();

    /**
     * May be null for an item built from a device rather than a name.
     */
    public String getKey();

    public MidiDevice getDevice();
}
