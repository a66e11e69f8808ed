package solvato;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.sound.midi.InvalidMidiDataException;
import javax.sound.midi.ShortMessage;

/**
 * MidiStroke is a wrapper for the ShortMessage class.
 */
public final class MidiStroke {

    private Logger logger = Logger.getLogger(this.getClass().getName());
    public ShortMessage message;
    public String key;
    public int deviceId = -1;
    Action2 action = null;
    public long timestamp;

    public MidiStroke() {
    }

    public final void setMessage(int channel, int command, int data1, int data2) {

        message = new ShortMessage();

        try {
            message.setMessage(command, channel, data1, data2);
        } catch (InvalidMidiDataException e) {
            logger.log(Level.WARNING, "", e);
        }
        buildKey();
    }

    /**
     * Constructs a new Midistroke by extracting its variables from an existing
     * ShortMessage.
     * 
     * @param msg as ShortMessage
     */
    public MidiStroke(ShortMessage msg) {
        this.message = msg;
        buildShortKey();
    }

    public MidiStroke(int deviceId, int channel, int command, int data1) {
        this.deviceId = deviceId;
        message = new ShortMessage();

        try {
            message.setMessage(command, channel, data1, 0);
        } catch (InvalidMidiDataException e) {
            logger.log(Level.WARNING, "", e);
        }
        buildShortKey();
    }

    /**
     * Constructs a new Midistroke based on its parts channel, command and data1.
     * 
     * @param channel
     * @param command
     * @param data1 
     */
    public MidiStroke(int channel, int command, int data1) {
        this(-1, channel, command, data1);

    }

    /**
     * Constructs a new Midistroke based on its parts channel and command.
     * 
     * @param channel
     * @param command
     */
    public MidiStroke(int channel, int command) {
        message = new ShortMessage();

        try {
            message.setMessage(command, channel, 0, 0);
        } catch (InvalidMidiDataException e) {
            logger.log(Level.WARNING, "", e);
        }
        StringBuffer buf = new StringBuffer();
        buf.append(this.message.getChannel());
        buf.append(this.message.getCommand());
        this.key = buf.toString();
    }

    public final boolean setData1(int pitch) {
        boolean result = false;

        try {
            message.setMessage(message.getCommand(), message.getChannel(),
                    pitch, message.getData2());
            result = true;
        } catch (InvalidMidiDataException e) {
            logger.log(Level.WARNING, "", e);
        }
        return result;
    }

    public final boolean setData2(int velocity) {
        boolean result = false;

        try {
            message.setMessage(message.getCommand(),
                    message.getChannel(), message.getData1(), velocity);
            result = true;
        } catch (InvalidMidiDataException e) {
            logger.log(Level.WARNING, "", e);
        }
        return result;
    }

    public MidiStroke(int deviceId, int channel, int command, int data1, int data2) {
        this.deviceId = deviceId;
        message = new ShortMessage();

        try {
            message.setMessage(command, channel, data1, data2);
        } catch (InvalidMidiDataException e) {
            logger.log(Level.WARNING, "", e);
        }
        buildKey();
    }

    private void buildKey() {
        StringBuffer buf = new StringBuffer();
        buf.append(this.message.getChannel());
        buf.append(this.message.getCommand());
        buf.append(this.message.getData1());
        buf.append(this.message.getData2());
        this.key = buf.toString();
    }

    private void buildShortKey() {
        StringBuffer buf = new StringBuffer();
        buf.append(this.message.getChannel());
        buf.append(this.message.getCommand());
        buf.append(this.message.getData1());
        this.key = buf.toString();
    }

    /**
     * Compares two MidiStrokes objects with each other.
     * 
     * @param obj
     * @return true of false 
     */
    @Override
    public final boolean equals(Object obj) {

        if (obj instanceof MidiStroke) {
            MidiStroke stroke = (MidiStroke) obj;
            return stroke.key.equals(key);
        } else {
            return false;
        }
    }

    /**
     * Returns channel, command and both data bytes as text.
     * 
     * @return string version of the Midimessage
     */
    @Override
    public final String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("Channel: " + this.message.getChannel());
        buf.append(" | ");
        buf.append("Command: " + this.message.getCommand());
        buf.append(" | ");
        buf.append("Data1: " + this.message.getData1());
        buf.append(" | ");
        buf.append("Data2: " + this.message.getData2());
        return buf.toString();
    }

    /**
     * Returns a hashcode based on the key. Otherwise it returns the hashcode
     * based on super type of MidiStroke.
     * 
     * @return hashcode
     */
    @Override
    public final int hashCode() {
        try {
            return Integer.valueOf(key);

        } catch (NumberFormatException e) {
            return super.hashCode();
        }
    }

    /**
     * 
     * @return the data2, or -1 without a message
     */
    public final int getData2() {
        if (message != null) {
            return message.getData2();
        } else {
            return -1;
        }
    }

    /**
     * 
     * @return the data1 
     */
    public final int getData1() {
        if (message != null) {
            return message.getData1();
        } else {
            return -1;
        }
    }

    /**
     * 
     * @return the command 
     */
    public final int getCommand() {
        if (message != null) {
            return message.getCommand();
        } else {
            return -1;
        }
    }
}
