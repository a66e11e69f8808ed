package solvato;

import java.awt.event.ActionEvent;
import java.util.logging.Logger;

import javax.swing.AbstractAction;

/**
 * The Class OverridableAction changes the standard action performed method to
 * act with a MidiStroke instead of an ActionEvent parameter.
 */
public abstract class OverridableAction extends AbstractAction {

	private Logger logger;

	public OverridableAction() {
		logger = Logger.getLogger(this.getClass().getName());
	}

	public void actionPerformed(MidiStroke keyStroke, int deviceId) {
		// The default only logs; subclasses replace this to act on the stroke.
		logger.info("Method have to be overwritten!");
	}

	public void actionPerformed(final ActionEvent event) {
		// Swing-triggered events carry no stroke, so overrides must accept a null stroke and
		// device id -1.
		this.actionPerformed(null, -1);
	}
}
