package solvato;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import javax.sound.midi.ShortMessage;

import org.junit.Test;

/**
 * The lookup that controller input goes through: a received message is turned into a
 * MidiStroke and looked up in the controller's key map, first with its note, then by
 * channel and command alone (faders sending pitch bend).
 */
public class KeyMapLookupTest {

	private final KeyMapBase keyMap = new EksXp10KeyMap("eks_xp10_test");

	@Test
	public void noteOnFindsItsAction() throws Exception {
		MidiStroke received = new MidiStroke(new ShortMessage(ShortMessage.NOTE_ON, 0, 0x16, 127));
		assertSame(ActionKeys.ACTION_SP_PLAY, keyMap.getMidiStroke(received).action);
		MidiStroke other = new MidiStroke(new ShortMessage(ShortMessage.NOTE_ON, 0, 0x15, 0));
		assertSame(ActionKeys.ACTION_SP_CUE, keyMap.getMidiStroke(other).action);
	}

	@Test
	public void pitchBendIsFoundByChannelAndCommand() throws Exception {
		ShortMessage bend = new ShortMessage(ShortMessage.PITCH_BEND, 0, 5, 64);
		assertNull(keyMap.getMidiStroke(new MidiStroke(bend)));
		MidiStroke shortStroke = new MidiStroke(bend.getChannel(), bend.getCommand());
		assertSame(ActionKeys.ACTION_SP_PITCH_FADER, keyMap.getMidiStroke(shortStroke).action);
	}

	@Test
	public void unmappedNoteOrChannelFindsNothing() throws Exception {
		assertNull(keyMap.getMidiStroke(new MidiStroke(new ShortMessage(ShortMessage.NOTE_ON, 0, 0x7F, 1))));
		assertNull(keyMap.getMidiStroke(new MidiStroke(new ShortMessage(ShortMessage.NOTE_ON, 1, 0x16, 1))));
	}
}
