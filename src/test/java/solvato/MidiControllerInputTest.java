package solvato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import javax.sound.midi.MidiDevice;
import javax.sound.midi.ShortMessage;

import org.junit.Test;

import standin.midi.StandInMidiDeviceProvider;

/**
 * MIDI controllers, tried with the stand-in controller device (stubs/standin/midi): a Note On
 * from its buttons reaches the action that the chosen controller's key map and action mapper
 * bind to it, with the deck of the mapping. The setup panel and the start-up restore
 * stay behind the licence gate (feature 4); these tests call the code that runs after it.
 */
public class MidiControllerInputTest {

	private static MidiDevice standInInput() {
		for (MidiDevice device : MidiManager.getInputDevices()) {
			if (device.getDeviceInfo().getName().equals(StandInMidiDeviceProvider.DEVICE_NAME)) {
				return device;
			}
		}
		return null;
	}

	/** Records what the controller sends to the action bound to a key. */
	private static final class RecordingAction extends OverridableAction {
		MidiStroke stroke;
		int deck;

		@Override
		public void actionPerformed(MidiStroke stroke, int deck) {
			this.stroke = stroke;
			this.deck = deck;
		}
	}

	@Test
	public void noteOnFromTheConsoleReachesTheMappedAction() throws Exception {
		MidiManager manager = MidiManager.getInstance();
		manager.inDevice = standInInput();
		// the Bome MIDI Translator receiver: its mapper (ControllerActionSet) binds the default
		// console actions and needs no decks to be built
		BomeMidiTranslater receiver = new BomeMidiTranslater(manager);
		manager.inDevice.getTransmitter().setReceiver(receiver);
		RecordingAction play = new RecordingAction();
		receiver.getActionMap().put(ActionKeys.ACTION_SP_PLAY, play);

		// play of the left deck, then of the right deck (second channel)
		StandInMidiDeviceProvider.getInput().press(new ShortMessage(ShortMessage.NOTE_ON, 0, 67, 127));
		assertNotNull(play.stroke);
		assertEquals(127, play.stroke.getData2());
		assertEquals(1, play.deck);
		StandInMidiDeviceProvider.getInput().press(new ShortMessage(ShortMessage.NOTE_ON, 1, 67, 127));
		assertEquals(2, play.deck);
	}
}
