/*
 * Builds a popup menu from the "master,equalizer,popupmenu" menu definition and handles each
 * action by the name of the clicked component. It can load a preset file into the equalizer panel,
 * save the panel's settings to a chosen file, or reset the gain and every band slider. The file
 * choosers are created on first use and kept in static fields for reuse. The menu hides itself
 * after any action, including one whose name matches none of the three cases.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

/**
 * Popup menu for EqualizerPanel
 * 
 */
public final class PresetPopupMenu extends PreferencePopupMenu implements ActionListener {

	public static PresetPopupMenu instance;
	private EqualizerPanel equalizerPanel;

	/**
	 * constructor
	 * 
	 * @param equalizerPanel
	 *           EqualizerPanel
	 */
	public PresetPopupMenu(EqualizerPanel equalizerPanel) {
		this.equalizerPanel = equalizerPanel;
		PanelFactory.getInstance().loadMenu("master,equalizer,popupmenu", this, this);
	}

	/**
	 * {@inheritDoc}
	 */
	public void actionPerformed(ActionEvent e) {
		Component c = (Component) e.getSource();
		String name = c.getName();
		if (name.equals("load_preset")) {
			if (PresetFileChooser.instance == null) {
				PresetFileChooser.instance = new PresetFileChooser(SystemPreferences.getInstance().getLastDirectory());
			}
			File file = PresetFileChooser.instance.chooseFile();
			// A null choice or a file that does not exist is ignored, while saving below accepts a
			// path that may not exist yet.
			if (file != null && file.exists()) {
				equalizerPanel.loadPreset(file);
			}

		} else if (name.equals("save_preset")) {
			if (PlainSaveChooser.instance == null) {
				PlainSaveChooser.instance = new PlainSaveChooser(SystemPreferences.getInstance().getLastSaveDirectory());
			}
			File file = PlainSaveChooser.instance.chooseFile();
			if (file != null) {
				equalizerPanel.savePreset(file);
			}

		} else if (name.equals("reset_equalizer")) {
			// Reset sets the master gain to 0 and calls reset2 on each band slider; the cast
			// requires sliders to hold EqualizerSlider elements.
			equalizerPanel.gainSlider.setValue(0);
			for (int i = 0; i < equalizerPanel.sliders.size(); i++) {
				((EqualizerSlider) equalizerPanel.sliders.get(i)).reset2();
			}
		}
		setVisible(false);
	}

	@Override
	protected void firePopupMenuCanceled() {
		super.firePopupMenuCanceled();
	}

	@Override
	protected void firePopupMenuWillBecomeInvisible() {
		super.firePopupMenuWillBecomeInvisible();
	}

	@Override
	protected void firePopupMenuWillBecomeVisible() {
		super.firePopupMenuWillBecomeVisible();
	}
}
