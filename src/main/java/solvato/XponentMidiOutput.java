/*
 * Finds the MIDI output whose name matches the manager's input device, opens it and wraps its
 * receiver in a TotalControlActions action map so the controller can be sent feedback; close
 * releases the receiver and then the device.
 */
package solvato;

import java.util.ArrayList;
import java.util.logging.Level;
import java.util.regex.Pattern;

import javax.sound.midi.MidiDevice;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.MidiUnavailableException;
import javax.sound.midi.Receiver;
import javax.swing.ActionMap;

public class XponentMidiOutput extends MidiActionReceiver
{
    private Receiver receiver;
    private MidiDevice midiDevice;

    public XponentMidiOutput(MidiManager manager)
    {
        this(manager, new XponentActionMap("maudio_xponent"));
    }

    private XponentMidiOutput(MidiManager manager, KeyMapBase keyMap)
    {
        midiStrokes = keyMap;

        //Trying to find feedback device.
        MidiDevice mdi;
        MidiDevice.Info midiInfo;
        String midiDeviceInfo, name;
        MidiDevice device = manager.getInDevice();
        String deviceInfo = null;
        if (device != null && device.getDeviceInfo() != null)
        {
            deviceInfo = device.getDeviceInfo().getName().toLowerCase();
        }
        if (deviceInfo == null)
        {
            // Without a named input device, the search falls back to the literal name
            // maudio_xponent.
            deviceInfo = "maudio_xponent";
        }
        ArrayList<MidiDevice> mdis = MidiManager.getOutputDevices();
        for (MidiDevice md : mdis)
        {
            mdi = md;
            midiInfo = mdi.getDeviceInfo();
            name = midiInfo.getName();
            midiDeviceInfo = name.toLowerCase();
            // Both names are lowercased and Pattern.quote turns matches into a whole-name equality
            // test: an input named XPONENT MIDI matches an output named Xponent Midi, but not one
            // named Xponent Midi 2.
            if (midiDeviceInfo.matches(Pattern.quote(deviceInfo)))
            {
                try
                {
                    midiDevice = MidiSystem.getMidiDevice(midiInfo);
                    // A device that takes no receivers is skipped and the search continues; the
                    // first usable match ends the loop.
                    if (midiDevice == null || midiDevice.getMaxReceivers() == 0)
                    {
                        midiDevice = null;
                        continue;
                    }
                    break;
                }
                catch (MidiUnavailableException ex)
                {
                    // The failing device is logged and the loop moves on to the next one.
                    logger.log(Level.WARNING, "", ex);
                }
            }
        }
        if (midiDevice == null)
        {
            // With no match the constructor returns early, so receiver and actionMap stay null
            // until getActionMap is called.
            return;
        }


        try
        {
            midiDevice.open();
            receiver = midiDevice.getReceiver();
        }
        catch (MidiUnavailableException ex)
        {
            // If opening fails, the receiver stays null and the action map below is still built
            // with it.
            logger.log(Level.WARNING, "", ex);
        }
        getActionMap();
    }

    @Override
    public ActionMap getActionMap()
    {
        if (actionMap == null)
        {
            // Built on the first call and returned as is afterwards.
            actionMap = new TotalControlActions(receiver, 1).getActionMap();
        }
        return actionMap;
    }

    public void close()
    {
        logger.info("Close MAUDIO_XPONENT-MIDI-Receiver");

        // Each close is guarded, since either field may be null when no device matched or opening
        // failed.
        if (receiver != null)
        {
            receiver.close();
        }

        if (midiDevice != null)
        {
            midiDevice.close();
        }
    }
}
