/*
 * Builds a skinned panel with two radio-button pairs stacked in one column, one choosing effects
 * or alternative button mode and one choosing pitch or volume for the slider. The constructor
 * builds the widgets and then calls readState, which copies both stored modes from the shared
 * preferences into the buttons and only afterwards attaches item listeners, each given this panel.
 * The button fields are package-visible and are shared by the two panel builders and readState.
 */
package com.solvato.midi.denonhc4500;

import info.clearthought.layout.TableLayout;

import java.awt.Color;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;

import solvato.AntialiasedLabel;
import solvato.ConsoleModePanel;
import solvato.Localizer;
import solvato.SkinManager;
import solvato.TagRadioButton;

public class MidiInfoPanel_DenonHC4500 extends ConsoleModePanel
{
	TagRadioButton effectsButton;
	TagRadioButton alternativeButton;
	
	MidiPreferences_DenonHC4500 preferences;
	TagRadioButton volumeButton;
	TagRadioButton pitchButton;	

	public MidiInfoPanel_DenonHC4500()
	{
		Localizer.getInstance();
		preferences = MidiPreferences_DenonHC4500.getInstance();
		setupUI();
		// Must follow setupUI, because readState dereferences the four buttons that the panel
		// builders create; calling it earlier would throw NullPointerException.
		readState();
	}
	private void setupUI()
	{
		setOpaque(false);
		double[][] s =
					      {{TableLayout.FILL},                    // Columns
						   {TableLayout.PREFERRED,10,TableLayout.PREFERRED}};  // Rows
		setLayout(new TableLayout(s));
		add(createEffectsModePanel(),"0,0,c,c");
		add(createPitchSliderModePanel(),"0,2,c,c");
	}

    public JPanel createEffectsModePanel()
    {
		JPanel buttonPanel = new JPanel();
		buttonPanel.setOpaque(false);
	
		double[][] buttonLayout=	{ { TableLayout.FILL, TableLayout.FILL },
    		    				      { TableLayout.PREFERRED, TableLayout.PREFERRED } };
    	buttonPanel.setLayout( new TableLayout( buttonLayout ) );

	    // Heading text is fixed and upper-cased here, not passed through the Localizer.
	    String buttonText = "Effects Button Mode".toUpperCase();		

	    AntialiasedLabel buttonLabel = new AntialiasedLabel(buttonText);
	    buttonLabel.setFont(SkinManager.getInstance().smallBoldFont);
	    buttonLabel.setForeground(SkinManager.cream);
	    // Cell string 0,0,1,0 spans the heading over both columns, centered, while the buttons sit
	    // side by side in row 1.
	    buttonPanel.add(buttonLabel,"0,0,1,0,c,c");

	    ButtonGroup group = new ButtonGroup();
	    effectsButton = new TagRadioButton("Effects".toUpperCase());
	    effectsButton.setFont(SkinManager.getInstance().microBoldFont);
	    effectsButton.setForeground(Color.white);
	    // Default choice until readState applies the stored mode.
	    effectsButton.setSelected(true);
	    alternativeButton = new TagRadioButton("Alternative".toUpperCase());
	    alternativeButton.setFont(SkinManager.getInstance().microBoldFont);
	    alternativeButton.setForeground(Color.white);
	    group.add(effectsButton);
	    group.add(alternativeButton);
    	
	    buttonPanel.add(effectsButton,"0,1,c,c");	    
	    buttonPanel.add(alternativeButton,"1,1,c,c");	    

	    return buttonPanel;
    }	
    public JPanel createPitchSliderModePanel()
    {
		JPanel buttonPanel = new JPanel();
		buttonPanel.setOpaque(false);
	
		double[][] buttonLayout=	{ { TableLayout.FILL, TableLayout.FILL },
    		    				      { TableLayout.PREFERRED, TableLayout.PREFERRED } };
    	buttonPanel.setLayout( new TableLayout( buttonLayout ) );

	    String buttonText = "Pitch Slider Mode".toUpperCase();		

	    AntialiasedLabel buttonLabel = new AntialiasedLabel(buttonText);
	    buttonLabel.setFont(SkinManager.getInstance().smallBoldFont);
	    buttonLabel.setForeground(SkinManager.cream);
	    buttonPanel.add(buttonLabel,"0,0,1,0,c,c");

	    ButtonGroup group = new ButtonGroup();
	    pitchButton = new TagRadioButton("Pitch".toUpperCase());
	    pitchButton.setFont(SkinManager.getInstance().microBoldFont);
	    pitchButton.setForeground(Color.white);
	    pitchButton.setSelected(true);
	    volumeButton = new TagRadioButton("Volume".toUpperCase());
	    volumeButton.setFont(SkinManager.getInstance().microBoldFont);
	    volumeButton.setForeground(Color.white);
	    group.add(pitchButton);
	    group.add(volumeButton);
    	
	    buttonPanel.add(pitchButton,"0,1,c,c");	    
	    buttonPanel.add(volumeButton,"1,1,c,c");	    

	    return buttonPanel;
    }	
	public void readState()
	{
		// effects mode: 0 = effects, 1 = alternative
		if(preferences.getEffectsMode() == 1)
			alternativeButton.setSelected(true);
		else 
			effectsButton.setSelected(true);		

		// Listeners are attached after the selection is set, so this initial load changes the
		// buttons without reaching the listeners added here.
		effectsButton.addItemListener(new MidiInfoPanelDenonHC4500Closure1(this));
		alternativeButton.addItemListener(new MidiInfoPanelDenonHC4500Closure2(this));
		
		// pitch slider mode: 0 = pitch, 1 = volume
		if(preferences.getPitchSliderMode() == 1)
			volumeButton.setSelected(true);
		else
			pitchButton.setSelected(true);

		pitchButton.addItemListener(new MidiInfoPanelDenonHC4500Closure3(this));
		volumeButton.addItemListener(new MidiInfoPanelDenonHC4500Closure4(this));
	}
}
