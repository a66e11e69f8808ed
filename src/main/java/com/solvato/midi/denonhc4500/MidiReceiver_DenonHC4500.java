/*
 * Finds the MIDI output device that belongs to the controller, opens a Receiver on it, and builds
 * an action map around that receiver. The key map passed in is kept as midiStrokes. The output
 * device is chosen by matching its name against the input device's name. close sends a goodbye
 * display, sets the shared MidiManager.closed flag, and then closes the receiver and the device.
 */
package com.solvato.midi.denonhc4500;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import javax.sound.midi.MidiDevice;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.MidiUnavailableException;
import javax.sound.midi.Receiver;
import javax.swing.ActionMap;

import solvato.KeyMapBase;
import solvato.MidiActionReceiver;
import solvato.MidiManager;

public class MidiReceiver_DenonHC4500 extends MidiActionReceiver {
            
    private Receiver receiver;
    private MidiDevice midiDevice;
    private ActionMap_DenonHC4500 actionMapHolder;
        
    /**
     * Uses a new MidiInputMap_DenonHC4500, which registers itself as a listener on the shared
     * preferences.
     */
    public MidiReceiver_DenonHC4500(MidiManager owner) {
        this(owner, new MidiInputMap_DenonHC4500("denon_hc4500"));            
   }
    
    public MidiReceiver_DenonHC4500(MidiManager owner, KeyMapBase keyMap) {
        logger = Logger.getLogger(getClass().getName());
        this.owner = owner;
        this.midiStrokes = keyMap;

        String regex = null;
        
        MidiDevice m = owner.getInDevice();

        if (m != null && m.getDeviceInfo() != null) {
            // Pattern.quote makes the lower-cased input name match literally. String.matches must
            // match the whole string, so an output device is chosen only if its lower-cased name
            // equals the input device's lower-cased name.
            regex = Pattern.quote(m.getDeviceInfo().getName().toLowerCase());
        }

        if (regex == null) {

            // Without input device info, the plain name denon_hc4500 is used instead. It is again
            // matched against each device's full lower-cased name.
            regex = "denon_hc4500";

        }

        ArrayList<MidiDevice> outDevs = MidiManager.getOutputDevices();

        // use the first matching output device that accepts receivers
        for (Iterator<MidiDevice> i = outDevs.iterator(); i.hasNext();) {
            MidiDevice dev = i.next();

            MidiDevice.Info info = dev.getDeviceInfo();
            String name = info.getName();
            String devName = name.toLowerCase();
            if (devName.matches(regex)) {
                try {
                    midiDevice = MidiSystem.getMidiDevice(info);

                    // getMaxReceivers returns -1 for unlimited, so any non-zero value means a
                    // receiver can be obtained, and the search stops at this device.
                    if (midiDevice != null && midiDevice.getMaxReceivers() != 0) {
                        break;
                    }

                } catch (MidiUnavailableException mue) {
                    // A device that cannot be obtained is logged, and the search moves on to the
                    // next one.
                    logger.log(Level.WARNING, "", mue);
                }
            }
        }

        // With no matching device, the constructor returns early. receiver then stays null, and
        // the action map is built only when getActionMap is first called.
        if (midiDevice == null) {
            return;
        }

        try {
            midiDevice.open();
            receiver = midiDevice.getReceiver();
        } catch (MidiUnavailableException mue) {
            logger.log(Level.WARNING, "", mue);
        }

        // This runs even when opening the device failed, in which case the action map is built
        // with a null receiver.
        initActionMap();
        
    }
    
    private void initActionMap() {
        getActionMap();
    }
    
    @Override
    public ActionMap getActionMap() {
        
        // Built once and cached in the inherited actionMap field; later calls return the same map.
        if (actionMap == null) {
            actionMapHolder = new ActionMap_DenonHC4500(receiver,1); 
            actionMap = actionMapHolder.getActionMap();
                
        }
        
        return actionMap;
        
    }
    
    public void close() {
        
        logger.info("Close Denon DN-HC4500 Receiver");
        
        // The goodbye display is sent while the receiver is still open, before it is closed below.
        if (actionMapHolder != null) {
            actionMapHolder.showGoodbyDisplay();
        }
        
        MidiManager.closed = true;
        
        System.out.println("receiver = " + receiver);
        
        if (receiver != null) {
            receiver.close();
        }
        
        System.out.println("midiOut = " + midiDevice);
        
        if (midiDevice != null) {
            midiDevice.close();
        }
        
        System.out.println("close");
        
    }
    
    
}
