/*
 * Ignores the bindings passed to its constructor and asks the main window to start its dock
 * helper.
 */
package solvato;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public final class StartDockHelperAction
extends AbstractAction
{

/**
 * Creates the object.
 */
public StartDockHelperAction(PlayerKeyBindings pkb) {
}

public final void actionPerformed(ActionEvent ae) {
	MainWindow.getInstance().startDockHelper();
}
}
