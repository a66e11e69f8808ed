/*
 * Opens a Hercules DJ Console as a MIDI output and provides the action map that drives it. The
 * constructor takes the lowercased name of the owner's input device, or defaultDeviceMatch when
 * there is none. It then scans MidiManager's output devices for that exact name and stops at the
 * first candidate that MidiSystem returns with receivers allowed. It opens that device and keeps
 * its Receiver. getActionMap hands the receiver to a controller on first use, and close releases
 * the receiver, then the device.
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

/**
 * MidiReceiver for Hercules DJ Console device
 */
public class HerculesDjConsoleReceiver extends MidiActionReceiver
{
  private Receiver receiver;
  private MidiDevice device;
  private Logger consoleLogger = Logger.getLogger(this.getClass().getName());
  public static String deviceName = "Hercules DJ Console";
  /**
   * Name matched when the owner has no input device; it is also the id given to the default key
   * map.
   */
  public static String defaultDeviceMatch = "hercules_dj_console";


  public HerculesDjConsoleReceiver(
      MidiManager newOwner)
  {
    this(newOwner,new HerculesDefaultKeyMap(defaultDeviceMatch));

  }

  private HerculesDjConsoleReceiver(
      MidiManager newOwner,
      KeyMapBase newKeyMap)
  {

    this.midiStrokes = newKeyMap;

    String match = null;
    MidiDevice deviceIn =newOwner.getInDevice();
    if(deviceIn!=null && deviceIn.getDeviceInfo()!=null)
    {
      // Lowercased so it can be compared with the lowercased output-device names in the loop
      // below.
      match = deviceIn.getDeviceInfo().getName().toLowerCase();
    }

    if(match == null)
    {
      match = defaultDeviceMatch;
    }

    for(Iterator iterator = MidiManager.getOutputDevices().iterator(); iterator.hasNext();)
    {
      MidiDevice curDevice = (MidiDevice) iterator.next();
      MidiDevice.Info curInfo = curDevice.getDeviceInfo();
      String name = curInfo.getName().toLowerCase();
      if(name.equals(match))
      {
        try
        {
          // getMaxReceivers returns 0 when the device can give no receiver and -1 when it has no
          // limit, so only 0 is treated as unusable.
          this.device = MidiSystem.getMidiDevice(curInfo);
          // does MidiDevice exist and have receivers ?
          if((this.device == null)||(this.device.getMaxReceivers()==0))
          {
            continue;
          }
        }
        catch(MidiUnavailableException e)
        {
          consoleLogger.log(Level.WARNING, "", e);
          continue;
        }

        break;
      }
    }

    // exit if no right device has been found
    if(this.device == null)
    {
      return;
    }

    // connect the object to midi
    try
    {
      this.device.open();
      this.receiver = this.device.getReceiver();
    }
    catch(MidiUnavailableException e)
    {
      consoleLogger.log(Level.WARNING, "", e);
    }
  }

  @Override
  public ActionMap getActionMap()
  {
    // Built on the first call and cached after that. The controller gets whatever receiver the
    // constructor obtained, which is null if nothing was opened.
    if(this.actionMap==null)
    {
      HerculesConsoleController
          controller =
          new HerculesConsoleController(
              receiver,
              1);
      this.actionMap = controller.getActionMap();
    }
    return this.actionMap;
  }

  public void close()
  {
    consoleLogger.info("Close HerculesDJControlleReceiver");
    // The receiver is closed before the device that produced it. Each step is skipped if the
    // constructor never set that field.
    if(this.receiver != null)
    {
      this.receiver.close();
    }
    if(this.device != null)
    {
      this.device.close();
    }
  }
}
