/*
 * A skinned panel with two level meter bars for one player. Its position comes from the skin's
 * "levels" entry for that player id, and its size from the background image. Each action event
 * pulls the player's current levels and pushes them into the bars, so something must call
 * actionPerformed for the meters to move. The background image is painted behind the bars.
 */
package solvato;

import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.nio.IntBuffer;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

import org.jdom.Element;

public final class LevelsPanel2 extends JPanel implements ActionListener {
	private Player mixer;
	private Skin2 skin;
	private Logger log = Logger.getLogger(this.getClass().getName());
	private String levelsId;

	private JProgressBar leftBar;
	private JProgressBar rightBar;
	private ImageIcon background;

	public LevelsPanel2(Player mixer) {
		skin = Skin2.getInstance();
		this.mixer = mixer;
		this.setLayout(null);

		leftBar = new LevelMeter(mixer, "left", "mixer/levels[@id='levels" + mixer.getPlayerId() + "']");
		rightBar = new LevelMeter(mixer, "right", "mixer/levels[@id='levels" + mixer.getPlayerId() + "']");
		// Same path as the one given to both meters; it must be set before loadSkin runs, because
		// loadSkin reads it.
		levelsId = "mixer/levels[@id='levels" + mixer.getPlayerId() + "']";

		this.loadSkin();

		this.add(leftBar);
		this.add(rightBar);
	}

	/**
	 * Reads in skin file from xml
	 */
	private void loadSkin() {
		if (skin == null) {
			log.warning("No skin loaded!");
			return;
		}
		log.info("Create Levels Skin...");

		try {
			Element levels = skin.findXmlElement(levelsId);
			Element images = levels.getChild("images");
			Element settings = levels.getChild("settings");

			this.setLocation(settings.getAttribute("x").getIntValue(), settings.getAttribute("y").getIntValue());

			URL backgroundUrl = skin.buildResourceUrl(images.getAttributeValue("bg"));
			background = new ImageIcon(backgroundUrl);
			// The size follows the background image's dimensions, so the panel is exactly as large
			// as that image.
			this.setSize(background.getIconWidth(), background.getIconHeight());
		} catch (Exception e) {
			// A missing element or attribute ends up here and is only logged, so any location or
			// size already set before the failure stays in place.
			log.warning("Skin is corrupt! Couldn't load level settings. -> " + e.getMessage());
		}
	}

	/**
	 * Reloads layout and images
	 */
	@Override
	public final void updateUI() {
		if (skin != null) {
			loadSkin();
		}
	}

	public final void actionPerformed(ActionEvent e) {
		updateLevels(mixer.getLevels());
	}

	/**
	 * updateLevels displays the current audio levels
	 *
	 * @param levels the levels to display
	 */
	 public final void updateLevels(IntBuffer levels) {
		// A null buffer clears both bars to 0.
		if (levels == null) {
			leftBar.setValue(0);
			rightBar.setValue(0);
		} else {
			// Index 0 feeds the left bar and index 1 the right, each shifted down by 1000; for
			// example, a raw 1500 shows as 500.
			leftBar.setValue(levels.get(0)-1000);
			rightBar.setValue(levels.get(1)-1000);
		}
	 }

	/**
	 * Paints the background image
	 */
	@Override
	protected final void paintComponent(Graphics g) {
		// super is not called, so no opaque fill is drawn, only the skin background if one was
		// loaded.
		if (background != null) {
			background.paintIcon(this, g, 0, 0);
		}
	}
}
