package solvato;

import com.solvato.preferences.SystemPreferences;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * A modified swing popup menu for the applications lcd, that
 * pops up, whenever a user clicks the bpm label of a player.
 *
 */
public final class BpmPopupMenu extends JPopupMenu implements ActionListener {

	/** The lcd where the menu will be displayed. */
	private LcdScreen lcd;

	/**
	 * Creates a new bpm menu.
	 *
	 * @param lcd The corresponding lcd to display the menu.
	 */
	public BpmPopupMenu(LcdScreen lcd) {
		super();
		this.lcd = lcd;

		// load the popup menu from skin:
		PanelFactory.getInstance().loadMenu("soundplayer/lcd/popupmenu[@id='bpm']",
				BpmPopupMenu.this, BpmPopupMenu.this);
		// fill the range limits into the item's text:
		final JMenuItem err = PanelFactory.getInstance().findMenuItem(this, "limited_range");
		// Each replaceFirst takes a regex, so the dollar sign is escaped; only the first $1 and $2
		// are replaced.
		err.setText(err.getText().replaceFirst("\\$1", "70").replaceFirst("\\$2", "165"));
		// Marks the range item matching the stored preference before the menu is first shown.
		updateBpmRangeItems();

		addPopupMenuListener(new BpmPopupMenuListener(BpmPopupMenu.this));
	}

	/**
	 * Executes preference changes depending on selected bpm range menu items, or saves the shown bpm.
	 *
	 * @param evt The action event.
	 */
	public final void actionPerformed(ActionEvent evt) {
		Component sender = (Component) evt.getSource();

		// Items are told apart by component name, the same names looked up through findMenuItem.
		String action = sender.getName();
		// Read once, so the checks and the save below use the same track and deck.
		final Track2 playingTrack = lcd.currentTrack;
		final SoundPlayerPanel deck = lcd.player;
		if (action.equals("limited_range") && deck != null) {
			// Range 0 is the limited range and 1 the full range; updateBpmRangeItems reads them
			// back the same way.
			SystemPreferences.getInstance().setBPMRange(deck.settings.getPlayerId(), 0);
			updateBpmRangeItems();
		} else if (action.equals("full_range") && deck != null) {
			SystemPreferences.getInstance().setBPMRange(deck.settings.getPlayerId(), 1);
			updateBpmRangeItems();
		} else if (action.equals("save_bpm") && playingTrack != null) {//update track with new bpm if set:
			// Stores the value from getBpm, then writes the track to the archive and refreshes its
			// library row.
			playingTrack.setBpm(lcd.getBpm());
			FileArchiveDatabase.getInstance().updateFile(playingTrack);
			LibraryPanel lib = LibraryPanel.getInstance();
			lib.table.updateTrack(playingTrack);
		}
		// Hides the menu after every action, including names that match no branch.
		setVisible(false);
	}

	/**
	 * Udpates the items of the menu depending on the players bpm range settings.
	 */
	private void updateBpmRangeItems() {
		SoundPlayerPanel p = lcd.player;
		// Dereferences lcd.player, so the lcd needs a player here; any value but 1 counts as
		// limited range.
		final boolean isFullRange = SystemPreferences.getInstance().getBPMRange(p.settings.getPlayerId()) == 1;

		final JMenuItem limRange, fullRange;

		limRange = PanelFactory.getInstance().findMenuItem(this, "limited_range");
		// Either item may be absent from the skin; of those present, exactly one ends up selected.
		if (limRange != null) limRange.setSelected(!isFullRange);
		fullRange = PanelFactory.getInstance().findMenuItem(this, "full_range");
		if (fullRange != null) fullRange.setSelected(isFullRange);
	}

	/**
	 * Forwards to the default implementation.
	 */
	protected final void firePopupMenuCanceled() {
		super.firePopupMenuCanceled();
	}

	/**
	 * Forwards to the default implementation.
	 */
	protected final void firePopupMenuWillBecomeInvisible() {
		super.firePopupMenuWillBecomeInvisible();
	}

	/**
	 * Forwards to the default implementation.
	 */
	protected final void firePopupMenuWillBecomeVisible() {
		super.firePopupMenuWillBecomeVisible();
	}
}
