/*
 * Setup panel with one checkbox that reflects and edits the Hercules swap-pitch/volume preference.
 * readState copies the stored value into the checkbox, and saveState writes the checkbox back to
 * the preferences singleton.
 */
package solvato;

import com.solvato.midi.herculesdjconsole.MidiPreferences_HerculesConsole;

import info.clearthought.layout.TableLayout;

import javax.swing.BorderFactory;

public final class HerculesSwapPitchVolumePanel extends ConfigPanel {
	private Localizer uiText = Localizer.getInstance();
	private MidiPreferences_HerculesConsole midiPrefs = MidiPreferences_HerculesConsole.getInstance();	
	private LabeledCheckBox swapPitchVolumeButton;
	
	//ConfigPanel
	@Override
	public final void init() {
		// Unlike readState, init tolerates a button that has not been created yet.
		if (swapPitchVolumeButton != null) {		
		   swapPitchVolumeButton.setSelected(midiPrefs.isSwapPitchVolume());
		}
	}

	@Override
	public final void cancel() {
		// Cancelling re-reads the stored preference, which throws away unsaved checkbox edits.
		readState();
	}

	@Override
	public final void apply() {
		saveState();
	}

	@Override
	public final void readState() {
		swapPitchVolumeButton.setSelected(midiPrefs.isSwapPitchVolume());
	}

	@Override
	public final void saveState() {		
		midiPrefs.setSwapPitchVolume(swapPitchVolumeButton.isSelected());
	}

	public HerculesSwapPitchVolumePanel() {
    super();
    double[][] spec = {
    		 { TableLayout.PREFERRED }, 
    		 { TableLayout.PREFERRED }
    		 };
    setLayout(new TableLayout(spec));
    setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
  
    
    // The checkbox is created last, so init and readState only see it after the constructor has
    // finished.
    swapPitchVolumeButton = new LabeledCheckBox();
    uiText.localize(swapPitchVolumeButton, "setup/midi/device[@id='hercules']/jlabel[@id='swap_pitch_volume']");
    add(swapPitchVolumeButton, "0,0");        
  }
}
