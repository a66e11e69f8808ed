package solvato;

import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JProgressBar;

import org.jdom.Element;

/**
 * The level meter of one channel (left or right): a vertical bar painted with
 * the skin's level images. Unless its panel skins it, it reads its images and
 * its place from the skin's levels element ({@code images@active|inactive},
 * {@code settings@left_x|left_y|right_x|right_y}).
 */
public final class LevelMeter extends JProgressBar {

	/** The highest level the engine reports. */
	private static final int MAX_LEVEL = 32768;

	private Logger logger = Logger.getLogger(getClass().getName());

	private Skin2 skin;

	/** The player whose levels are shown, null for the master and the recording. */
	private Player player;

	/** "left" or "right". */
	private String side;

	private String skinPath;

	/** True if the panel holding this meter skins it. */
	private boolean skinned;

	/** True for a master output meter. */
	private boolean master;

	public LevelMeter(Player player, String side, String skinPath) {
		super(JProgressBar.VERTICAL, 0, MAX_LEVEL);
		this.player = player;
		this.side = side;
		this.skinPath = skinPath;
		this.skin = Skin2.getInstance();
		setOpaque(false);
		setBorderPainted(false);
		setValue(0);
		loadSkin();
	}

	public final void setSkinned(boolean skinned) {
		this.skinned = skinned;
	}

	public final void setMaster(boolean master) {
		this.master = master;
	}

	private void loadSkin() {
		if (skinned || skinPath == null) {
			return;
		}
		if (skin == null) {
			logger.warning("No skin loaded!");
			return;
		}
		try {
			Element levels = skin.findXmlElement(skinPath);
			if (levels == null) {
				return;
			}
			Element images = levels.getChild("images");
			Element settings = levels.getChild("settings");
			ImageProgressBarUI2 ui = new ImageProgressBarUI2();
			ui.inactiveImageUrl = skin.buildResourceUrl(images.getAttributeValue("inactive"));
			ui.activeImageUrl = skin.buildResourceUrl(images.getAttributeValue("active"));
			URL activeUrl = ui.activeImageUrl;
			if (activeUrl != null) {
				ImageIcon active = new ImageIcon(activeUrl);
				setSize(active.getIconWidth(), active.getIconHeight());
			}
			setLocation(settings.getAttribute(side + "_x").getIntValue(), settings.getAttribute(side + "_y").getIntValue());
			setUI(ui);
		} catch (Exception e) {
			logger.log(Level.WARNING, "Skin is corrupt! Couldn't load level meter of " + player + " at " + skinPath, e);
		}
	}

	@Override
	public final void updateUI() {
		super.updateUI();
		if (skin != null) {
			loadSkin();
		}
	}
}
