/*
 * Lists MIDI channel message kinds, each with its status byte and the display name that toString
 * returns.
 */
package solvato;

public enum MidiMessageType {
    
    CONTROL_CHANGE(0xb0, "Control Change"), 
    NOTE_ON(0x90, "Note On"), 
    NOTE_OF(0x80, "Note Off"), 
    PITCH_BEND(0xe0, "Pitch Bend"), 
    PROGRAM_CHANGE(0xc0, "Program Change");

    /**
     * Status byte for channel 0; MIDI keeps the channel number in the low four bits.
     */
    public int status;
    private String description;

    private MidiMessageType(int status, String description) {
        this.status = status;
        this.description = description;
    }

    @Override
    public final String toString() {
        return description;
    }
}
