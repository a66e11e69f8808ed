package solvato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solvato.preferences.SystemPreferences;

import java.lang.reflect.Field;
import java.util.List;

import javax.sound.midi.MidiDevice;
import javax.sound.midi.MidiMessage;
import javax.sound.midi.ShortMessage;

import org.junit.Test;

import standin.midi.StandInMidiDeviceProvider;
import sun.misc.Unsafe;

/**
 * MIDI controllers, tried with the stand-in controller device (stubs/standin/midi): a BCD2000 kill
 * button (a Note On) toggles its deck's kill through the controller's own key map, mapper and
 * action, and the mapper lights the button's LED. The decks are made without their constructors
 * (their playlists read the library database) and get only the buttons the mapper binds to; the
 * mixer sections are the program's own.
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

	private static SoundPlayerPanel deck(Unsafe unsafe) throws Exception {
		SoundPlayerPanel deck = (SoundPlayerPanel) unsafe.allocateInstance(SoundPlayerPanel.class);
		deck.settings = ModelFactory.getInstance().createPlayer();
		deck.playPause = new PlayButton3(deck);
		deck.autoplayBox = new CueButton2(deck);
		return deck;
	}

	/** The LED message the controller was sent last (data1, data2). */
	private static String led() {
		List<MidiMessage> sent = StandInMidiDeviceProvider.getOutput().getSentMessages();
		ShortMessage last = (ShortMessage) sent.get(sent.size() - 1);
		return last.getData1() + "=" + last.getData2();
	}

	@Test
	public void killNoteTogglesTheKillAndItsLed() throws Exception {
		Field f = Unsafe.class.getDeclaredField("theUnsafe");
		f.setAccessible(true);
		Unsafe unsafe = (Unsafe) f.get(null);
		// the first skin load may store the default skin
		SavedPreferences saved = new SavedPreferences(SystemPreferences.class);
		MainWindow window = MainWindow.getInstance();
		saved.restore();
		Field context = AppContext.class.getDeclaredField("instance");
		context.setAccessible(true);
		Object savedContext = context.get(null);
		DualSoundPlayerPanel savedDecks = DualSoundPlayerPanel.instance;
		DualSoundPlayerPanel windowDecks = window.mainPanel.dualSoundPlayer;
		DualSoundPlayerPanel decks = (DualSoundPlayerPanel) unsafe.allocateInstance(DualSoundPlayerPanel.class);
		decks.firstPlayer = deck(unsafe);
		decks.secondPlayer = deck(unsafe);
		DualSoundPlayerPanel.instance = decks;
		window.mainPanel.dualSoundPlayer = decks;
		context.set(null, null);
		try {
			MidiManager manager = MidiManager.getInstance();
			manager.inDevice = standInInput();
			// as MidiManager.applyController sets the BCD2000 up
			BCD2000Controller controller = new BCD2000Controller(manager);
			manager.inDevice.getTransmitter().setReceiver(controller);
			EqKillButton kill = AppContext.getInstance().leftSection.getMidEqKill();

			// left deck, bottom encoder push: the mid kill
			StandInMidiDeviceProvider.getInput().press(new ShortMessage(ShortMessage.NOTE_ON, 0, 13, 127));
			assertTrue(kill.isSelected());
			assertEquals(BcdMixerController.jogwheelRightKnob.getData1() + "=127", led());
			StandInMidiDeviceProvider.getInput().press(new ShortMessage(ShortMessage.NOTE_ON, 0, 13, 127));
			assertFalse(kill.isSelected());
			assertEquals(BcdMixerController.jogwheelRightKnob.getData1() + "=0", led());
		} finally {
			context.set(null, savedContext);
			DualSoundPlayerPanel.instance = savedDecks;
			window.mainPanel.dualSoundPlayer = windowDecks;
		}
	}
}
