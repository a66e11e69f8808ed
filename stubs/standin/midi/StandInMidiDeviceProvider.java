/*
 * Stand-in for a MIDI DJ controller (a hardware device this machine lacks): a javax.sound.midi
 * device provider, registered as a MidiDeviceProvider service, that offers one controller as an
 * input port and an output port under one name, so a controller mapping can be tried here.
 * The name matches the bcd2000 entry of /res/midi/midideviceids.ini.
 */
package standin.midi;

import javax.sound.midi.MidiDevice;
import javax.sound.midi.spi.MidiDeviceProvider;

/**
 * Offers the stand-in controller's input and output ports.
 */
public class StandInMidiDeviceProvider extends MidiDeviceProvider {

	/** The name both ports carry, as a controller reports it. */
	public static final String DEVICE_NAME = "BCD2000";

	private static final StandInMidiDevice INPUT = new StandInMidiDevice(
			new StandInMidiDevice.Info(DEVICE_NAME, "stand-in controller input"), true);

	private static final StandInMidiDevice OUTPUT = new StandInMidiDevice(
			new StandInMidiDevice.Info(DEVICE_NAME, "stand-in controller output"), false);

	/**
	 * @return the input port (buttons, faders and jog wheels of the controller)
	 */
	public static StandInMidiDevice getInput() {
		return INPUT;
	}

	/**
	 * @return the output port (LEDs and displays of the controller)
	 */
	public static StandInMidiDevice getOutput() {
		return OUTPUT;
	}

	@Override
	public MidiDevice.Info[] getDeviceInfo() {
		return new MidiDevice.Info[] { INPUT.getDeviceInfo(), OUTPUT.getDeviceInfo() };
	}

	@Override
	public MidiDevice getDevice(MidiDevice.Info info) {
		if (info == INPUT.getDeviceInfo()) {
			return INPUT;
		}
		if (info == OUTPUT.getDeviceInfo()) {
			return OUTPUT;
		}
		throw new IllegalArgumentException("not a stand-in device: " + info);
	}
}
