package solvato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.Component;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollBar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Echo and compressor windows: each knob sets its own effect parameter, and the
 * whole effect is handed to the deck chosen in the window.
 */
public class EffectWindowsTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private static List<MixerKnob> knobs(JPanel window) {
		List<MixerKnob> knobs = new ArrayList<MixerKnob>();
		for (Component c : window.getComponents()) {
			if (c instanceof MixerKnob) {
				knobs.add((MixerKnob) c);
			}
		}
		return knobs;
	}

	@Test
	public void knobsSetTheirParameterOnTheChosenDeck() {
		RecordingPlayer deck = new RecordingPlayer(1);

		EchoPanel echo = new EchoPanel();
		echo.device = deck;
		List<MixerKnob> e = knobs(echo); // level, pan, feedback, delay
		e.get(0).setValue(80);
		e.get(1).setValue(30);
		e.get(2).setValue(60);
		e.get(3).setValue(20);
		assertEquals("setEcho(false,20.0,60.0,80.0,30.0,false)", deck.last("setEcho"));
		echo.enableButton.doClick();
		assertEquals("setEcho(true,20.0,60.0,80.0,30.0,false)", deck.last("setEcho"));

		CompressorPanel compressor = new CompressorPanel();
		compressor.device = deck;
		List<MixerKnob> c = knobs(compressor); // threshold, ratio, attack, release, make-up gain, knee
		for (int i = 0; i < c.size(); i++) {
			c.get(i).setValue(10 * (i + 1));
		}
		assertEquals("setCompressor(false,10.0,20.0,30.0,40.0,50.0,60.0)", deck.last("setCompressor"));
	}

	/** A skin whose master equalizer names a slider look the program lacks still lays the slider out. */
	@Test
	public void equalizerSliderTakesTheSkinWithAnUnknownSliderLook() throws Exception {
		EqualizerSlider slider = new EqualizerSlider(null);
		String xml = SkinJars.skinXml("Equalizer", 15).replace("</umskin>",
				"<master_effects><equalizer><slider id=\"mastereq\"><settings class=\"solvato.NoSuchSliderUI\""
				+ " orientation=\"horizontal\" width=\"100\" height=\"20\"/><track mode=\"paint\"/><thumb mode=\"images\"><images normal=\"/thumb.png\" focus=\"/thumb.png\"/></thumb></slider>"
				+ "</equalizer></master_effects></umskin>");
		URL skinUrl = SkinJars.write(folder.newFile("equalizer.jar"), xml).toURI().toURL();
		Skin2.getInstance().readSkin(skinUrl, false);
		try {
			slider.updateUI(); // as a skin change does
			assertEquals(EqualizerSlider.HORIZONTAL, slider.getOrientation());
		} finally {
			Skin2.getInstance().readSkin(skinUrl, true);
		}
	}

	/** Cancel in the update window closes it. */
	@Test
	public void updateWindowCancelCloses() {
		UpdateDialog dialog = new UpdateDialog();
		dialog.frame.setVisible(true);
		JPanel buttons = (JPanel) dialog.getComponent(dialog.getComponentCount() - 1);
		((JButton) buttons.getComponent(1)).doClick(); // close, cancel
		assertFalse(dialog.frame.isDisplayable());
	}

	/** The skinned scroll bar look takes its thumb size from the thumb image it is given. */
	@Test
	public void skinnedScrollBarInstallsWithItsImages() {
		SkinScrollBarUI2 ui = new SkinScrollBarUI2();
		ui.trackUrl = getClass().getResource("/res/pics/widgets/soundplayer/barsearch_track_active.png");
		ui.thumbUrl = getClass().getResource("/res/pics/stuff/check_ok.png");
		ui.thumbOnUrl = getClass().getResource("/res/pics/stuff/check_ok_inactive.png");
		new JScrollBar().setUI(ui);
		ImageIcon thumb = new ImageIcon(ui.thumbUrl);
		assertEquals(thumb.getIconWidth(), ui.getThumbRect().width);
		assertEquals(thumb.getIconHeight(), ui.getThumbRect().height);
	}
}
