package solvato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import org.junit.Test;

/**
 * The texts of dialogs, buttons and menus looked up in the shipped language
 * file as the program does.
 */
public class LocalizerTest {

	@Test
	public void dialogTextIsLookedUpAndAMissingOneIsNotNull() {
		Localizer localizer = Localizer.getInstance();
		// as TrackLoadWorker builds its error dialog
		String message = localizer.getString("errors/jdialog[@id='load_file']/message").replace("$1", "a.mp3");
		assertEquals("The file a.mp3 could not be loaded.", message);
		// a component's element gives its text child
		assertEquals("Cancel", localizer.getString("general,jbutton[@id='cancel']"));
		String missing = localizer.getString("errors/jdialog[@id='no_such_dialog']/message");
		assertEquals("errors/jdialog[@id='no_such_dialog']/message", missing.replace("$1", "x"));
	}

	@Test
	public void buttonGetsItsTextAndKeepsWhatTheElementLacks() {
		JButton button = new JButton("old");
		Localizer.getInstance().localize(button, "general/jbutton[@id='cancel']");
		assertEquals("Cancel", button.getText());
		// an image button's element holds only its tooltip
		JButton cue = new JButton();
		Localizer.getInstance().localize(cue, "soundplayer,b_cue");
		assertEquals("", cue.getText());
		assertNotNull(cue.getToolTipText());
		Localizer.getInstance().localize(button, "general/jbutton[@id='no_such_button']");
		assertEquals("Cancel", button.getText());
	}

	@Test
	public void menuIsBuiltFromItsJmenuitemIds() {
		JPopupMenu menu = new JPopupMenu();
		final String[] fired = { null };
		// as ScreenDockHelper builds the tray menu for TrayMenuListener
		Localizer.getInstance().loadMenu("tray,menu", menu, new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				fired[0] = e.getActionCommand();
			}
		});
		JMenuItem quit = Localizer.getInstance().findMenuItem(menu, "quit");
		assertEquals("quit", quit.getName());
		quit.doClick();
		assertEquals("quit", fired[0]);
		Localizer.getInstance().setMenuItemEnabled(menu, "quit", false);
		assertFalse(quit.isEnabled());
		assertNull(Localizer.getInstance().findMenuItem(menu, "no_such_item"));
	}
}
