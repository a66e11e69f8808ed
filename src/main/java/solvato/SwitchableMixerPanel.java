/*
 * A card-layout mixer panel whose background image, position and size come from the skin. The
 * background path is remembered so that updateUI can apply the same skin again when the look and
 * feel changes.
 */
package solvato;

import java.awt.CardLayout;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JPanel;

import org.jdom.Element;

public final class SwitchableMixerPanel extends JPanel  {
	private Skin2 skin;
	private Logger log = Logger.getLogger(this.getClass().getName());
	private String skinPath;
	
	public SwitchableMixerPanel() {
		this.setLayout(new CardLayout());
		this.setOpaque(false);
		skin = Skin2.getInstance();
		
		this.loadSkin("mixer/switchable_panel/background");
	}
	
	@Override
	public final void updateUI() {
		// The JPanel constructor calls updateUI before this class's fields are set, so skin is
		// still null at that point; the null check stops that early call from loading anything.
		if (skin != null)
			loadSkin(skinPath);
	}
	
	private void loadSkin(String skinPath) {
		this.skinPath=skinPath;
		if (skin==null) {
			log.warning("No skin loaded!");
			return;
		}
		
		log.info("Skin SwitchableMixerPanel...");
		try {
			Element element = skin.findXmlElement(skinPath);
			// A missing background element is skipped, keeping the current UI, and the settings
			// are still read.
			if(element!=null) {
				//add Backgroundimage
				BackgroundPanelUI bgi=new BackgroundPanelUI();
				bgi.backgroundUrl = skin.buildResourceUrl(element.getAttributeValue("img"));
				this.setUI(bgi);						
			}
			Element settings = skin.findXmlElement("mixer/switchable_panel/settings");
			// Missing settings stop here, leaving the location and size unchanged.
			if (settings == null) {
				log.warning("Skin is corrupt! mixer/switchable_panel/settings not found.");
				return;
			}
			this.setLocation(settings.getAttribute("x").getIntValue(),settings.getAttribute("y").getIntValue());
			this.setSize(settings.getAttribute("width").getIntValue(),settings.getAttribute("height").getIntValue());
		} catch (Exception e) {
			log.log(Level.WARNING, "Skin is corrupt! Couldn't read all settings",e);
		}
	}
}
