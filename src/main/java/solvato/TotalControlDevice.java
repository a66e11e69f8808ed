/*
 * Opens the MIDI output whose name matches the configured input device, and builds the action map
 * that drives it. The constructor picks the first listed output device with that name that offers
 * receivers, opens it and takes a receiver. getActionMap then creates a TotalControlSurface on
 * that receiver on first request. close switches the surface's LEDs off before closing the
 * receiver and the device.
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

public class TotalControlDevice extends MidiActionReceiver {

   private Receiver receiver;
   private MidiDevice midiDevice;
   private TotalControlSurface actionMapProvider;

   public TotalControlDevice(MidiManager owner) {
      // Public entry point; it supplies the default keymap, whose name is also the fallback device
      // name.
      this(owner, new TotalControlKeyMap("numark_total_control"));
   }

   private TotalControlDevice(MidiManager owner, KeyMapBase keyMap) {
      this.logger = Logger.getLogger(this.getClass().getName());
      this.midiStrokes = keyMap;
      MidiDevice inDevice = owner.getInDevice();
      String nameMatcher = null;
      // Both names are compared in lower case, so the match ignores letter case.
      if (inDevice != null && inDevice.getDeviceInfo() != null) {
         nameMatcher = inDevice.getDeviceInfo().getName().toLowerCase();
      }

      if (nameMatcher == null) {
         nameMatcher = "numark_total_control";
      }

      Iterator<?> iterator = MidiManager.getOutputDevices().iterator();

      // pick the first output device whose name matches the input device and that accepts receivers
      while (iterator.hasNext()) {
         MidiDevice nextDevice = (MidiDevice) iterator.next();
         MidiDevice mixerDeviceInfo = nextDevice;
         javax.sound.midi.MidiDevice.Info deviceInfo = mixerDeviceInfo
               .getDeviceInfo();
         String devName = deviceInfo.getName();
         String lowerCaseDevName = devName.toLowerCase();
         if (lowerCaseDevName.equals(nameMatcher)) {
            try {
               this.midiDevice = MidiSystem.getMidiDevice(deviceInfo);
               // A device that accepts no receivers cannot be written to, so the search moves on
               // to the next one.
               if (this.midiDevice == null
                     || this.midiDevice.getMaxReceivers() == 0) {
                  continue;
               }
            } catch (MidiUnavailableException e) {
               this.logger.log(Level.WARNING, "", e);
               continue;
            }
            break;
         }
      }

      // When no output name matched, midiDevice is still null, and the constructor returns without
      // opening anything or creating an action map.
      if (this.midiDevice == null) {
         return;
      } else {
         try {
            this.midiDevice.open();
            this.receiver = this.midiDevice.getReceiver();
         } catch (MidiUnavailableException e) {
            this.logger.log(Level.WARNING, "", e);
         }

         // Called for its side effect of creating the surface right after the receiver is
         // obtained.
         this.getActionMap();
      }
   }

   @Override
   public ActionMap getActionMap() {
      if (this.actionMap == null) {
         this.actionMapProvider =
               new TotalControlSurface(this.receiver, 1);
         this.actionMap = this.actionMapProvider.getActionMap();
      }

      return this.actionMap;
   }

   public void close() {
      this.logger.info("Close TotalControl Receiver");
      // The LEDs are switched off first, while the receiver is still open.
      if (this.actionMapProvider != null) {
         this.actionMapProvider.turnOffAllLeds();
      }

      if (this.receiver != null) {
         this.receiver.close();
      }

      if (this.midiDevice != null) {
         this.midiDevice.close();
      }
   }
}
