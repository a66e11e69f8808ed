/*
 * Stand-in for one port of a MIDI DJ controller (a hardware device this machine lacks). The input
 * port hands the messages given to press(...) to the receiver set on its transmitter, as the
 * controller's buttons would; the output port keeps the messages sent to it (LEDs, displays).
 */
package standin.midi;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import javax.sound.midi.MidiDevice;
import javax.sound.midi.MidiMessage;
import javax.sound.midi.MidiUnavailableException;
import javax.sound.midi.Receiver;
import javax.sound.midi.Transmitter;

/**
 * One port of the stand-in controller: an input (one transmitter) or an output (one receiver).
 */
public class StandInMidiDevice implements MidiDevice {

	private static final Logger logger = Logger.getLogger(StandInMidiDevice.class.getName());

	/**
	 * Device info with a public constructor.
	 */
	static class Info extends MidiDevice.Info {
		Info(String name, String description) {
			super(name, "stand-in", description, "1.0");
		}
	}

	private final Info info;

	private final boolean input;

	private boolean open;

	private final PortTransmitter transmitter = new PortTransmitter();

	private final PortReceiver receiver = new PortReceiver();

	private final List<MidiMessage> sent = new ArrayList<MidiMessage>();

	StandInMidiDevice(Info info, boolean input) {
		this.info = info;
		this.input = input;
	}

	/**
	 * Sends a message from the controller to the receiver set on the input port's transmitter.
	 *
	 * @param message the message, e.g. a Note On of a button
	 */
	public void press(MidiMessage message) {
		Receiver target = transmitter.target;
		if (target != null) {
			target.send(message, -1);
		}
	}

	/**
	 * @return the messages sent to the output port, oldest first
	 */
	public synchronized List<MidiMessage> getSentMessages() {
		return new ArrayList<MidiMessage>(sent);
	}

	/**
	 * Forgets the messages sent to the output port.
	 */
	public synchronized void clearSentMessages() {
		sent.clear();
	}

	public MidiDevice.Info getDeviceInfo() {
		return info;
	}

	public void open() throws MidiUnavailableException {
		open = true;
	}

	public void close() {
		open = false;
	}

	public boolean isOpen() {
		return open;
	}

	public long getMicrosecondPosition() {
		return -1;
	}

	public int getMaxReceivers() {
		return input ? 0 : -1;
	}

	public int getMaxTransmitters() {
		return input ? -1 : 0;
	}

	public Receiver getReceiver() throws MidiUnavailableException {
		if (input) {
			throw new MidiUnavailableException("input port has no receiver");
		}
		return receiver;
	}

	public List<Receiver> getReceivers() {
		List<Receiver> list = new ArrayList<Receiver>();
		if (!input) {
			list.add(receiver);
		}
		return list;
	}

	public Transmitter getTransmitter() throws MidiUnavailableException {
		if (!input) {
			throw new MidiUnavailableException("output port has no transmitter");
		}
		return transmitter;
	}

	public List<Transmitter> getTransmitters() {
		List<Transmitter> list = new ArrayList<Transmitter>();
		if (input) {
			list.add(transmitter);
		}
		return list;
	}

	/** The one transmitter of the input port. */
	private static class PortTransmitter implements Transmitter {
		private volatile Receiver target;

		public void setReceiver(Receiver receiver) {
			target = receiver;
		}

		public Receiver getReceiver() {
			return target;
		}

		public void close() {
			target = null;
		}
	}

	/** The one receiver of the output port. */
	private class PortReceiver implements Receiver {
		public void send(MidiMessage message, long timeStamp) {
			synchronized (StandInMidiDevice.this) {
				sent.add(message);
			}
			logger.fine("MIDI out to " + info.getName() + ": " + message.getStatus());
		}

		public void close() {
		}
	}
}
