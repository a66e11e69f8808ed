/*
 * Popup menu for the AGC panel. Its items come from the menu definition that PanelFactory loads,
 * with this object as their action listener. Each click is dispatched on the name of the source
 * component: reset puts default AgcSettings into the panel, load reads a chosen file into it, and
 * save writes the panel's current values to a chosen file. The file choosers are set up on first
 * use and kept by this menu instance, and the menu hides itself after every action.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JPopupMenu;

public final class AgcPopupMenu extends JPopupMenu
	implements ActionListener {

	private AgcPanel owner;
	private SaveFileChooser saveChooser;
	private MultiSelectFileChooser loadChooser;

	public AgcPopupMenu(AgcPanel owner) {
		this.owner = owner;
		PanelFactory.getInstance().loadMenu("master/agc/popupmenu", this, this);
		addPopupMenuListener(new AgcPopupListener(this));
	}

	@Override
	public final void actionPerformed(ActionEvent actionevent) {
		// Every item needs a name, which is matched exactly against reset, load and save; an item
		// with any other name only closes the menu.
		Component menuItem = (Component)actionevent.getSource();
		String itemName = menuItem.getName();
		if(itemName.equals("reset")) {
			/* clicked on 'Reset' menu item: */
			owner.setSettings(new AgcSettings());
		} else if(itemName.equals("load")) {
			/* clicked on 'Load' menu item: */
			if(loadChooser == null) {
				// The shared MultiSelectFileChooser is created once, starting in the last used
				// directory, and every later menu reuses it.
				File currentdir = SystemPreferences.getInstance().getLastDirectory();
				if(MultiSelectFileChooser.instance == null) {
					MultiSelectFileChooser.instance = new MultiSelectFileChooser(currentdir);
				}
				loadChooser = MultiSelectFileChooser.instance;
				loadChooser.setFileFilter(new AgcFileFilter(true));
				loadChooser.setDialogTitle("Load AGC Settings");
				loadChooser.setDialogType(0);
			}
			// A null result means no file was chosen, and the panel is left untouched.
			File selectedFile = loadChooser.chooseFile();
			if(selectedFile != null) {
				AgcSettings settings = AgcSettings.load(selectedFile);
				owner.setSettings(settings);
			}
		} else if(itemName.equals("save")) {
			/* clicked on 'Save' menu item: */
			if(saveChooser == null) {
				File currentdir = SystemPreferences.getInstance().getLastDirectory();
				// The chooser from SaveFileChooser.getInstance starts in the last used directory.
				saveChooser = SaveFileChooser.getInstance(currentdir);
				saveChooser.setFileFilter(new AgcFileFilter(true));
				saveChooser.setDialogTitle("Save AGC Settings");
				saveChooser.setDialogType(1);
			}
			File selectedFile = saveChooser.chooseFile();
			if(selectedFile != null) {
				// Writes a snapshot of the current slider values to the chosen file.
				AgcSettings settings = owner.getSettings();
				AgcSettings.save(selectedFile, settings);
			}
		}
		/* close popup menu: */
		setVisible(false);
	}

	/**
	 * These three overrides only forward to JPopupMenu, so popup events fire as they would by
	 * default.
	 */
	@Override
	protected final void firePopupMenuCanceled() {
		super.firePopupMenuCanceled();
	}

	@Override
	protected final void firePopupMenuWillBecomeInvisible() {
		super.firePopupMenuWillBecomeInvisible();
	}

	@Override
	protected final void firePopupMenuWillBecomeVisible() {
		super.firePopupMenuWillBecomeVisible();
	}


}
