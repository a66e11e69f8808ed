package solvato;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.solvato.midi.totalcontrol.MidiPreferences_TotalControl;

import javax.sound.midi.ShortMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Setup > MIDI, options of the Numark Total Control (MidiSettingsPanel): the pitch button mode
 * and the crossfader switch it saves decide how the key map routes the console's keys.
 */
public class TotalControlOptionsTest {

	private final MidiPreferences_TotalControl prefs = MidiPreferences_TotalControl.getInstance();

	private SavedPreferences saved;

	@Before
	public void keepOptions() throws Exception {
		saved = new SavedPreferences(MidiPreferences_TotalControl.class);
	}

	@After
	public void restoreOptions() throws Exception {
		saved.restore();
	}

	private static Action2 actionOf(KeyMapBase keyMap, int command, int data1) throws Exception {
		MidiStroke stroke = keyMap.getMidiStroke(new MidiStroke(new ShortMessage(command, 0, data1, 127)));
		return stroke == null ? null : stroke.action;
	}

	@Test
	public void pitchButtonModeRoutesThePitchKeys() throws Exception {
		prefs.setPitchButtonMode(0);
		assertSame(ActionKeys.ACTION_SP_PITCH_BEND_DOWN,
				actionOf(new TotalControlKeyMap("total_control_test"), ShortMessage.NOTE_ON, 65));
		prefs.setPitchButtonMode(1);
		assertSame(ActionKeys.ACTION_SP_PITCH_VALUE_DOWN,
				actionOf(new TotalControlKeyMap("total_control_test"), ShortMessage.NOTE_ON, 65));
		prefs.setPitchButtonMode(2);
		assertSame(ActionKeys.ACTION_SP_SEARCH_BACKWARD,
				actionOf(new TotalControlKeyMap("total_control_test"), ShortMessage.NOTE_ON, 65));
	}

	@Test
	public void disabledCrossfaderIsNotRouted() throws Exception {
		prefs.setDisableCrossfader(false);
		assertSame(ActionKeys.ACTION_MIXER_CROSSFADER,
				actionOf(new TotalControlKeyMap("total_control_test"), ShortMessage.CONTROL_CHANGE, 10));
		prefs.setDisableCrossfader(true);
		assertNull(actionOf(new TotalControlKeyMap("total_control_test"), ShortMessage.CONTROL_CHANGE, 10));
	}
}
