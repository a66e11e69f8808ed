/*
 * Opens a Hercules DJ Console MP3 as a MIDI output and provides its action map. The lowercased
 * name of the owner's input device, or "hercules_control_dj_mp3", is matched exactly against the
 * output devices. The first match that has receivers is opened and its Receiver kept. getActionMap
 * passes that receiver to a HerculesConsoleController on first call. close releases the receiver,
 * then the device if it is open.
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

public class HerculesMp3Receiver extends MidiActionReceiver
{	
	private Receiver receiver;
	private MidiDevice device;
	private Logger mp3Logger = Logger.getLogger(this.getClass().getName());	
		
	private HerculesMp3Receiver(
				final MidiManager newOwner,
				KeyMapBase newKeyMap)
	{
		this.owner = newOwner;
		this.midiStrokes = newKeyMap;

		String match = null;
		MidiDevice deviceIn =newOwner.getInDevice();
		if(deviceIn!=null && deviceIn.getDeviceInfo()!=null)
		{
			match = deviceIn.getDeviceInfo().getName().toLowerCase();
		}
		
		if(match == null)
		{
			// Same string as the key map id in the public constructor below.
			match = "hercules_control_dj_mp3";
		}		
		for (Iterator iterator = MidiManager.getOutputDevices().iterator(); iterator.hasNext();)
		{
			MidiDevice curDevice = (MidiDevice) iterator.next();
			MidiDevice.Info curInfo = curDevice.getDeviceInfo(); 

			String name = curInfo.getName().toLowerCase();
			if(name.equals(match))
			{
				try
				{										
					this.device = MidiSystem.getMidiDevice(curInfo);
					if(this.device == null || this.device.getMaxReceivers()==0)
					{
						// Cleared so that a device without receivers does not pass the null check
						// after the loop.
						this.device=null;
						continue;
					}															
				}
				catch (MidiUnavailableException e)
				{
					mp3Logger.log(Level.WARNING, "Couldn't get midi out", e);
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

		try
		{
			this.device.open();
			this.device.isOpen();
			device.getReceivers().size();
			
			// receiver
			this.receiver = this.device.getReceiver();									
		}
		catch (MidiUnavailableException e)
		{
			// On this path receiver stays null while device is set, and close then skips the
			// receiver.
			mp3Logger.log(Level.WARNING, "", e);
		}
	}

	
	public HerculesMp3Receiver(
				final MidiManager newOwner)
	{
		// The default key map is HerculesMp3Mapping, whose fader and knob roles depend on the swap
		// preference.
		this(newOwner,new HerculesMp3Mapping("hercules_control_dj_mp3"));		
	}
	
	
	@Override
	public ActionMap getActionMap()
	{
		// Lazily created and cached, so a receiver obtained later would not reach the controller.
		if(this.actionMap==null)
		{
			HerculesConsoleController controller =new HerculesConsoleController(receiver,1);		
			
			this.actionMap = controller.getActionMap();
		}
		return this.actionMap;
	}
	
	public void close()
	{
		mp3Logger.info("Close HerculesDJControlMP3-Receiver");
		if(this.receiver != null)
		{
			this.receiver.close();
		}
		// The device is closed only while it is open, so a device whose open failed is left
		// untouched.
		if(this.device != null && this.device.isOpen())
		{
			this.device.close();
		}
	}

	
}
