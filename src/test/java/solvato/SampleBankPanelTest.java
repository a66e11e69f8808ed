package solvato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import javax.imageio.ImageIO;
import javax.swing.SwingUtilities;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The sample player: a sample bank saved to its file and loaded back onto the 16 pads, a pad played
 * from the keyboard, and a pad of the skin played by a mouse click.
 */
public class SampleBankPanelTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private static SampleSlot slot(SampleBankPanel panel, int nr) {
		return (SampleSlot) panel.getSampleBank().getSamples().get(nr);
	}

	@Test
	public void savedBankIsLoadedBackOntoThePads() throws Exception {
		SampleBankPanel panel = new SampleBankPanel(null, 100);
		panel.loadDefaultSampleBank();
		slot(panel, 3).setName("my applause");
		slot(panel, 3).setPlayOver(true);
		slot(panel, 3).setVolume(40);
		File file = folder.newFile("mine.usb");

		assertTrue(panel.saveSampleBank(file));
		panel.loadDefaultSampleBank();
		assertEquals("[APPLAUSE] all", slot(panel, 3).getName());

		assertTrue(panel.loadSampleBank(file));
		assertEquals(16, panel.getSampleBank().getSamples().size());
		assertEquals("my applause", slot(panel, 3).getName());
		assertTrue(slot(panel, 3).isPlayOver());
		assertEquals(40, slot(panel, 3).getVolume());
		assertEquals("my applause", panel.slotGrid.getSlotButtons()[3].getText());
	}

	@Test
	public void slotKeysPlayADirectPlayPadWhileHeld() throws Exception {
		final SampleBankPanel panel = new SampleBankPanel(null, 100);
		panel.loadDefaultSampleBank();
		slot(panel, 0).setDirectPlay(true);
		final ShortcutToggleButton[] pads = panel.slotGrid.getSlotButtons();
		final boolean[] seen = new boolean[4];

		// on the event thread, so that the end-of-sample timer can't tick in between
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				new ClickEmulationAction(null, 401, pads).actionPerformed(null);
				seen[0] = pads[0].isSelected();
				seen[1] = panel.slotTimers[0].isRunning();
				new ReleasePad0Action(null, 402, pads).actionPerformed(null);
				seen[2] = pads[0].isSelected();
				seen[3] = panel.slotTimers[0].isRunning();
			}
		});

		assertTrue(seen[0]);
		assertTrue(seen[1]);
		assertFalse(seen[2]);
		assertFalse(seen[3]);
	}

	@Test
	public void corruptBankFileLoadsTheDefaultBank() throws Exception {
		SampleBankPanel panel = new SampleBankPanel(null, 100);
		File file = folder.newFile("broken.usb");
		FileWriter writer = new FileWriter(file);
		writer.write("<samplebank><name>");
		writer.close();

		assertFalse(panel.loadSampleBank(file));
		assertEquals("Default", panel.getSampleBank().getName());
		assertEquals("[VOCALS] yuhuu", slot(panel, 14).getName());
	}

	@Test
	public void clickOnASkinnedPadPlaysItsSlot() throws Exception {
		// a skin with the pad image of the sample player card
		File jar = folder.newFile("pads.jar");
		JarOutputStream out = new JarOutputStream(new FileOutputStream(jar));
		out.putNextEntry(new JarEntry("skin.xml"));
		out.write(SkinJars.skinXml("Pads", 15).replace("</umskin>", "<dualsoundplayer><middleconsole mode=\"playlists\">"
				+ "<panel2><cards><sampleplayer><togglebutton id=\"slot\"><images off=\"/pad.png\" on=\"/pad.png\"/>"
				+ "</togglebutton></sampleplayer></cards></panel2></middleconsole></dualsoundplayer></umskin>").getBytes("UTF-8"));
		out.putNextEntry(new JarEntry("pad.png"));
		ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_ARGB), "png", out);
		out.close();
		assertEquals(1, Skin2.getInstance().readSkin(jar.toURI().toURL(), false));

		final SampleBankPanel panel = new SampleBankPanel(null, 100);
		final ShortcutToggleButton pad = panel.slotGrid.getSlotButtons()[5];
		final boolean[] seen = new boolean[2];
		SwingUtilities.invokeAndWait(() -> {
			pad.dispatchEvent(new MouseEvent(pad, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
					MouseEvent.BUTTON1_DOWN_MASK, 20, 15, 1, false, MouseEvent.BUTTON1));
			pad.dispatchEvent(new MouseEvent(pad, MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(),
					0, 20, 15, 1, false, MouseEvent.BUTTON1));
			seen[0] = pad.isSelected();
			seen[1] = panel.slotTimers[5] != null && panel.slotTimers[5].isRunning();
			pad.setSelected(false);
		});

		assertTrue(seen[0]);
		assertTrue(seen[1]);
	}
}
