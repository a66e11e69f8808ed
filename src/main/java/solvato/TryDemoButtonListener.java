/*
 * Tries to set up a demo key file. On success it tells the user and shuts the splash screen down;
 * on failure it shows an error and puts the nag window back on top.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TryDemoButtonListener implements ActionListener {

	private Application owner;

	TryDemoButtonListener(Application owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent e) {
		boolean b = SplashScreen.setupKeyFile();
		if (b) {
			// Always-on-top is dropped first so the message dialog cannot be hidden behind this
			// window.
			owner.setAlwaysOnTop(false);
			MessageDialogs.showMessageDialog(owner.getWindow(), owner.strings.getString("general/dialogs/jdialog[@id='activate_demo']/message"));

			SplashScreen.getInstance().shutdown(false);
		} else {
			owner.setAlwaysOnTop(false);
			MessageDialogs.showMessageDialog(owner, owner.strings.getString("general/dialogs/jdialog[@id='activate_demo_error']/message"));
			owner.setAlwaysOnTop(true);
		}
	}

}
