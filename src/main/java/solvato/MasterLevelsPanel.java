/*
 * A panel for the master stereo level, holding two level meters over a skinned background. A 50 ms
 * timer polls the master levels through MasterLevelsUpdater. A listener on the volume panel's
 * mixer component starts and stops that timer, so the meters update only while that component is
 * shown. The panel can be dragged with the Alt drag helper, and its skin is applied only when the
 * isUM25 system preference holds.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import java.awt.Graphics;
import java.net.URL;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.Timer;

import org.jdom.Element;

/**
 * Zeigt den Stereo-Level an
 */
public final class MasterLevelsPanel extends JPanel {
	private Skin2 skin;
	private Logger log = Logger.getLogger(this.getClass().getName());
	private String levelsId;

	LevelMeter leftLevels;
	LevelMeter rightLevels;
	private ImageIcon background;

	/**
	 * Not started here; MasterLevelsVisibilityListener starts it when the mixer component is shown
	 * and stops it when it is hidden.
	 */
	Timer timer;
	/**
	 * Create the panel.
	 */
	public MasterLevelsPanel(MasterVolumePanel volume) {
		skin = Skin2.getInstance();
		setLayout(null);

		leftLevels = new LevelMeter(null, "left", "master_effects/volume_gain/levels");
		leftLevels.setMaster(true);
		add(leftLevels);
		rightLevels = new LevelMeter(null, "right", "master_effects/volume_gain/levels");
		rightLevels.setMaster(true);
		add(rightLevels);


		levelsId = "master_effects/volume_gain/levels";

		loadSkin();
	
		new AltDragMover(this).install();

		volume.mixer.addComponentListener(new MasterLevelsVisibilityListener(this));
		timer = new Timer(50,new MasterLevelsUpdater(this));
	}

	/**
	 * Reads in skin file from xml
	 */
	private void loadSkin() {
		// When the preference is off, no skin is read, so the panel has no background and keeps
		// its current bounds.
		if (!SystemPreferences.getInstance().isUM25()) {
			return;
		}
		if (skin == null) {
			log.warning("No skin loaded!");
			return;
		}
		log.info("Skinning Master-Levels...");

		WidgetDescriptor descriptor=new WidgetDescriptor();

		try {
			Element levels = skin.findElement(levelsId);
			Element images = levels.getChild("images");
			// The images element is optional; without it the background stays as it was, and only
			// the layout bounds are applied.
			if (images != null) {
				URL backgroundUrl = skin.buildResourceUrl(images.getAttributeValue("bg"));
				background = new ImageIcon(backgroundUrl);
			}

			if (background != null) {
				this.setSize(background.getIconWidth(), background.getIconHeight());
			}
			
			// Bounds read from the skin element go into the descriptor and are applied after the
			// size taken from the background.
			SkinLayout.loadBounds(levels,descriptor);
			SkinLayout.applyPanelLayout(this,descriptor);
		} catch (Exception e) {
			log.warning("Skin-Error: Couldn't load level settings. -> " + e.getMessage()+"ID:"+levelsId);
		}
	}

	/**
	 * Reloads layout and images
	 */
	@Override
	public final void updateUI() {
		if (skin != null)
			loadSkin();
	}

	/**
	 * Paints the background image
	 */
	@Override
	protected final void paintComponent(Graphics g) {
		super.paintComponent(g);
		if (background != null) {
			background.paintIcon(this, g, 0, 0);
		}
	}

}
