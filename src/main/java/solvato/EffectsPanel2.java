/*
 * Builds a console panel with two radio pairs: one for the effects button mode and one that sets
 * the pitch slider to either pitch or volume. The slider pair starts from the stored slider mode.
 * PitchModeListener and VolumeModeListener write later choices back to the shared Radius1000
 * preferences by reading this panel's package-visible fields. The effects pair is grouped and
 * shown, but no listener is added to it here.
 */
package solvato;

import com.solvato.midi.americanAudio.radius1000.MidiPreferences_AmericanAudio_Radius1000;

import info.clearthought.layout.TableLayout;

import java.awt.Color;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;

public final class EffectsPanel2
		extends ConsoleModePanel {

	private TagRadioButton effectsButton;
	private TagRadioButton alternativeButton;
	/**
	 * Read by PitchModeListener and VolumeModeListener, which call setPitchSliderMode on it, so it
	 * stays package-visible like the two buttons below.
	 */
	MidiPreferences_AmericanAudio_Radius1000 midiPreferences;
	TagRadioButton volumeButton;
	TagRadioButton pitchButton;

	public EffectsPanel2() {
		Localizer.getInstance();
		this.midiPreferences = MidiPreferences_AmericanAudio_Radius1000.getInstance();
		this.setOpaque(false);
		// In TableLayout, -1 means fill and -2 means preferred size. This gives one full-width
		// column and three rows: preferred height, a 10-pixel gap, and preferred height. The
		// effects pair goes in row 0 and the slider pair in row 2.
		this.setLayout(new TableLayout(new double[][]{{-1.0D}, {-2.0D, 10.0D, -2.0D}}));
		JPanel panel = new JPanel();
		panel.setOpaque(false);
		panel.setLayout(new TableLayout(new double[][]{{-1.0D, -1.0D}, {-2.0D, -2.0D}}));
		AntialiasedLabel label = new AntialiasedLabel("Effects Button Mode".toUpperCase());
		label.setFont(SkinManager.getInstance().smallBoldFont);
		label.setForeground(SkinManager.cream);
		// The constraint spans columns 0 to 1, so the title is centred above both buttons.
		panel.add(label, "0,0,1,0,c,c");
		ButtonGroup group = new ButtonGroup();
		this.effectsButton = new TagRadioButton("Effects".toUpperCase());
		this.effectsButton.setFont(SkinManager.getInstance().microBoldFont);
		this.effectsButton.setForeground(Color.white);
		this.effectsButton.setSelected(true);
		this.alternativeButton = new TagRadioButton("Alternative".toUpperCase());
		this.alternativeButton.setFont(SkinManager.getInstance().microBoldFont);
		this.alternativeButton.setForeground(Color.white);
		group.add(this.effectsButton);
		group.add(this.alternativeButton);
		panel.add(this.effectsButton, "0,1,c,c");
		panel.add(this.alternativeButton, "1,1,c,c");
		this.add(panel, "0,0,c,c");
		panel = new JPanel();
		panel.setOpaque(false);
		panel.setLayout(new TableLayout(new double[][]{{-1.0D, -1.0D}, {-2.0D, -2.0D}}));
		label = new AntialiasedLabel("Pitch Slider Mode".toUpperCase());
		label.setFont(SkinManager.getInstance().smallBoldFont);
		label.setForeground(SkinManager.cream);
		panel.add(label, "0,0,1,0,c,c");
		group = new ButtonGroup();
		this.pitchButton = new TagRadioButton("Pitch".toUpperCase());
		this.pitchButton.setFont(SkinManager.getInstance().microBoldFont);
		this.pitchButton.setForeground(Color.white);
		this.pitchButton.setSelected(true);
		this.volumeButton = new TagRadioButton("Volume".toUpperCase());
		this.volumeButton.setFont(SkinManager.getInstance().microBoldFont);
		this.volumeButton.setForeground(Color.white);
		group.add(this.pitchButton);
		group.add(this.volumeButton);
		panel.add(this.pitchButton, "0,1,c,c");
		panel.add(this.volumeButton, "1,1,c,c");
		this.add(panel, "0,2,c,c");

		// A stored mode of 1 selects Volume; any other value, 0 included, selects Pitch.
		if (this.midiPreferences.getPitchSliderMode() == 1) {
			this.volumeButton.setSelected(true);
		} else {
			this.pitchButton.setSelected(true);
		}

		// Listeners are added only after the initial selection, so restoring the stored mode does
		// not write it straight back.
		this.pitchButton.addItemListener(new PitchModeListener(this));
		this.volumeButton.addItemListener(new VolumeModeListener(this));
	}
}
