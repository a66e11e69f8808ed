/*
 * Opens the first MIDI output device whose lowercased name matches the regular expression in the
 * "bome_mt_in" device property, takes its receiver, and builds an action map that uses that
 * receiver, with a BomeDefaultMidiMap named "bome_mt_out" as the stroke map. If no device matches,
 * the constructor returns before opening anything and receiver stays null. close sets
 * MidiManager.closed and closes whatever was opened.
 */
package solvato;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.sound.midi.MidiDevice;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.MidiUnavailableException;
import javax.sound.midi.Receiver;
import javax.swing.ActionMap;

public class BomeMidiTranslater extends MidiActionReceiver {

	private Receiver receiver;
	private MidiDevice midiDevice;
	private ControllerActionSet actionMapBuilder;

	public BomeMidiTranslater(MidiManager midiManager) {
		this(midiManager, new BomeDefaultMidiMap("bome_mt_out"));
	}

	private BomeMidiTranslater(MidiManager midiManager, KeyMapBase uniUltraMap) {
		super();
		logger = Logger.getLogger(getClass().getName());
		this.owner = midiManager;
		this.midiStrokes = uniUltraMap;
		// take the first output device whose name matches the configured pattern
		for(MidiDevice dev : MidiManager.getOutputDevices()){
			String deviceName = dev.getDeviceInfo().getName().toLowerCase();
			// String.matches requires the whole lowercased name to match the pattern, not just
			// part of it.
			if(deviceName.matches(this.owner.getDeviceProperty("bome_mt_in"))){
				try {
					midiDevice = MidiSystem.getMidiDevice(dev.getDeviceInfo());
					if(midiDevice != null)
						break;
				} catch(MidiUnavailableException ex) {
					logger.log(Level.WARNING, "", ex);
				}
			}
		}
	      
		if (midiDevice == null) {
			return;
		}
		
		try {
			midiDevice.open();
		} catch (MidiUnavailableException ex) {
			logger.log(Level.WARNING, "", ex);
		}
		try {
			this.receiver = midiDevice.getReceiver();
		} catch (MidiUnavailableException ex) {
			logger.log(Level.WARNING, "", ex);
		}
		this.getActionMap();
	}
	
	@Override
	public ActionMap getActionMap() {
		// Built once and reused; if no device was found, the ControllerActionSet is created with a
		// null receiver.
		if (actionMap == null) {
			actionMapBuilder = new ControllerActionSet(receiver, 1);
			actionMap = actionMapBuilder.getActionMap();
		}
		return actionMap;
	}
	
	@Override
	public void close(){
		logger.info("Close Bome Midi Translater");
		MidiManager.closed = true;
		if(receiver != null){
			receiver.close();
		}
		if(midiDevice != null){
			midiDevice.close();
		}
	}
	
}
