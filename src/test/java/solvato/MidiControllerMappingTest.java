package solvato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solvato.midi.americanAudio.radius1000.MidiPreferences_AmericanAudio_Radius1000;
import com.solvato.midi.herculesdjconsole.MidiPreferences_HerculesConsole;
import com.solvato.preferences.midi.MidiPreferences;

import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.awt.event.ItemEvent;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.prefs.Preferences;

import javax.sound.midi.MidiDevice;
import javax.sound.midi.MidiMessage;
import javax.sound.midi.ShortMessage;
import javax.swing.JRadioButton;
import javax.swing.JTree;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.midi.StandInMidiDeviceProvider;

import sun.misc.Unsafe;

/**
 * MIDI controllers chosen as Setup > MIDI saves them (midi.input_device, midi.controller), with
 * the stand-in device: MidiManager builds the controller's receiver, key map and mapper, and a
 * stroke from the console reaches the deck control its key names; a deck control answers with the
 * LED of its button.
 */
public class MidiControllerMappingTest {

	private static final String[] KEYS = {"midi.input_device", "midi.controller"};

	private final Preferences node = MidiPreferences.getInstance().getUserPrefs();

	private final String[] saved = new String[KEYS.length];

	private boolean chosen;

	/** The program's preferences (the controllers' own nodes get their defaults when first made). */
	private static final String PREFERENCES = "/com/solvato";

	private static Map<String, Map<String, String>> savedPreferences;

	private static Map<String, Map<String, String>> snapshot(Preferences node) throws Exception {
		Map<String, Map<String, String>> all = new HashMap<String, Map<String, String>>();
		Map<String, String> values = new HashMap<String, String>();
		for (String key : node.keys()) {
			values.put(key, node.get(key, null));
		}
		all.put(node.absolutePath(), values);
		for (String child : node.childrenNames()) {
			all.putAll(snapshot(node.node(child)));
		}
		return all;
	}

	private static void restore(Preferences node, Map<String, Map<String, String>> saved) throws Exception {
		Map<String, String> values = saved.get(node.absolutePath());
		if (values == null) {
			// made by the test: emptied, not removed (the program's preference objects keep their node)
			values = new HashMap<String, String>();
		}
		for (String key : node.keys()) {
			if (!values.containsKey(key)) {
				node.remove(key);
			}
		}
		for (Map.Entry<String, String> value : values.entrySet()) {
			if (!value.getValue().equals(node.get(value.getKey(), null))) {
				node.put(value.getKey(), value.getValue());
			}
		}
		for (String child : node.childrenNames()) {
			restore(node.node(child), saved);
		}
	}

	/** The decks and mixer sections the mappers bind to. */
	@BeforeClass
	public static void buildDecks() throws Exception {
		savedPreferences = Preferences.userRoot().nodeExists(PREFERENCES)
				? snapshot(Preferences.userRoot().node(PREFERENCES)) : new HashMap<String, Map<String, String>>();
		BuiltDecks.build();
	}

	@AfterClass
	public static void putBack() throws Exception {
		BuiltDecks.putBack();
		restore(Preferences.userRoot().node(PREFERENCES), savedPreferences);
		Preferences.userRoot().flush();
	}

	@Before
	public void keepChoice() {
		for (int i = 0; i < KEYS.length; i++) {
			saved[i] = node.get(KEYS[i], null);
		}
	}

	/** Puts the saved choice back and waits until MidiManager has applied it (on the preference event thread). */
	@After
	public void restoreChoice() throws Exception {
		if (!chosen) {
			return;
		}
		final MidiManager manager = MidiManager.getInstance();
		final ConsoleModePanel shown = manager.getControllerPanel();
		for (int i = 0; i < KEYS.length; i++) {
			if (saved[i] == null) {
				node.remove(KEYS[i]);
			} else {
				node.put(KEYS[i], saved[i]);
			}
		}
		UiWait.waitFor(() -> manager.getControllerPanel() != shown);
	}

	private static MidiDevice standInInput() {
		for (MidiDevice device : MidiManager.getInputDevices()) {
			if (device.getDeviceInfo().getName().equals(StandInMidiDeviceProvider.DEVICE_NAME)) {
				return device;
			}
		}
		return null;
	}

	/** Saves the stand-in and a controller as Setup > MIDI does; waits until MidiManager shows its panel. */
	private MidiActionReceiver choose(Class<?> controller) throws Exception {
		chosen = true;
		final MidiManager manager = MidiManager.getInstance();
		final ConsoleModePanel before = manager.getControllerPanel();
		MidiPreferences.getInstance().setMidiInputDevice(standInInput());
		MidiPreferences.getInstance().setMidiController(controller);
		UiWait.waitFor(() -> manager.getControllerPanel() != null && manager.getControllerPanel() != before);
		// the DP2, Radius 1000, Bome and Denon receivers set it when a switch closes them; it stops all LEDs
		MidiManager.closed = false;
		return (MidiActionReceiver) StandInMidiDeviceProvider.getInput().getTransmitter().getReceiver();
	}

	private static void press(int command, int channel, int data1, int data2) throws Exception {
		StandInMidiDeviceProvider.getInput().press(new ShortMessage(command, channel, data1, data2));
	}

	/** The LED message the controller was sent last (data1=data2). */
	private static String lastLed() {
		List<MidiMessage> sent = StandInMidiDeviceProvider.getOutput().getSentMessages();
		ShortMessage last = (ShortMessage) sent.get(sent.size() - 1);
		return last.getData1() + "=" + last.getData2();
	}

	@Test
	public void choosingTheBcd3000MakesItsReceiverAndPanel() throws Exception {
		MidiActionReceiver receiver = choose(BCD3000Controller.class);
		assertTrue(receiver instanceof BCD3000Controller);
		assertTrue(MidiManager.getInstance().getControllerPanel() instanceof ConsoleModePanel2);
	}

	@Test
	public void pitchFadersSetThePitch() throws Exception {
		SoundPlayerPanel deck = DualSoundPlayerPanel.getInstance().getPlayer(1);
		MixerKnob cutoff = AppContext.getInstance().leftSection.getCutoffKnob();
		int cutoffBefore = cutoff.getValue();
		double pitchBefore = deck.pitchSlider.getCurrentValue();
		try {
			// Hercules DJ Console: CC 41 sets the pitch, not the cutoff
			choose(HerculesDjConsoleReceiver.class);
			press(ShortMessage.CONTROL_CHANGE, 0, 41, 127);
			SwingUtilities.invokeAndWait(() -> { });
			assertEquals(deck.pitchSlider.getMaxValue(), Math.abs(deck.pitchSlider.getCurrentValue()), 0.001);
			assertEquals(cutoffBefore, cutoff.getValue());
			// EKS XP10: a pitch bend is found in its key map by channel and command alone
			choose(EksXp10Driver.class);
			deck.pitchSlider.setCurrentValue(0);
			press(ShortMessage.PITCH_BEND, 0, 0, 127);
			assertEquals(deck.pitchSlider.getMaxValue(), Math.abs(deck.pitchSlider.getCurrentValue()), 0.001);
		} finally {
			deck.pitchSlider.setCurrentValue(pitchBefore);
		}
	}

	@Test
	public void directPlayPressesTheCueStartButton() throws Exception {
		choose(AmericanAudioDp2Controller.class);
		final List<Integer> states = new ArrayList<Integer>();
		DualSoundPlayerPanel.getInstance().getPlayer(1).cueStartButton.addItemListener(e -> states.add(e.getStateChange()));
		press(ShortMessage.NOTE_ON, 0, 55, 127);
		assertEquals(Arrays.asList(ItemEvent.SELECTED, ItemEvent.DESELECTED), states);
	}

	@Test
	public void dp2JogPitchesLessForASmallTurn() throws Exception {
		choose(AmericanAudioDp2Controller.class);
		SoundPlayerPanel deck = DualSoundPlayerPanel.getInstance().getPlayer(1);
		Player before = deck.settings;
		final List<Double> pitches = new ArrayList<Double>();
		deck.settings = new RecordingPlayer(1) {
			public boolean isPlaying() { return true; }
			public void setPitch(double value) { pitches.add(value); }
		};
		try {
			// CC 25 on a playing deck: 1 and 127 are the smallest steps, 63 and 65 the largest
			for (int value : new int[] {1, 63, 127, 65}) {
				press(ShortMessage.CONTROL_CHANGE, 0, 25, value);
			}
		} finally {
			deck.settings = before;
		}
		assertEquals(4, pitches.size());
		assertTrue(pitches.get(0) > pitches.get(1));
		assertTrue(pitches.get(2) < pitches.get(3));
	}

	@Test
	public void totalControlLedsFollowTheirButtons() throws Exception {
		choose(TotalControlDevice.class);
		FlangerToggleButton flanger = AppContext.getInstance().leftSection.getFlangerToggle();
		SyncButton sync = DualSoundPlayerPanel.getInstance().getPlayer(1).syncButton;
		boolean before = flanger.isSelected();
		StandInMidiDeviceProvider.getOutput().clearSentMessages();
		try {
			// deck 1's flanger on/off key (note 49) lights its LED, not the sync LED (59)
			press(ShortMessage.NOTE_ON, 0, 49, 127);
			assertTrue(flanger.isSelected() != before);
			List<Integer> lit = new ArrayList<Integer>();
			for (MidiMessage message : StandInMidiDeviceProvider.getOutput().getSentMessages()) {
				lit.add(((ShortMessage) message).getData1());
			}
			assertTrue(lit.contains(49) && !lit.contains(59));
			// the deck's sync button lights 59
			sync.setButtonMode(1);
			assertEquals("59=127", lastLed());
		} finally {
			flanger.setSelected(before);
			sync.setButtonMode(2);
		}
	}

	@Test
	public void radiusEffectsKnobMovesTheKnobOfItsMode() throws Exception {
		// its receiver, key map and mapper as MidiManager makes them (its panel, EffectsPanel2, needs a skin)
		Radius1000Receiver receiver = new Radius1000Receiver(MidiManager.getInstance());
		MidiPreferences_AmericanAudio_Radius1000 radius = MidiPreferences_AmericanAudio_Radius1000.getInstance();
		int deck = radius.getPlayerID();
		EffectsSection mixer = deck == 1 ? AppContext.getInstance().leftSection : AppContext.getInstance().rightSection;
		MixerKnob knob = new MixerKnob[] {mixer.getCutoffKnob(), mixer.getFlangerKnob(), mixer.getResonanceKnob()}[radius.getEffectsMode(deck)];
		int before = knob.getValue();
		try {
			boolean up = before <= knob.getMaximum() - 15;
			// CC 60, the effects knob, turned one step
			receiver.send(new ShortMessage(ShortMessage.CONTROL_CHANGE, 0, 60, up ? 127 : 0), -1);
			assertEquals(before + (up ? 15 : -15), knob.getValue());
		} finally {
			knob.setValue(before);
			receiver.close();
		}
	}

	@Test
	public void bcd2000KeysToggleTheMixerButtonsAndTheirLeds() throws Exception {
		choose(BCD2000Controller.class);
		PlayerItemBase mute = AppContext.getInstance().leftSection.getMuteButton();
		EqKillButton kill1 = AppContext.getInstance().leftSection.getMidEqKill();
		EqKillButton kill2 = AppContext.getInstance().rightSection.getMidEqKill();
		boolean before = mute.isSelected(), before1 = kill1.isSelected(), before2 = kill2.isSelected();
		try {
			press(ShortMessage.NOTE_ON, 0, 17, 127);
			assertTrue(mute.isSelected() != before);
			// the mid kills (encoder pushes) light CC 23 on deck 1 and CC 15 on deck 2
			press(ShortMessage.NOTE_ON, 0, 13, 127);
			assertTrue(kill1.isSelected() != before1);
			assertEquals("23=" + (kill1.isSelected() ? 127 : 0), lastLed());
			press(ShortMessage.NOTE_ON, 0, 21, 127);
			assertTrue(kill2.isSelected() != before2);
			assertEquals("15=" + (kill2.isSelected() ? 127 : 0), lastLed());
		} finally {
			mute.setSelected(before);
			kill1.setSelected(before1);
			kill2.setSelected(before2);
		}
	}

	@Test
	public void xponentCutoffKnobTurnsTheCutoff() throws Exception {
		choose(XponentMidiOutput.class);
		MixerKnob cutoff = AppContext.getInstance().leftSection.getCutoffKnob();
		int before = cutoff.getValue();
		int value = before < cutoff.getRangeSize() / 2 ? 127 : 0;
		try {
			press(ShortMessage.CONTROL_CHANGE, 0, 13, value);
			assertEquals(value * cutoff.getRangeSize() / 128, cutoff.getValue());
		} finally {
			cutoff.setValue(before);
		}
	}

	@Test
	public void herculesFocusToggleLeavesTheTreeToTheRowKeys() throws Exception {
		FocusTableToggleAction toggle = new FocusTableToggleAction(BuiltDecks.allocate(HerculesConsoleController.class));
		MidiStroke press = new MidiStroke(new ShortMessage(ShortMessage.NOTE_ON, 0, 43, 127));
		MidiPreferences_HerculesConsole prefs = MidiPreferences_HerculesConsole.getInstance();
		// the library panel and its tree without their constructors (the library database can't open here);
		// the tree gets the AWT context that focusing it (a repaint) asks for
		LibraryPanel library = BuiltDecks.allocate(LibraryPanel.class);
		library.tree = BuiltDecks.allocate(FileArchiveTree.class);
		Field f = Unsafe.class.getDeclaredField("theUnsafe");
		f.setAccessible(true);
		Unsafe unsafe = (Unsafe) f.get(null);
		long appContext = unsafe.objectFieldOffset(Component.class.getDeclaredField("appContext"));
		unsafe.putObject(library.tree, appContext, unsafe.getObject(new JTree(), appContext));
		Object savedLibrary = BuiltDecks.swap(LibraryPanel.class, "instance", library);
		try {
			prefs.setFocusTable(1);
			// the toggle from the second deck's table focuses the tree, which the row keys (41/42) move as 2
			toggle.actionPerformed(press, 0);
			assertEquals(2, prefs.getFocusTable());
			toggle.actionPerformed(press, 0);
			assertEquals(1, prefs.getFocusTable());
		} finally {
			BuiltDecks.swap(LibraryPanel.class, "instance", savedLibrary);
			// the focus policy made by the toggle listens for focus changes; the later tests have no decks for it
			KeyboardFocusManager.getCurrentKeyboardFocusManager().removePropertyChangeListener("focusOwner",
					(FocusOrderPolicy) BuiltDecks.swap(FocusOrderPolicy.class, "instance", null));
		}
	}

	/** The device names whose buttons a Setup > MIDI device panel shows as chosen. */
	private static List<String> chosenDevices(MidiDeviceRadioPanel panel) {
		List<String> names = new ArrayList<String>();
		for (Component button : panel.getComponents()) {
			if (((JRadioButton) button).isSelected()) {
				names.add(((JRadioButton) button).getText());
			}
		}
		return names;
	}

	@Test
	public void devicePanelChoosesTheManagersInputDevice() {
		// no controller is started: the manager's input device is set as applyInputDevice leaves it
		MidiManager manager = MidiManager.getInstance();
		MidiDevice before = manager.inDevice;
		MidiDevice first = MidiManager.getInputDevices().get(0);
		try {
			manager.inDevice = null;
			assertEquals(Arrays.asList(), chosenDevices(new MidiDeviceRadioPanel(manager)));
			// the first device listed, not the last (here the stand-in is the only input device)
			manager.inDevice = first;
			assertEquals(Arrays.asList(first.getDeviceInfo().getName()), chosenDevices(new MidiDeviceRadioPanel(manager)));
		} finally {
			manager.inDevice = before;
		}
	}

	@Test
	public void strokesOfDistinctNotesDiffer() {
		// notes 1 and 10 on one channel: key 01441 begins key 014410
		assertFalse(new MidiStroke(0, ShortMessage.NOTE_ON, 1).equals(new MidiStroke(0, ShortMessage.NOTE_ON, 10)));
	}
}
