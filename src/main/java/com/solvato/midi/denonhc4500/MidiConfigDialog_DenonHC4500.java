/*
 * Settings panel for the pitch buttons' behaviour, holding a bold label and two mutually exclusive
 * radio buttons backed by the shared preferences object. init and cancel both load the stored
 * integer mode into the buttons, apply saves the selection and then announces the change, and
 * saveState maps the buttons back to 0 or 1.
 */
package com.solvato.midi.denonhc4500;

import info.clearthought.layout.TableLayout;

import java.awt.Font;
import java.awt.Point;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;

import solvato.AntialiasedLabel;
import solvato.ConfigPanel;
import solvato.Localizer;
import solvato.PitchConfigDialog;
import solvato.TagRadioButton;

public class MidiConfigDialog_DenonHC4500 extends ConfigPanel
{
	private MidiPreferences_DenonHC4500 preferences;
	private TagRadioButton pitchValueButton;
	private TagRadioButton pitchBendButton;
	/**
	 * Standalone entry point that shows the pitch configuration dialog at screen position 100,100,
	 * not this panel.
	 */
	public static void main (String[] args)
	{
		PitchConfigDialog.getInstance(-1).showAt(true,new Point(100,100));
	}	

	public MidiConfigDialog_DenonHC4500()
	{	
		Localizer.getInstance();
		preferences = MidiPreferences_DenonHC4500.getInstance();
		setupUI();	
	}

	protected void setupUI()
	{
		// Setup layout
		double[][] s =
										      {{TableLayout.PREFERRED},                   // Columns
											   {TableLayout.PREFERRED,TableLayout.PREFERRED}};  // Rows
		setLayout(new TableLayout(s));
		setBorder(BorderFactory.createEmptyBorder(5,5,5,5)); // Top,Left,Bottom,Right

		AntialiasedLabel label = new AntialiasedLabel("pitch_buttons_behaviour");
		Localizer.getInstance().localize(label,"setup/midi/device[@id='denonhc4500']/jlabel[@id='pitch_buttons_behaviour']");
		label.setFont(label.getFont().deriveFont(Font.BOLD));
	
		JPanel panel = new JPanel(); // create empty panel
		panel.setOpaque(false);
		add(panel,"0,1");
		panel.add(label);
		pitchValueButton = new TagRadioButton(" Pitch Value");
		Localizer.getInstance().localize(pitchValueButton,"setup/midi/device[@id='denonhc4500']/jradiobutton[@id='pitch_value']");
		panel.add(pitchValueButton);
		pitchBendButton = new TagRadioButton(" Pitch Bend");
		Localizer.getInstance().localize(pitchBendButton,"setup/midi/device[@id='denonhc4500']/jradiobutton[@id='pitch_bend']");
		panel.add(pitchBendButton);
	    // Grouping makes the buttons exclusive; a fresh group starts with neither selected until
	    // readState runs.
	    ButtonGroup group = new ButtonGroup();
	    group.add(pitchBendButton);
	    group.add(pitchValueButton);

	}
	@Override
	public void init()
	{
		readState();
	}
	@Override
	public void cancel()
	{
		readState();
	}
	@Override
	public void apply()
	{
		// Saving first means the change notification follows the already stored mode.
		saveState();
		MidiPreferences_DenonHC4500.getInstance().preferencesChanged();
	}
	@Override
	public void readState()
	{		
		// 0 = pitch bend, 1 = pitch value
		switch(preferences.getPitchButtonMode())
		{
			case 0:
				pitchBendButton.setSelected(true);
				break;
			case 1:
				pitchValueButton.setSelected(true);
				break;
			// Any out-of-range mode shows as pitch value, e.g. a stored 5 selects
			// pitchValueButton, and a later saveState then writes 1.
			default:
				pitchValueButton.setSelected(true);
		}
	}
	@Override
	public void saveState()
	{
		// Stores 1 only when pitch value alone is selected; every other state, including neither
		// button selected, stores 0.
		if(!pitchBendButton.isSelected() && pitchValueButton.isSelected())
			preferences.setPitchButtonMode(1);
		else
			preferences.setPitchButtonMode(0);				
	}
}
