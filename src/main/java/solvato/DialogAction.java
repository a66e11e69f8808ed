/*
 * Swing action that forwards to a WheelSlider, calling dragStarted when built with opening true
 * and dragEnded when built with false.
 */
package solvato;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public final class DialogAction extends AbstractAction {
	private WheelSlider panel;
	private boolean opening = true;

	/**
	 * Creates new DialogAction.
	 */
	public DialogAction() {
	}

	/**
	 * Creates new DialogAction.
	 */
	public DialogAction(WheelSlider panel, boolean opening) {
		this.panel = panel;
		this.opening = opening;
	}

	public final void actionPerformed(ActionEvent ae) {
		// The flag is fixed at construction, so each instance always makes the same one of the two
		// calls.
		if (opening) {
			panel.dragStarted();
		} else {
			panel.dragEnded();
		}
	}
}
