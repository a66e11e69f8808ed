/*
 * Opens a Hercules MK2 as a MIDI output and builds its action map. The lowercased name of the
 * owner's input device, or "hercules_mk2", is compared with every output device's name. The first
 * match that has receivers is opened and its Receiver kept. Once the device is open, the
 * constructor builds the action map right away. close releases the receiver, then the device.
 */
package solvato;

import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import javax.sound.midi.MidiDevice;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.MidiUnavailableException;
import javax.sound.midi.Receiver;
import javax.swing.ActionMap;

/**
*	MidiReceiver for Hercules MK2 Device
*/
public class HerculesMk2Receiver extends MidiActionReceiver
{	
	private Receiver receiver;
	private MidiDevice device;
	
	private HerculesMk2Receiver(
		final MidiManager newOwner,
		KeyMapBase newKeyMap)
	{
		// Stores the logger in the inherited field, which close also uses.
		this.logger = Logger.getLogger(this.getClass().getName());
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
			match = "hercules_mk2";
		}		
		
		for (Iterator iterator = MidiManager.getOutputDevices().iterator(); iterator.hasNext();)
		{
			MidiDevice curDevice = (MidiDevice) iterator.next();
			MidiDevice.Info curInfo = curDevice.getDeviceInfo(); 
			String name = curInfo.getName().toLowerCase();
			// Pattern.quote turns the name into a literal pattern, so this is an exact
			// whole-string match like equals, and regex characters in device names are not
			// interpreted.
			if(name.matches(Pattern.quote(match)) )
			{
				try
				{										
					device = MidiSystem.getMidiDevice(curInfo);
					if(device == null || device.getMaxReceivers()==0)
					{
						// Cleared so that a rejected candidate is not taken for a found device by
						// the null check after the loop.
						device=null;
						continue;
					}															
				}
				catch (MidiUnavailableException e)
				{
					logger.log(Level.WARNING, "", e);
					continue;
				}
				break;
			}			
		}
				
		// exit if no right device has been found
		if(device == null)
		{						
			return;
		}				
		
		// else try to open device
		try
		{
			device.open();
			receiver = device.getReceiver();									
		}
		catch (MidiUnavailableException e)
		{
			logger.log(Level.WARNING, "", e);
		}
		
		// Builds the action map eagerly once a device has been found. On the early return above,
		// it is built lazily on the first getActionMap call instead.
		this.getActionMap();
	}

	
	public HerculesMk2Receiver(
		final MidiManager newOwner)
	{
		this(newOwner,new HerculesKeyMapVariant("hercules_mk2"));
		
	}
	
	
	@Override
	public ActionMap getActionMap()
	{
		if(this.actionMap==null)
		{
			HerculesConsoleController controller =new HerculesConsoleController(receiver,1);		
			
			this.actionMap = controller.getActionMap();
		}
		// The cached map is returned on every later call, so the controller is created at most
		// once per receiver object.
		return this.actionMap;
	}
	
	public void close()
	{
		logger.info("Close MidiReceiver for Hercules MK2");
		if(receiver != null)
		{
			receiver.close();
		}
		if(device != null)
		{
			device.close();
		}
	}

	
}
