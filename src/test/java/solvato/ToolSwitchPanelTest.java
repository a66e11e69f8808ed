package solvato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.l2fprod.gui.plaf.skin.SkinLookAndFeel;
import com.solvato.preferences.SystemPreferences;

import java.awt.CardLayout;
import java.awt.event.ActionEvent;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The tool switch bar of the main window: switching the views of the main panel, and its menu button
 * that opens the main menu.
 */
public class ToolSwitchPanelTest {

	private static MainPanel main;
	private static JPanel archive;
	private static JPanel mixer;
	private static SavedPreferences saved;

	@BeforeClass
	public static void createBar() throws Exception {
		saved = new SavedPreferences(SystemPreferences.class);
		// the bar's quit button is a skinlf radio button: it needs the theme pack the program loads
		SkinLookAndFeel.setSkin(SkinLookAndFeel.loadThemePack(ToolSwitchPanelTest.class.getResource("/res/skins/umthemepack2_1.zip")));
		main = new MainPanel();
		main.cardPanel = new JPanel(new CardLayout());
		archive = new JPanel();
		mixer = new JPanel();
		main.cardPanel.add(archive, "filearchive");
		main.cardPanel.add(mixer, "mixer");
		main.toolSwitchPanel = ToolSwitchPanel.getOrCreate(main);
	}

	@After
	public void restore() throws Exception {
		saved.restore();
	}

	@Test
	public void showMixerShortcutShowsTheMixerCard() {
		((CardLayout) main.cardPanel.getLayout()).show(main.cardPanel, "filearchive");

		new ShowMixerAction(null).actionPerformed(null);

		assertTrue(mixer.isVisible());
		assertFalse(archive.isVisible());
		assertEquals("mixer", SystemPreferences.getInstance().getSwitchTool());
	}

	@Test
	public void menuButtonOpensTheMainMenuWhoseShortcutItemTogglesTheOverlay() throws Exception {
		final JCheckBox menuButton = main.toolSwitchPanel.getMenuButton();
		final JFrame frame = new JFrame();
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				frame.add(main.toolSwitchPanel);
				frame.pack();
				frame.setVisible(true);
				menuButton.setSelected(true);
			}
		});
		MainMenu menu = MainMenu.getInstance(menuButton);
		assertTrue(menu.isVisible());
		GlassPane overlay = MainWindow.getInstance().getGlassPaneOrNull();
		assertFalse(overlay.isVisible());
		JMenuItem item = Localizer.getInstance().findMenuItem(menu, "show_shortcuts");

		menu.actionPerformed(new ActionEvent(item, ActionEvent.ACTION_PERFORMED, "show_shortcuts"));
		assertTrue(overlay.isVisible());
		assertFalse(menu.isVisible());
		assertFalse(menuButton.isSelected());

		menu.actionPerformed(new ActionEvent(item, ActionEvent.ACTION_PERFORMED, "show_shortcuts"));
		assertFalse(overlay.isVisible());
		frame.dispose();
	}
}
