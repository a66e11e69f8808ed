package solvato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import javax.sound.midi.ShortMessage;
import javax.swing.ActionMap;

import org.junit.Test;

/**
 * The lookup that controller input goes through (MidiActionReceiver.send): a received message
 * whose note is not in the controller's key map is found by channel and command alone (faders
 * sending pitch bend), and its action gets the message.
 */
public class KeyMapLookupTest {

	/** The action bound to the pitch fader; it keeps what it is sent. */
	private static final class FaderAction extends OverridableAction {
		MidiStroke stroke;

		@Override
		public void actionPerformed(MidiStroke stroke, int deck) {
			this.stroke = stroke;
		}
	}

	@Test
	public void pitchBendIsFoundByChannelAndCommand() throws Exception {
		final FaderAction fader = new FaderAction();
		MidiActionReceiver receiver = new MidiActionReceiver() {
			public ActionMap getActionMap() {
				return actionMap;
			}

			public void close() {
			}
		};
		receiver.midiStrokes = new EksXp10KeyMap("eks_xp10_test");
		receiver.actionMap = new ActionMap();
		receiver.actionMap.put(ActionKeys.ACTION_SP_PITCH_FADER, fader);

		receiver.send(new ShortMessage(ShortMessage.PITCH_BEND, 0, 5, 64), 0);

		assertNotNull(fader.stroke);
		assertEquals(64, fader.stroke.getData2());
	}
}
