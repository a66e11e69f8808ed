/*
 * Links the Radius1000 key map to an output device, so actions can send MIDI back to the
 * controller. The constructor looks for an output device whose lowercase name equals the input
 * device's lowercase name, falling back to "aa_radius1000". It then opens that device, takes its
 * receiver and builds an ActionMapper over it. close releases the mapper, then the receiver, then
 * the device.
 */
package solvato;

import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.sound.midi.MidiDevice;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.MidiUnavailableException;
import javax.sound.midi.Receiver;
import javax.swing.ActionMap;

public class Radius1000Receiver
	extends MidiActionReceiver {

	private Receiver receiver;
	private MidiDevice midiDevice;
	private ActionMapper actionMapper;

	public Radius1000Receiver(MidiManager midiManager) {
		this(midiManager, new Radius1000KeyMap("aa_radius1000"));
	}

	private Radius1000Receiver(MidiManager midiManager, KeyMapBase keyMap) {
		this.logger = Logger.getLogger(this.getClass().getName());
		this.owner = midiManager;
		this.midiStrokes = keyMap;
		String deviceName = null;
		MidiDevice midiInDevice = midiManager.getInDevice();
		// Without an input device or its info, deviceName stays null and the fallback name below
		// is used.
		if (midiInDevice != null && midiInDevice.getDeviceInfo() != null) {
			deviceName = midiInDevice.getDeviceInfo().getName().toLowerCase();
		}

		if (deviceName == null) {
			deviceName = "aa_radius1000";
		}

		Iterator iterator = MidiManager.getOutputDevices().iterator();

		while (iterator.hasNext()) {
			MidiDevice midiOutDevice = (MidiDevice) iterator.next();
			MidiDevice.Info info = midiOutDevice.getDeviceInfo();
			String iName = info.getName();
			String iNameLowercase = iName.toLowerCase();
			if (iNameLowercase.equals(deviceName)) {
				try {
					this.midiDevice = MidiSystem.getMidiDevice(info);
					// getMaxReceivers returns -1 for unlimited and 0 for none. The loop therefore
					// stops at the first matching device that can take receivers and keeps
					// searching otherwise.
					if (this.midiDevice != null && this.midiDevice.getMaxReceivers() != 0) {
						break;
					}
				} catch (MidiUnavailableException e) {
					this.logger.log(Level.WARNING, "", e);
				}
			}
		}

		// With no matching device, the action map is not built here; getActionMap builds it on its
		// first call.
		if (this.midiDevice == null) {
			return;
		}

		try {
			this.midiDevice.open();
			this.receiver = this.midiDevice.getReceiver();
		} catch (MidiUnavailableException e) {
			this.logger.log(Level.WARNING, "", e);
		}
		// Called for its side effect of creating the ActionMapper over the receiver just obtained.
		this.getActionMap();
	}

	@Override
	public ActionMap getActionMap() {
		if (this.actionMap == null) {
			// Built only once; later calls return the cached map.
			this.actionMapper = new ActionMapper(this.receiver, 1);
			this.actionMap = this.actionMapper.getActionMap();
		}

		return this.actionMap;
	}

	public void close() {
		this.logger.info("Close AmericanAudio Radius1000 Receiver");

		if (this.actionMapper != null) {
			this.actionMapper.dispose();
		}

		// The shared MidiManager flag is set before the receiver and device are closed.
		MidiManager.closed = true;
		if (this.receiver != null) {
			this.receiver.close();
		}

		if (this.midiDevice != null) {
			this.midiDevice.close();
		}

	}
}
