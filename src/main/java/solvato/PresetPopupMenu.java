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
			if (OpenPresetFileChooser.instance == null) {
				OpenPresetFileChooser.instance = new OpenPresetFileChooser(SystemPreferences.getInstance().getLastDirectory());
			}
			File file = OpenPresetFileChooser.instance.chooseFile();
			if (file != null && file.exists()) {
				equalizerPanel.loadPreset(file);
			}

		} else if (name.equals("save_preset")) {
			if (SavePresetFileChooser.instance == null) {
				SavePresetFileChooser.instance = new SavePresetFileChooser(SystemPreferences.getInstance().getLastSaveDirectory());
			}
			File file = SavePresetFileChooser.instance.chooseFile();
			if (file != null) {
				equalizerPanel.savePreset(file);
			}

		} else if (name.equals("reset_equalizer")) {
			equalizerPanel.levelSlider.setValue(0);
			for (int i = 0; i < equalizerPanel.bands.size(); i++) {
				((EqualizerBand) equalizerPanel.bands.get(i)).reset();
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
