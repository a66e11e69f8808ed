package solvato;

import java.awt.event.ItemListener;

/**
 * A base class for skinnable player components.
 * 
 */
public abstract class PlayerItemBase extends SkinButton implements ItemListener {
	/** The corresponding player panel. */
	protected SoundPlayerPanel player;

	/** Whether a click switches the item on and off. */
	protected boolean toggleable = false;

	/**
	 * Create a button using the given id and skin image.
	 * 
	 * @param id The id of the button.
	 * @param skinId The skin image descriptor.
	 */
	public PlayerItemBase(String id, String skinId) {
		// No device settings; player stays null in this constructor.
		super(null);
		super.skinKey = skinId;
		// Registers itself, so subclasses get their own item events through itemStateChanged.
		addItemListener(this);
		PanelFactory.getInstance().localize(this, id);
	}

	/**
	 * Create a new player item.
	 * 
	 * @param player The parent player panel.
	 * @param id The id of the item based on which the image can be identified.
	 * @param skinElementId The skin image descriptor.
	 */
	public PlayerItemBase(SoundPlayerPanel player, String id, String skinElementId) {
		super(player.settings);
		this.player = player;
		// Prefixes the skin key with the player id, e.g. id 2 and element play give p2_play.
		super.skinKey = "p" + player.settings.getPlayerId() + "_" + skinElementId;
		super.device = player.settings;
		addItemListener(this);
		PanelFactory.getInstance().localize(this, id);
	}

	/**
	 * Create an item for the given player settings.
	 * 
	 * @param settings The player controlling the action.
	 */
	protected PlayerItemBase(Player settings) {
		// Leaves player, skin key, item listener and localization unset.
		super(settings);
	}
}
