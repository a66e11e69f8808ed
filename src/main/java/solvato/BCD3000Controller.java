/*
 * Opens the MIDI output device that matches this controller's input so that playback actions can
 * send messages back to it. The constructor takes the input device's lowercased name, or bcd3000
 * when none is known. It picks an output device with that exact name that accepts receivers, opens
 * it and keeps its receiver. It then builds the action map once from a PlaybackController on
 * channel 1. close releases the receiver, then the device.
 */
package solvato;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.sound.midi.MidiDevice;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.MidiUnavailableException;
import javax.sound.midi.Receiver;
import javax.swing.ActionMap;

public class BCD3000Controller extends MidiActionReceiver {

    private Receiver receiver;

    /**
     * Save output-device for closing on application-shutdown
     */
    private MidiDevice device;

    public BCD3000Controller(MidiManager owner) {
        this(owner, new BCD3000ActionMap("bcd3000"));
    }

    private BCD3000Controller(MidiManager owner, KeyMapBase ks) {
        this.logger = Logger.getLogger(getClass().getName());
        this.owner = owner;
        this.midiStrokes = ks;

        MidiDevice inDevice = owner.getInDevice();
        String gidRegEx = null;

        if(inDevice != null && inDevice.getDeviceInfo() != null) {
            gidRegEx = inDevice.getDeviceInfo().getName().toLowerCase();
        }

        gidRegEx = gidRegEx != null ? gidRegEx : "bcd3000";

        /**
         * Find output-device
         */
        for(MidiDevice midiDev : MidiManager.getOutputDevices()) {
			MidiDevice.Info info = midiDev.getDeviceInfo();
			String deviceName = info.getName();
            // The name is compared with equals, so only an exact lowercased match is accepted;
            // unlike a regex, no characters are special.
            if(!deviceName.toLowerCase().equals(gidRegEx)) {
                continue;
            }
            try {
                device = MidiSystem.getMidiDevice(info);
                // getMaxReceivers returns 0 for a device that takes no input and -1 for unlimited;
                // only a nonzero count ends the search.
                if((device != null) && (device.getMaxReceivers() != 0)) {
                    break;
                }
            } catch (MidiUnavailableException ex) {
                logger.log(Level.WARNING, "", ex);
            }
        }
        if(device == null) {
            return;
        }

        try {
            device.open();
            this.receiver = device.getReceiver();
		} catch (MidiUnavailableException ex) {
			logger.log(Level.WARNING, "", ex);
		}
        getActionMap();
    }

    @Override
    public ActionMap getActionMap() {
        if(actionMap == null) {
            PlaybackController playerController =
                new PlaybackController(this.receiver, 1);
            actionMap = playerController.getActionMap();
        }

        return actionMap;
    }

    public void close() {
        logger.info("Close BCD3000 Receiver");
        if(this.receiver != null) {
            this.receiver.close();
        }
        if(device != null) {
            device.close();
        }
    }

}
