/*
 * Opens a MIDI output to the controller and exposes the ReloopController action map that sends
 * through it. The constructor reads the name of the MidiManager's input device and looks for an
 * output device with the same name, compared in lower case, whose receiver limit is not 0. It
 * opens that device and keeps its receiver. On first call, getActionMap builds a ReloopController
 * around that receiver and caches its map. If no device matches or opening fails, the receiver
 * stays null and is handed on unchanged.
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

public class ReloopMidiOutput extends MidiActionReceiver {
    private Logger logger = Logger.getLogger(this.getClass().getName());
    private Receiver receiver;
    private MidiDevice midiDevice;

    private ReloopMidiOutput(MidiManager owner, KeyMapBase keyMap) {
      this.owner = owner;
      this.midiStrokes = keyMap;
      MidiDevice mddev = owner.getInDevice();
      String s = null;
      if(mddev != null && mddev.getDeviceInfo() != null) {
         s = mddev.getDeviceInfo().getName().toLowerCase();
      }

      // With no input device, or an input device without info, the search uses the literal name
      // "reloop".
      if(s == null) {
         s = "reloop";
      }

      // Find an output device whose name matches the input device and accepts receivers
      Iterator iterator = MidiManager.getOutputDevices().iterator();

      while(iterator.hasNext()) {
         MidiDevice mds = (MidiDevice)iterator.next();
         MidiDevice.Info info = mds.getDeviceInfo();
         String s1 = info.getName().toLowerCase();
         if(s1.equals(s)) {
            try {
               this.midiDevice = MidiSystem.getMidiDevice(info);
               // In Java Sound, getMaxReceivers returns -1 for unlimited and 0 for none, so only a
               // device that takes no receivers is rejected and the search goes on.
               if(this.midiDevice != null && this.midiDevice.getMaxReceivers() != 0) {
                  break;
               }

               // Clearing the field keeps a rejected device from being opened when no later device
               // matches.
               this.midiDevice = null;
            } catch (MidiUnavailableException e) {
                logger.log(Level.WARNING, "Couldn't get midi out", e);
            }
         }
      }

      if(this.midiDevice != null) {
         try {
            // The device is opened before the receiver is taken; an exception here leaves the
            // receiver null.
            this.midiDevice.open();
            this.midiDevice.isOpen();
            this.midiDevice.getReceivers().size();
            this.receiver = this.midiDevice.getReceiver();
            
         } catch (MidiUnavailableException e) {
             logger.log(Level.WARNING, "", e);
         }

      }
   }

    public ReloopMidiOutput(MidiManager owner) {
      this(owner, new ReloopDefaultKeyMap("reloop"));
   }

    @Override
    public ActionMap getActionMap() {
        // The controller is built only once, using whatever receiver the constructor obtained, so
        // later calls return the same map.
        if(this.actionMap == null) {
            ReloopController nc = new ReloopController(this.receiver,1);
            this.actionMap = nc.getActionMap();
        }

      return this.actionMap;
   }

   public void close() {
       logger.info("Close Reloop-Receiver");
   }
}
