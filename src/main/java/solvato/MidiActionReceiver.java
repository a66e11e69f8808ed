/*
 * Receives MIDI messages, looks up a bound action for each short message in the subclass's key
 * map, and runs it through the subclass's action map; other message types are ignored. The lookup
 * goes from the most to the least specific stroke, so a binding on channel and command alone
 * catches any data value that has no more exact binding.
 */
package solvato;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.sound.midi.MidiMessage;
import javax.sound.midi.Receiver;
import javax.sound.midi.ShortMessage;
import javax.swing.Action;
import javax.swing.ActionMap;

public abstract class MidiActionReceiver implements Receiver {

    public void send(MidiMessage message, long l) {
        if (message instanceof ShortMessage) {
            ShortMessage m = (ShortMessage) message;
            Action2 action = null;

            // Look up the stroke of the received message
            MidiStroke stroke = new MidiStroke(m);
            stroke.timestamp = l;
            // The first try wraps the received message itself, timestamp included.
            MidiStroke stroke1 = midiStrokes.getMidiStroke(stroke);
            if (stroke1 != null) {
                action = stroke1.action;
            }
            if (action == null) {
                // Retry with a stroke built from channel, command and data1
                MidiStroke shortStroke = new MidiStroke(m.getChannel(), m.getCommand(), m.getData1());
                stroke1 = midiStrokes.getMidiStroke(shortStroke);
                if (stroke1 != null) {
                    action = stroke1.action;
                }
            }

            if (action == null) {
                // Retry with channel and command only
                MidiStroke shortStroke = new MidiStroke(m.getChannel(), m.getCommand());
                stroke1 = midiStrokes.getMidiStroke(shortStroke);
                if (stroke1 != null) {
                    action = stroke1.action;
                }
            }

            // The Action2 is the key into the action map. A stroke with no bound action, or an
            // action map with no entry for it, ends without doing anything.
            if (action != null) {
                Action a = getActionMap().get(action);
                try {
                    if (a != null) {
                        // An OverridableAction gets the received stroke with its data bytes and
                        // the device id stored on the matched stroke; any other action is called
                        // with a null event.
                        if (a instanceof OverridableAction) {
                            ((OverridableAction) a).actionPerformed(stroke, stroke1.deviceId);
                            return;
                        }
                        a.actionPerformed(null);
                    }
                    return;
                } catch (Exception e) {
                    logger.log(Level.WARNING, "", e);
                    return;
                }
            }
        }
    }

    public abstract ActionMap getActionMap();
    protected Logger logger = Logger.getLogger(getClass().getName());
    protected KeyMapBase midiStrokes;
    protected ActionMap actionMap;
    protected MidiManager owner;
    public static String MANUAL_DEVICE = "manual";
    public static String NO_DEVICE = "no_device";
}
