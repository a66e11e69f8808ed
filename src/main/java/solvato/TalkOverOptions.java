/*
 * Offers one setting, the reduced volume as a percentage, on a 0 to 100 slider whose start value
 * comes from preferences. The content is built in loadContent. A change listener keeps the label
 * showing the value, and a wheel listener moves the slider in minor-tick steps. saveSettings
 * passes the slider value as the third argument of setTOVParams with fixed values for the rest.
 * cancelSettings resets the slider to the stored value.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import info.clearthought.layout.TableLayout;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JSlider;

public final class TalkOverOptions extends SetupPanelBase 
							implements ActionListener
		{

	private SystemPreferences preferences;
	private Localizer translator = Localizer.getInstance();

	JSlider reducedVolumeSlider;

	 @Override
	public final void hideSettings() {
	}

	public TalkOverOptions() {
		
		this.preferences = SystemPreferences.getInstance();

		ModelFactory.getInstance();
		
        startLoading();
		
	}
	
	@Override
	protected final void loadContent() {
		
		setLayout(new BorderLayout());

        TaskPaneGroup taskPaneGroup = new TaskPaneGroup();
        
		CollapsiblePanel cp1 = new CollapsiblePanel(taskPaneGroup);
		cp1.setTitle(translator.getString("setup/tov/headline/label"));
		
	        double size[][] = {{100d, 15d, TableLayout.FILL}, // Columns
	                          {TableLayout.PREFERRED,TableLayout.PREFERRED,  TableLayout.FILL}}; // Rows
	        cp1.setLayout(new TableLayout(size));

		AntialiasedLabel label = new AntialiasedLabel(translator.getString("setup,tov,params,reducedVolume,label"));
		// The label spans all three columns of row 0; the slider does the same in row 1.
		cp1.add(label, "0,0,2,0");
			
		// Horizontal slider (orientation 0) over 0 to 100; JSlider rejects a stored value outside
		// that range with an IllegalArgumentException.
		reducedVolumeSlider = new JSlider(0,0,100,
				SystemPreferences.getInstance().getTOVParamReducedValue());
		reducedVolumeSlider.setBackground(new Color(209, 215, 218));
		reducedVolumeSlider.setPaintTicks(true);
		reducedVolumeSlider.setPaintTrack(true);
		reducedVolumeSlider.setPaintLabels(true);
		reducedVolumeSlider.setMinorTickSpacing(5);
		reducedVolumeSlider.setMajorTickSpacing(10);
		// Base text is captured before the value suffix is added, so the change listener can
		// rebuild the label from it.
		final String text = label.getText();
		label.setText(text + ": " + reducedVolumeSlider.getValue() + " %");
		reducedVolumeSlider.addMouseWheelListener(new TalkOverWheelListener(this));
		reducedVolumeSlider.addChangeListener(new TalkOverChangeListener(this, label, text));
		

		cp1.add(reducedVolumeSlider, "0,1,2,1");
		

		cp1.setCollapsed(false);
		taskPaneGroup.add(cp1);
		add(taskPaneGroup, BorderLayout.CENTER);
    	
	}

	public final void actionPerformed(ActionEvent ae) {

	}
		
     @Override
     public final void saveSettings() {
		// Only the third argument comes from the form; the others are fixed.
		preferences.setTOVParams(10000, 9, 
 				reducedVolumeSlider.getValue(), 0);
 	}

	
	 @Override
	 public final void cancelSettings() {
 		// Discards unsaved slider moves by reloading the stored value.
 		reducedVolumeSlider.setValue(
	 			preferences.getTOVParamReducedValue());
	 	}
}
