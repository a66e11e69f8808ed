/*
 * Connects to the MIDI output device whose name matches the owner's input device, and exposes an
 * action map backed by a MainController that sends to that device's receiver. The constructor
 * finds the output, opens it and builds the action map. If it returns early, getActionMap builds
 * the map on first request instead. close shuts down the player, marks MidiManager as closed, and
 * releases the receiver and then the device.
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

public class AmericanAudioDp2Controller extends MidiActionReceiver {
    private Receiver receiver;
    private MidiDevice midiDevice;
    private MainController actionMapSource;

    public AmericanAudioDp2Controller(MidiManager owner) {
        this(owner, new AmericanAudioKeyMap("aa_dp2"));
    }

    private AmericanAudioDp2Controller(MidiManager owner, KeyMapBase keystrokes) {
        this.logger = Logger.getLogger(this.getClass().getName());
        this.owner = owner;
        this.midiStrokes = keystrokes;

        //find the name of the midi in device to choose the matching out device
        MidiDevice inDevice = owner.getInDevice();
        String inName = null;
        if (inDevice != null && inDevice.getDeviceInfo() != null) {
            inName = inDevice.getDeviceInfo().getName().toLowerCase();
        }
        // Without a readable input device name, the search falls back to this fixed identifier, so
        // an output carrying that name can still be matched.
        if (inName == null) {
            inName = "aa_dp2"; //$NON-NLS-1$
        }

        // get matching out device
        final String DEVICE_IDENTIFIER_AA_DP2 = inName;

        //search for a suitable out device
        Iterator<MidiDevice> iterator = MidiManager.getOutputDevices().iterator();

        String deviceName;
        while (iterator.hasNext()) {
            MidiDevice device = iterator.next();
            MidiDevice.Info info = device.getDeviceInfo();
            deviceName = info.getName().toLowerCase();

            // Names are compared lowercased and must match in full; a name with extra or missing
            // characters is skipped.
            if (!deviceName.equals(DEVICE_IDENTIFIER_AA_DP2)) {
                continue;
            }

            try {
                this.midiDevice = MidiSystem.getMidiDevice(info);

                if (this.midiDevice == null) {
                    continue;
                }

                // A device that reports zero receivers cannot take messages, so the search moves
                // on to the next output with the same name.
                if (this.midiDevice.getMaxReceivers() == 0) {
                    continue;
                }

                break; //found a device
            } catch (MidiUnavailableException e) {
                // A device that cannot be obtained is logged, and the loop goes on to the next
                // output.
                logger.log(Level.WARNING, "", e);
            }
        }

        if (this.midiDevice == null) {
            // With no matching output, nothing is opened and the action map is built only when it
            // is first requested.
            return;
        }

        try {
            midiDevice.open();
            this.receiver = midiDevice.getReceiver();
        } catch (MidiUnavailableException e1) {
            // If opening fails, the receiver stays null, and the action map below is still built
            // with that null receiver.
            logger.log(Level.WARNING, "", e1);
        }

        this.getActionMap();
    }

    @Override
    public ActionMap getActionMap() {
        if (this.actionMap == null) {
            // Built once and cached, so the MainController keeps whatever receiver was set at the
            // first call.
            this.actionMapSource = new MainController(this.receiver, 1);
            this.actionMap = this.actionMapSource.getActionMap();
        }
        return this.actionMap;
    }

    public void close() {
        logger.info("Close AmericanAudio DP2 Receiver");

        // The player is shut down before the MIDI resources are released; the receiver is closed
        // before its device.
        if (this.actionMapSource != null) {
            this.actionMapSource.shutdownPlayer();
        }
        MidiManager.closed = true;

        if (this.receiver != null) this.receiver.close();
        if (this.midiDevice != null) this.midiDevice.close();
    }
}
