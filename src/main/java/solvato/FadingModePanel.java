/*
 * Builds the single mixer fading panel, made of a curve display, a group of fading mode buttons, a
 * duration slider, an auto-mix toggle, a next-song button and a manual fade control. getInstance
 * creates it lazily and keeps it in the shared mainInstance field. The mode buttons share one
 * ButtonGroup, so only one of them can be selected at a time.
 */
package solvato;

import javax.swing.ButtonGroup;

/**
 * FadingPanel zur Auswahl des Fading-Modus.
 * 
 */

public final class FadingModePanel extends FadingPanel {

	/**
	 * Schutz vor externer Instanziierung
	 */
	private FadingModePanel(boolean forMaster) {
		super(false);
	}

	public static FadingPanel getInstance() {
		// Created on the first call; later calls return the stored instance.
		if (mainInstance == null) {
			mainInstance = new FadingModePanel(false);
		}
		return mainInstance;
	}

	@Override
	protected final PanelSkinSettings getSettings() {
		return mixerSettings;
	}

	@Override
	public final void createComponents() {

		this.setOpaque(false);

		// With a null layout the panel does not place its children, so their bounds have to be set
		// elsewhere.
		this.setLayout(null);

		curvePanel = FadingDisplayPanel.getInstance();
		this.add(curvePanel);

		// Fading Mode Value-Buttons
		ButtonGroup fadingGroup = new ButtonGroup();

		this.modeButtonX = new FadingModeButton(false, 0, "mixer,b_fpx", "fpx", "fadingModeX");
		fadingGroup.add(this.modeButtonX);
		this.add(this.modeButtonX);
		this.modeButtonT = new FadingModeButton(false, 1, "mixer,b_fpt", "fpx", "fadingModeT");
		fadingGroup.add(this.modeButtonT);
		this.add(this.modeButtonT);
		
	
		this.modeButtonK = new FadingModeButton(false, 3, "mixer,b_fpk", "fpk", "fadingModeK");
		fadingGroup.add(this.modeButtonK);
		this.add(this.modeButtonK);

		// The C button is always created, so the field is never null, but it joins the group and
		// the panel only when feature 10 is available.
		this.modeButtonC = new FadingModeButton(false, 2, "mixer,b_fpc", "fpc", "fadingModeC");
		if (AudioPlayer.isFeatureAvailable(10)) {
			fadingGroup.add(this.modeButtonC);
			this.add(this.modeButtonC);
		}

		this.durationSlider = new FadingDurationSlider(false);
		this.add(this.durationSlider);

		// Fading Trigger One-Shot/Auto-Mix
		this.fadingToggle = new AutoMixButton(false);
		this.add(this.fadingToggle);
		// Fading Trigger Reset-Button
		this.nextSongButton = new NextSongButton(null, false);
		this.add(nextSongButton);

		// Fading Trigger TOV
		new TovToggleButton();
		AudioPlayer.isFeatureAvailable(5);
		// Fading Trigger Manual
		this.fadingSlider = new TovManualButton(false);
		this.add(fadingSlider);

	}

}
