package solvato;

import java.awt.event.ItemEvent;

import javax.swing.DefaultButtonModel;
import javax.swing.JToggleButton;

/**
 * Manual TOV toggle button.
 */
@SuppressWarnings("serial")
public final class TovManualButton extends PlayerItemBase {

	private AbstractFadeController controller;
	
	/**
	 * True when the button belongs to the playlists view.
	 */
	private boolean fromPlaylists;
	
	// shared by all instances
	private static DefaultButtonModel toggleModel = new JToggleButton.ToggleButtonModel(); 
    
	/** 
	 * @param fromPlaylists is true when this is a TOV button 
	 * 		in the playlists view. 
	 */
	public TovManualButton(boolean fromPlaylists) {
		super("mixer,b_tov", "tov");
		this.fromPlaylists = fromPlaylists;
		// With the shared model, selecting the mixer button also selects the playlists one and
		// vice versa.
		setModel(toggleModel);
		if (fromPlaylists) {
			String SETTINGS_PATH = "dualsoundplayer/middleconsole[@mode='playlists']/panel2/cards/fadingpanel";
			loadSingleSkin(SETTINGS_PATH + "/togglebutton[@id='tov_man']");
		} else {
			loadSingleSkin("mixer/switchable_panel/fadingpanel/togglebutton[@id='tov_man']");
		}
		addMouseListener(new TovButtonMouseListener(this));
	}
	
	/**
	 * Lazy lookup, so the TOV model need not exist when the button is built.
	 */
	private AbstractFadeController getController() {
		if (controller == null) {
			controller = ModelFactory.getInstance().getTovModel();
		}
		return controller;
	}
	
	@Override
	public void itemStateChanged(ItemEvent e) {
		// Only the mixer instance drives the controller; the playlists instance just mirrors the
		// shared state, so one toggle fades once.
		if (!fromPlaylists) {
			if (e.getStateChange() == ItemEvent.SELECTED) {
				getController().fadeOut();
				setButtonMode(1);
			} else {
				getController().restoreVolumes();
				setButtonMode(2);
			}
		}
	}
}
