/*
 * Opens the MIDI output device whose name matches the console's input device and builds the
 * mixer's action map on top of that device's receiver. The constructor picks the device, opens it
 * and then calls getActionMap. getActionMap creates one HerculesConsoleMixer and caches its map.
 * close releases the receiver and the device.
 */
package solvato;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.sound.midi.MidiDevice;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.MidiUnavailableException;
import javax.sound.midi.Receiver;
import javax.swing.ActionMap;

public class HerculesMidiReceiver
    extends MidiActionReceiver
{
    private Receiver receiver;
    private MidiDevice midiDevice;

    private HerculesMidiReceiver(MidiManager manager, KeyMapBase keyMap)
    {
        this.logger = Logger.getLogger(this.getClass().getName());

        this.owner = manager;
        this.midiStrokes = keyMap;

        MidiDevice device;
        device = this.owner.getInDevice();

        String deviceName = null;

        // With no input device or no device info, the fallback name is used; it is already lower
        // case, as the names compared below are.
        if (device == null || device.getDeviceInfo() == null)
        {
            deviceName = "hercules_dj_console_rmx";
        } 
        else
        {
            deviceName = device.getDeviceInfo().getName().toLowerCase();
        }

        ArrayList list;
        list = MidiManager.getOutputDevices();

        for (Iterator iterator = list.iterator(); iterator.hasNext();)
        {
            // This local shadows the midiDevice field; only this.midiDevice keeps the device that
            // is finally chosen.
            MidiDevice midiDevice;
            midiDevice = (MidiDevice) iterator.next();

            MidiDevice.Info info;
            info = midiDevice.getDeviceInfo();

            String s;
            s = info.getName();

            String deviceName2 = s.toLowerCase();

            if (!deviceName2.equals(deviceName))
            {
                continue;
            }

            try
            {
                this.midiDevice = MidiSystem.getMidiDevice(info);
            }
            catch (MidiUnavailableException e)
            {
                this.logger.log(Level.WARNING, "", e);
                continue;
            }

            // A maximum of 0 receivers means the device can take no output and the search goes on;
            // -1 (unlimited) is accepted, and the first usable match ends the loop.
            if (this.midiDevice == null || this.midiDevice.getMaxReceivers() == 0)
            {
                this.midiDevice = null;
                continue;
            }

            break;
        }

        // When nothing matched, this returns before getActionMap, so receiver stays null and a
        // later getActionMap call builds the mixer with a null receiver.
        if (this.midiDevice == null)
        {
            return;
        }

        try
        {
            this.midiDevice.open();
            this.receiver = this.midiDevice.getReceiver();
        }
        catch (MidiUnavailableException e)
        {
            // A failed open is only logged; the action map is still built with whatever receiver
            // was obtained.
            this.logger.log(Level.WARNING, "", e);
        }

        this.getActionMap();
    }

    public HerculesMidiReceiver(MidiManager manager)
    {
        this(manager, new HerculesDefaultControlMap("hercules_dj_console_rmx"));
    }

    @Override
    public ActionMap getActionMap()
    {
        if (this.actionMap == null)
        {
            this.actionMap = new HerculesConsoleMixer(this.receiver, 1).getActionMap();
        }

        return this.actionMap;
    }

    public void close()
    {
        this.logger.info("Close MidiReceiver for Hercules DJ Console Rmx");

        // Each part is closed only if it was obtained, so close also works after a constructor
        // that found no device.
        if (this.receiver != null)
        {
            this.receiver.close();
        }

        if (this.midiDevice != null)
        {
            this.midiDevice.close();
        }
    }
}
