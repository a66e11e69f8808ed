/*
 * Finds the MIDI output that belongs to the manager's input device and builds the action map from
 * a deck controller that writes to it. Outputs are compared by lower-cased name against the
 * input's name, or against the key map's default name when there is no input. The first match that
 * offers at least one receiver is opened and its receiver kept. Errors are only logged, so the
 * receiver can stay null. close() releases both receiver and device.
 */
package solvato;

import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.sound.midi.MidiDevice;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.MidiUnavailableException;
import javax.sound.midi.Receiver;
import javax.swing.ActionMap;

public class EksXp10Driver extends MidiActionReceiver {

    private Logger logger = Logger.getLogger(this.getClass().getName());

    private Receiver receiver;

    private MidiDevice device;

    public EksXp10Driver(MidiManager midiManager) {
        this(midiManager, new EksXp10KeyMap("eks_xp10"));
    }

    private EksXp10Driver(MidiManager midiManager, KeyMapBase midiStrokes) {
        this.midiStrokes = midiStrokes;
        MidiDevice inMidiDevice = midiManager.getInDevice();
        String systemName = null;
        if (inMidiDevice != null && inMidiDevice.getDeviceInfo() != null) {
            systemName = inMidiDevice.getDeviceInfo().getName().toLowerCase();
        }

        if (systemName == null) {
            systemName = "eks_xp10";
        }

        // The list is raw, so each entry is cast to MidiDevice below.
        ArrayList outDevices = MidiManager.getOutputDevices();

        for (Object outDevice : outDevices) {
            MidiDevice.Info info = ((MidiDevice) outDevice).getDeviceInfo();
            String name = info.getName();
            if (!name.toLowerCase().equals(systemName)) {
                continue;
            }

            try {
                device = MidiSystem.getMidiDevice(info);
                // getMaxReceivers() returns 0 for a device that accepts no input, so that device
                // is skipped; -1 means unlimited and is accepted.
                if (device == null || device.getMaxReceivers() == 0) {
                    device = null;
                    continue;
                }
            } catch (MidiUnavailableException e) {
                logger.log(Level.WARNING, "", e);
                continue;
            }

            break;
        }

        // Without a usable output the constructor stops here. The action map is then built on
        // first request, with a null receiver.
        if (device == null) {
            return;
        }

        try {
            device.open();
            receiver = device.getReceiver();
        } catch (MidiUnavailableException e) {
            logger.log(Level.WARNING, "", e);
        }

        getActionMap();
    }

    @Override
    public ActionMap getActionMap() {
        // Built once and cached; the deck controller keeps whatever receiver is set at the moment
        // of the first call.
        if (actionMap == null) {
            MidiDeckController midiDeckController = new MidiDeckController(receiver, 1);
            actionMap = midiDeckController.getActionMap();
        }
        return actionMap;
    }

    public void close() {
        logger.info("Close EKS XP-10 MIDI-Receiver");
        if (receiver != null) {
            receiver.close();
        }

        if (device != null) {
            device.close();
        }
    }

}
