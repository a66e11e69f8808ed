/*
 * Builds the mixing settings page as three collapsible sections (sound player, automix and mixer)
 * inside one task pane group, with every control filled from SystemPreferences and placed on a
 * TableLayout grid. The controls act as a working copy of the preferences. saveSettings writes
 * each control back, while cancelSettings, hideSettings and the end of loadContent all run
 * updateControls, which overwrites the controls with the stored values and so drops any unsaved
 * edits. Controls tied to a feature that AudioPlayer.isFeatureAvailable reports as missing are
 * disabled, and their text gets an edition note. The panel also listens for preference changes, so
 * fading-duration and pitch edits made elsewhere reach the fading panel, the pitch dialog and this
 * page's pitch spinners.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import info.clearthought.layout.TableLayout;

import java.awt.BorderLayout;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.prefs.PreferenceChangeEvent;
import java.util.prefs.PreferenceChangeListener;

import javax.swing.BorderFactory;
import javax.swing.ComboBoxModel;
import javax.swing.JPanel;

public final class MixingSettingsPanel extends SetupPanelBase implements PreferenceChangeListener
{
	private Localizer	 	localizer;
	private SystemPreferences preferences;
	/**
	 * The logger is named after the runtime class, and saveSettings sends most numeric read
	 * failures through it at INFO level.
	 */
	private Logger logger = Logger.getLogger(this.getClass().getName());

	private AntialiasedSpinner frameSearchLengthSpinner;
	private LabeledCheckBox showInterruptConfirmationBox;
	private LabeledCheckBox removePlayedFilesBox;
	private LabeledCheckBox readFromCddbBox;
	private LabeledCheckBox resetEqOnLoadBox;
	private AntialiasedSpinner pitchRangeSpinner;
	private AntialiasedSpinner pitchMinorIncrementSpinner;
	private AntialiasedSpinner pitchMajorIncrementSpinner;
	private LabeledCheckBox volumeNormalizationBox;
	private LabeledCheckBox endlessLoopBox;
	private AntialiasedSpinner gainOffsetWithRgSpinner;
	private AntialiasedSpinner gainOffsetWithoutRgSpinner;

	
	/**
	 * These three controls are package-private so that SongFinishWarningListener can read the
	 * checkbox and enable or disable the spinner and its label to match.
	 */
	AntialiasedSpinner songFinishWarningSpinner;
	LabeledCheckBox songFinishWarningBox;
	private LabeledCheckBox resetPitchOnLoadBox;
	AntialiasedLabel songFinishWarningLabel;

	private LabeledCheckBox resetCrossfaderOnQuitBox;
	private LabeledCheckBox brakePlayersOnQuitBox;
	private LabeledCheckBox startPlayerOnDoubleClickBox;
	private LabeledCheckBox loadTracksOnlyIfStoppedBox;
	private AntialiasedSpinner referenceVolumeSpinner;
	private LabeledCheckBox skipNormalizedTracksBox;
	private LabeledCheckBox moveCrossfaderBox;
	private LabeledCheckBox useSilenceDetectionBox;
	private LabeledCheckBox loadNextTrackBox;
	private LabeledCheckBox skipBpmAnalysedBox;
	/**
	 * This list is filled with AnalysisPrecision presets, and only updateControls sets its
	 * selection, by matching the stored precision number against the entries.
	 */
	private AntialiasedList bpmPrecisionCombo;

	/**
	 * Leaving the page reloads every control from the stored preferences, so edits that were not
	 * written by saveSettings are discarded instead of being kept for the next visit.
	 */
	@Override
	public final void hideSettings()
	{
		updateControls();
	}

	/**
	 * The panel registers for preference events before loading starts, so later changes to the
	 * fading duration or the pitch keys reach preferenceChange.
	 */
	public MixingSettingsPanel()
	{
		localizer = Localizer.getInstance();
		preferences = SystemPreferences.getInstance();
		preferences.addPreferencesChangeListener(this);
		startLoading();
	}

	@Override
    protected final void loadContent()
	{

       this.setLayout(new BorderLayout());

       // A single group holds the three collapsible sections, and the whole group is placed in the
       // centre of this panel's BorderLayout at the end.
       TaskPaneGroup dcontainer = new TaskPaneGroup();

       CollapsiblePanel soundplayerPane = new CollapsiblePanel(dcontainer);
       soundplayerPane.setCollapsed(false);
       soundplayerPane.setTitle(localizer.getString("setup/mixing/soundplayer/jlabel[@id='soundplayer']/label"));

		    		// The grid has four columns: preferred-width labels, a 15-pixel gap, 55-pixel
		    		// spinners and a fill column. It has fifteen preferred-height rows, one for
		    		// each control row from 0 to 14 below. A constraint such as "0,4,3,4"
		    		// stretches a checkbox from column 0 to column 3 in row 4, while each spinner
		    		// sits alone in column 2.
		    		double[][] size = {{TableLayout.PREFERRED, 15, 55, TableLayout.FILL}, {TableLayout.PREFERRED, TableLayout.PREFERRED, TableLayout.PREFERRED, TableLayout.PREFERRED,
		    				TableLayout.PREFERRED , TableLayout.PREFERRED, TableLayout.PREFERRED, TableLayout.PREFERRED,
		    				TableLayout.PREFERRED, TableLayout.PREFERRED, TableLayout.PREFERRED, TableLayout.PREFERRED,
		    				TableLayout.PREFERRED, TableLayout.PREFERRED, TableLayout.PREFERRED}};
		    		soundplayerPane.setLayout(new TableLayout(size));

		    		soundplayerPane.add(new AntialiasedLabel(localizer.getString("setup/mixing/soundplayer/jlabel[@id='frameSearchLength']/label")), "0,0");
		    		// This model is given the stored frame search length together with the literal
		    		// arguments 1, null and 1, and the spinner's value is set again right after
		    		// the model is attached.
		    		RangeSpinnerModel soundPlayerSpinnerModel = new RangeSpinnerModel(preferences.getFrameSearchLength(), 1, null, 1);
		    		this.frameSearchLengthSpinner = new AntialiasedSpinner();
		    		this.frameSearchLengthSpinner.setModel(soundPlayerSpinnerModel);
		    		this.frameSearchLengthSpinner.setValue(preferences.getFrameSearchLength());
		    		soundplayerPane.add(frameSearchLengthSpinner, "2,0");

               soundplayerPane.add(new AntialiasedLabel(localizer.getString("setup/mixing/soundplayer/jlabel[@id='pitchRange']/label")), "0,1");
		    		// The three pitch models are given the stored value plus literal arguments: 1,
		    		// 100 and 1 for the integer range, and 0.01, 100 with steps of 0.05 and 0.01
		    		// for the major and minor increments.
		    		soundPlayerSpinnerModel = new RangeSpinnerModel(preferences.getPitchRange(), 1, 100, 1);
		    		this.pitchRangeSpinner = new AntialiasedSpinner();
		    		this.pitchRangeSpinner.setModel(soundPlayerSpinnerModel);
		    		soundplayerPane.add(pitchRangeSpinner, "2,1");

               soundplayerPane.add(new AntialiasedLabel(localizer.getString("setup/mixing/soundplayer/jlabel[@id='pitchMajorIncrement']/label")), "0,2");
		    		soundPlayerSpinnerModel = new RangeSpinnerModel(preferences.getPitchMajorIncrement(), (double) 0.01, (double) 100, (double) 0.05);
		    		pitchMajorIncrementSpinner = new AntialiasedSpinner();
		    		pitchMajorIncrementSpinner.setModel(soundPlayerSpinnerModel);
		    		soundplayerPane.add(pitchMajorIncrementSpinner, "2,2");

               soundplayerPane.add(new AntialiasedLabel(localizer.getString("setup/mixing/soundplayer/jlabel[@id='pitchMinorIncrement']/label")), "0,3");
		    		soundPlayerSpinnerModel = new RangeSpinnerModel(preferences.getPitchMinorIncrement(), (double) 0.01, (double) 100, (double) 0.01);
		    		pitchMinorIncrementSpinner = new AntialiasedSpinner();
		    		pitchMinorIncrementSpinner.setModel(soundPlayerSpinnerModel);
		    		soundplayerPane.add(pitchMinorIncrementSpinner, "2,3");

		    		// The full-width checkboxes from here down each take one row and are selected
		    		// from their own stored flag.
		    		this.resetPitchOnLoadBox = new LabeledCheckBox(localizer.getString("setup/mixing/soundplayer/jlabel[@id='resetPitchOnLoad']/label"));
		    		this.resetPitchOnLoadBox.setSelected(preferences.isResetPitchOnLoad());
		    		soundplayerPane.add(resetPitchOnLoadBox, "0,4,3,4");

		    		this.resetEqOnLoadBox = new LabeledCheckBox(localizer.getString("setup/mixing/soundplayer/jlabel[@id='resetEQOnLoad']/label"));
		    		this.resetEqOnLoadBox.setSelected(preferences.isResetEQOnLoad());
		    		soundplayerPane.add(resetEqOnLoadBox, "0,5,3,5");

		    		// The item listener is attached before the box is first selected, so that
		    		// selection already fires it while the spinner and label are still null. The
		    		// listener returns early in that case, and the enabled state is set explicitly
		    		// further down.
		    		this.songFinishWarningBox = new LabeledCheckBox(localizer.getString("setup/mixing/soundplayer/jlabel[@id='enableSongFinishWarning']/label"));
		    		this.songFinishWarningBox.addItemListener(new SongFinishWarningListener(this));
		    		// When isFeatureAvailable(10) is false, the box is disabled and an edition
		    		// note is appended to its text.
		    		if(!AudioPlayer.isFeatureAvailable(10)){
		    			this.songFinishWarningBox.setEnabled(false);
		    			songFinishWarningBox.setText(songFinishWarningBox.getText() + " (only " + "SolvaTo Basic" + "/" + "SolvaTo Professional" +")");
		    			songFinishWarningBox.setSelected(false);
		    		}
		    		this.songFinishWarningBox.setSelected(preferences.isSoundPlayerSongFinishWarningEnabled());
		    		soundplayerPane.add(songFinishWarningBox, "0,6,3,6");

		    		// The leading spaces indent this label under the checkbox that controls it.
		    		this.songFinishWarningLabel = new AntialiasedLabel("      " + localizer.getString("setup/mixing/soundplayer/jlabel[@id='songFinishWarning']/label"));
		    		soundplayerPane.add(songFinishWarningLabel, "0,7");
		    		RangeSpinnerModel soundPlayerSongFinishWarningModel = new RangeSpinnerModel(preferences.getSoundPlayerSongFinishWarningTime(),1,120,1);
		    		this.songFinishWarningSpinner = new AntialiasedSpinner();
		    		this.songFinishWarningSpinner.setModel(soundPlayerSongFinishWarningModel);
		    		soundplayerPane.add(songFinishWarningSpinner, "2,7");

		    		// The spinner and label follow the stored enabled flag only when the feature
		    		// is available. Otherwise they stay disabled whatever the preference holds.
		    		if(!AudioPlayer.isFeatureAvailable(10)){
		    			this.songFinishWarningSpinner.setEnabled(false);
		    			songFinishWarningLabel.setEnabled(false);
		    		} else {
		    			this.songFinishWarningSpinner.setEnabled(preferences.isSoundPlayerSongFinishWarningEnabled());
		    			this.songFinishWarningLabel.setEnabled(preferences.isSoundPlayerSongFinishWarningEnabled());
		    		}

               showInterruptConfirmationBox = new LabeledCheckBox(localizer.getString("setup/mixing/soundplayer/jlabel[@id='showPlayingInterruptConfirmation']/label"));
               showInterruptConfirmationBox.setSelected(preferences.isShowPlayerInterruptConfirmation());
               soundplayerPane.add(showInterruptConfirmationBox, "0,8,3,8");

		    		this.loadTracksOnlyIfStoppedBox = new LabeledCheckBox(localizer.getString("setup/mixing/soundplayer/jlabel[@id='loadTracksOnlyIfPlayerIsStopped']/label"));
		    		this.loadTracksOnlyIfStoppedBox.setSelected(preferences.sp_isLoadTracksOnlyIfPlayerIsStopped());
		    		soundplayerPane.add(loadTracksOnlyIfStoppedBox, "0,9,3,9");

		    		this.startPlayerOnDoubleClickBox = new LabeledCheckBox(localizer.getString("setup/mixing/soundplayer/jlabel[@id='startPlayerOnDoubleClick']/label"));
		    		this.startPlayerOnDoubleClickBox.setSelected(preferences.sp_isStartPlayerOnDoubleClick());
		    		soundplayerPane.add(startPlayerOnDoubleClickBox, "0,10,3,10");

               removePlayedFilesBox = new LabeledCheckBox(localizer.getString("setup/mixing/soundplayer/jlabel[@id='removePlayedFiles']/label"));
               removePlayedFilesBox.setSelected(preferences.isRemovePlayedFiles());
               soundplayerPane.add(removePlayedFilesBox, "0,11,3,11");

               // Unlike the boxes above, this one takes its text through localizer.localize on a
               // jcheckbox key instead of a label string.
               this.loadNextTrackBox = new LabeledCheckBox();
               localizer.localize(loadNextTrackBox,"setup/mixing/soundplayer/jcheckbox[@id='loadNextTrackWhenSongHasFinished']");
               loadNextTrackBox.setSelected(preferences.sp_isLoadNextTrackWhenSongHasFinished());
               soundplayerPane.add(loadNextTrackBox, "0,12,3,12");

               readFromCddbBox = new LabeledCheckBox(localizer.getString("setup/mixing/soundplayer/jlabel[@id='readFromCDDB']/label"));
               readFromCddbBox.setSelected(preferences.isReadFromCDDB());
               soundplayerPane.add(readFromCddbBox, "0,13,3,13");

               brakePlayersOnQuitBox = new LabeledCheckBox(localizer.getString("setup/mixing/soundplayer/jlabel[@id='brakePlayersOnQuit']/label"));
               brakePlayersOnQuitBox.setSelected(preferences.sp_isBrakePlayersOnQuit());
               soundplayerPane.add(brakePlayersOnQuitBox, "0,14,3,14");

               // Only the sound player pane is expanded explicitly. The automix and mixer panes
               // keep whatever collapsed state CollapsiblePanel starts with.
               dcontainer.addPane(soundplayerPane);

		    		CollapsiblePanel automixPane = new CollapsiblePanel(dcontainer);
		    		automixPane.setTitle(localizer.getString("setup/mixing/automix/jlabel[@id='automix']/label"));
		    		// The automix grid has six columns and four rows, and its two checkboxes span
		    		// columns 0 to 3 in rows 0 and 1.
		    		double[][] size2 = {{TableLayout.PREFERRED, 15, 55, 15, TableLayout.PREFERRED, TableLayout.FILL}, {TableLayout.PREFERRED, TableLayout.PREFERRED, TableLayout.PREFERRED, TableLayout.PREFERRED}};
		    		automixPane.setLayout(new TableLayout(size2));

		    		endlessLoopBox = new LabeledCheckBox();
		    		localizer.localize(endlessLoopBox, "setup/mixing/automix/jcheckbox[@id='endlessLoop']");
		    		endlessLoopBox.setSelected(preferences.isAutoMixEndlessLoop());
		    		automixPane.add(endlessLoopBox, "0,0,3,0");

		    		moveCrossfaderBox = new LabeledCheckBox();
		    		localizer.localize(moveCrossfaderBox, "setup/mixing/automix/jcheckbox[@id='moveCrossfaderAutomatically']");
		    		moveCrossfaderBox.setSelected(preferences.isMoveCrossfaderOnAutoMixStartStop());
		    		automixPane.add(moveCrossfaderBox, "0,1,3,1");

					// Created but never added to the pane.
					JPanel dummy = new JPanel();
					dummy.setOpaque(false);

		    		dcontainer.addPane(automixPane);

		    		CollapsiblePanel mixerPane = new CollapsiblePanel(dcontainer);
		    		mixerPane.setTitle(localizer.getString("setup/mixing/mixer/jlabel[@id='mixer']/label"));
		    		// A single fill column stacks four rows: the crossfader checkbox in row 0, the
		    		// volume normalization group in row 1, silence detection in row 2 and BPM
		    		// analysis in row 3.
		    		double[][] size3 = {{TableLayout.FILL}, {TableLayout.PREFERRED,TableLayout.PREFERRED, TableLayout.PREFERRED, TableLayout.PREFERRED}};
		    		mixerPane.setLayout(new TableLayout(size3));

		    		resetCrossfaderOnQuitBox = new LabeledCheckBox();
		    		localizer.localize(resetCrossfaderOnQuitBox, "setup/mixing/mixer/jcheckbox[@id='resetCrossfaderOnQuit']");
		    		resetCrossfaderOnQuitBox.setSelected(preferences.isResetCrossfaderOnQuit());
		    		mixerPane.add(resetCrossfaderOnQuitBox, "0,0");

		    		JPanel volumeNormalizationPanel = new JPanel();
		    		volumeNormalizationPanel.setOpaque(false);
		    		// This group has three columns (label, 55-pixel spinner, fill) and five rows.
		    		// The enable checkbox spans all columns in row 0 and the skip checkbox spans
		    		// columns 0 to 1 in row 1. Reference volume and the two gain offsets take rows
		    		// 2 to 4.
		    		double[][] sizeRG = {{TableLayout.PREFERRED, 55,TableLayout.FILL}, {TableLayout.PREFERRED, TableLayout.PREFERRED,TableLayout.PREFERRED,TableLayout.PREFERRED, TableLayout.PREFERRED}};
		    		volumeNormalizationPanel.setLayout(new TableLayout(sizeRG));
		    		volumeNormalizationPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder(
							localizer.getString("setup/mixing/mixer/jlabel[@id='volumeNormalization']/text")),
				       BorderFactory.createEmptyBorder(5, 5, 5, 5)));

		    		volumeNormalizationBox = new LabeledCheckBox();
		    		localizer.localize(volumeNormalizationBox, "setup/mixing/mixer/jcheckbox[@id='useVolumeNormalization']");
		    		volumeNormalizationBox.setSelected(preferences.isVolumeNormalization());
		    		// When isFeatureAvailable(3) is false, the checkbox is disabled, deselected
		    		// and given an edition note, and the titled group itself is disabled.
		    		if(!AudioPlayer.isFeatureAvailable(3)){
		    			this.volumeNormalizationBox.setEnabled(false);
		    			volumeNormalizationBox.setText(volumeNormalizationBox.getText() + " (only " + "SolvaTo Professional" + ")" );
						volumeNormalizationBox.setSelected(false);
						volumeNormalizationPanel.setEnabled(false);
		    		}
		    		volumeNormalizationPanel.add(volumeNormalizationBox, "0,0,2,0");


		    		skipNormalizedTracksBox = new LabeledCheckBox();
		    		localizer.localize(skipNormalizedTracksBox, "setup/mixing/mixer/jcheckbox[@id='skipNormalizedTracks']");
		    		skipNormalizedTracksBox.setSelected(preferences.isRGSkipAnalysedTracks());
		    		volumeNormalizationPanel.add(skipNormalizedTracksBox, "0,1,1,1");

		    		AntialiasedLabel referenceVolumeLabel = new AntialiasedLabel();
		    		localizer.localize(referenceVolumeLabel,"setup/mixing/mixer/jlabel[@id='refvolume']");
		    		volumeNormalizationPanel.add(referenceVolumeLabel,"0,2");
		    		// These three models pass null for both bounds-position arguments, unlike the
		    		// pitch models. Their steps are 0.5 for the reference volume and 0.1 for each
		    		// gain offset.
		    		soundPlayerSpinnerModel = new RangeSpinnerModel(preferences.getRGReferenceVolume(), null,null, 0.5);
		    		this.referenceVolumeSpinner = new AntialiasedSpinner();
		    		this.referenceVolumeSpinner.setModel(soundPlayerSpinnerModel);
		    		this.referenceVolumeSpinner.setValue(preferences.getRGReferenceVolume());
		    		volumeNormalizationPanel.add(referenceVolumeSpinner, "1,2");

		    		AntialiasedLabel label = new AntialiasedLabel();
		    		localizer.localize(label,"setup/mixing/mixer/jlabel[@id='gainOffset']");
		    		volumeNormalizationPanel.add(label,"0,3");
		    		soundPlayerSpinnerModel = new RangeSpinnerModel(preferences.getGainOffsetWithRG(), null,null, 0.1);
		    		this.gainOffsetWithRgSpinner = new AntialiasedSpinner();
		    		this.gainOffsetWithRgSpinner.setModel(soundPlayerSpinnerModel);
		    		this.gainOffsetWithRgSpinner.setValue(preferences.getGainOffsetWithRG());
		    		volumeNormalizationPanel.add(gainOffsetWithRgSpinner, "1,3");

		    		label = new AntialiasedLabel();
		    		localizer.localize(label,"setup/mixing/mixer/jlabel[@id='gainOffsetWithoutRG']");
		    		volumeNormalizationPanel.add(label,"0,4");
		    		soundPlayerSpinnerModel = new RangeSpinnerModel(preferences.getGainOffsetWithoutRG(), null,null, 0.1);
		    		this.gainOffsetWithoutRgSpinner = new AntialiasedSpinner();
		    		this.gainOffsetWithoutRgSpinner.setModel(soundPlayerSpinnerModel);
		    		this.gainOffsetWithoutRgSpinner.setValue(preferences.getGainOffsetWithoutRG());
		    		volumeNormalizationPanel.add(gainOffsetWithoutRgSpinner, "1,4");

		    		// The same feature check is repeated here because the reference volume label,
		    		// its spinner and the skip box did not exist at the first check. Only those
		    		// three controls are disabled by it.
		    		if(!AudioPlayer.isFeatureAvailable(3)){
		    			referenceVolumeLabel.setEnabled(false);
		    			referenceVolumeSpinner.setEnabled(false);
		    			skipNormalizedTracksBox.setEnabled(false);
		    		}

		    		mixerPane.add(volumeNormalizationPanel,"0,1");


					JPanel silencePanel = new JPanel();
		    		silencePanel.setOpaque(false);
		    		// This grid has the same three-column shape as the volume group but only two
		    		// rows, and it adds a 5-pixel horizontal gap between columns.
		    		double[][] sizeSilence = {{TableLayout.PREFERRED, 55,TableLayout.FILL}, {TableLayout.PREFERRED,TableLayout.PREFERRED}};
		    		TableLayout tableLayout = new TableLayout(sizeSilence);
		    		tableLayout.setHGap(5);
		    		silencePanel.setLayout(tableLayout);
		    		String headline = localizer.getString("setup/mixing/mixer/jlabel[@id='silenceDetection']/text");
		    		// The edition note is added to the border title instead of to the checkbox
		    		// text, and the headline variable is reused for the BPM group below.
		    		if(!AudioPlayer.isFeatureAvailable(20)) headline = headline.concat(" (only SolvaTo Professional)");
		    		silencePanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder(
							headline),
				       BorderFactory.createEmptyBorder(5, 5, 5, 5)));
		    		useSilenceDetectionBox = new LabeledCheckBox();
		    		localizer.localize(useSilenceDetectionBox, "setup/mixing/mixer/jcheckbox[@id='useSilenceDetection']");
		    		useSilenceDetectionBox.setSelected(preferences.audio_isUseSilenceDetection());
		    		if(!AudioPlayer.isFeatureAvailable(20)){
		    			useSilenceDetectionBox.setEnabled(false);
		    			useSilenceDetectionBox.setSelected(false);
		    			silencePanel.setEnabled(false);
		    		}
		    		silencePanel.add(useSilenceDetectionBox, "0,0,2,0");

					mixerPane.add(silencePanel,"0,2");


					// The BPM group holds the skip checkbox across row 0, then the mode label and
					// the preset list side by side in row 1.
					JPanel bpmPanel = new JPanel();
		    		bpmPanel.setOpaque(false);
		    		double[][] sizeBpm= {{TableLayout.PREFERRED, TableLayout.PREFERRED, TableLayout.FILL}, {TableLayout.PREFERRED,TableLayout.PREFERRED}};
		    		TableLayout tableLayout2 = new TableLayout(sizeBpm);
		    		bpmPanel.setLayout(tableLayout2);
		    		headline = localizer.getString("setup/mixing/mixer/jlabel[@id='bpmAnalysisHeadline']/text");
		    		if(!AudioPlayer.isFeatureAvailable(20)) headline = headline.concat(" (only SolvaTo Professional)");
		    		bpmPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder(
							headline),
				       BorderFactory.createEmptyBorder(5, 5, 5, 5)));
		    		this.skipBpmAnalysedBox = new LabeledCheckBox(localizer.getString("setup/mixing/mixer/jcheckbox[@id='skipFilesWithBPMOnBPMCalculation']/label"));
		    		this.skipBpmAnalysedBox.setSelected(preferences.mixer_isBPMCalculationSkipAnalysedTracks());
		    		// The skip box and this group are gated by the same isFeatureAvailable(20)
		    		// check as silence detection.
		    		if(!AudioPlayer.isFeatureAvailable(20)) {
		    			skipBpmAnalysedBox.setEnabled(false);
		    			bpmPanel.setEnabled(false);
		    		}
		    		bpmPanel.add(skipBpmAnalysedBox, "0,0,2,0");


		    		label = new AntialiasedLabel();
		    		localizer.localize(label, "setup/mixing/mixer/jlabel[@id='bpmAnalysisMode']");
		    		bpmPanel.add(label, "0,1");

		    		// The list is filled from AudioPlayer.getPresetList, and nothing is selected
		    		// here. The updateControls call at the end of this method picks the stored
		    		// precision.
		    		bpmPrecisionCombo = new AntialiasedList(AudioPlayer.getPresetList());
		    		bpmPanel.add(bpmPrecisionCombo, "1,1");
		    		if(!AudioPlayer.isFeatureAvailable(20)) {
		    			bpmPrecisionCombo.setEnabled(false);
		    		}
		    		mixerPane.add(bpmPanel,"0,3");

		    		dcontainer.addPane(mixerPane);

		        this.add(dcontainer,BorderLayout.CENTER);

		    		// This final sync both refreshes the values and chooses the BPM precision
		    		// entry, which nothing earlier in this method does.
		    		updateControls();

	}

	@Override
	public final void saveSettings()
	{
		// Checkbox states are copied straight across to the preferences without any validation.
		preferences.setShowPlayerInterruptConfirmation(showInterruptConfirmationBox.isSelected());
		preferences.setRemovePlayedFiles(removePlayedFilesBox.isSelected());
		preferences.sp_setLoadNextTrackWhenSongHasFinished(loadNextTrackBox.isSelected());
		preferences.setResetCrossfaderOnQuit(resetCrossfaderOnQuitBox.isSelected());
		preferences.setReadFromCDDB(readFromCddbBox.isSelected());
		preferences.setResetEQOnLoad(resetEqOnLoadBox.isSelected());
		preferences.setResetPitchOnLoad(resetPitchOnLoadBox.isSelected());
		preferences.setAutoMixEndlessLoop(endlessLoopBox.isSelected());
		preferences.setMoveCrossfaderOnAutoMix(moveCrossfaderBox.isSelected());
		preferences.setSoundPlayerSongFinishWarningEnabled(songFinishWarningBox.isSelected());
		preferences.sp_setBrakePlayersOnQuit(brakePlayersOnQuitBox.isSelected());
		preferences.sp_setStartPlayerOnDoubleClick(startPlayerOnDoubleClickBox.isSelected());
		preferences.sp_setLoadTracksOnlyIfPlayerIsStopped(loadTracksOnlyIfStoppedBox.isSelected());
		// Each numeric spinner is saved in its own try block. A value that cannot be read only
		// skips that one preference and is logged, while the remaining settings are still written.
		try{
			preferences.setGainOffsetWithRG(gainOffsetWithRgSpinner.getDoubleValue());
		} catch(Exception e ){
			logger.log(Level.INFO, "",e);
		}
		try{
			preferences.setGainOffsetWithoutRG(gainOffsetWithoutRgSpinner.getDoubleValue());
		} catch(Exception e ){
			logger.log(Level.INFO, "",e);
		}
		try{
			preferences.setRGReferenceVolume(referenceVolumeSpinner.getDoubleValue());
		} catch(Exception e ){
			logger.log(Level.INFO, "",e);
		}
		preferences.setVolumeNormalization(volumeNormalizationBox.isSelected());
		preferences.setRGSkipAnalysedTracks(skipNormalizedTracksBox.isSelected());
		try{
			// The frame search length is read as an int, and a failure logs the spinner's raw
			// value.
			preferences.setFrameSearchLength(frameSearchLengthSpinner.getIntValue());
		} catch(Exception e ){
			logger.info("This is no number for framesearch-length = " + frameSearchLengthSpinner.getValue());
		}
		try{
			preferences.setPitchRange(pitchRangeSpinner.getIntValue());
		} catch(Exception e ){
			e.printStackTrace();
		}
		try{
			preferences.setPitchMinorIncrement(pitchMinorIncrementSpinner.getDoubleValue());
		} catch(Exception e ){
			logger.info("pitch minorincrement is no number ");
		}
		try{
			preferences.setPitchMajorIncrement(pitchMajorIncrementSpinner.getDoubleValue());
		} catch(Exception e ){
			logger.info("pitch majorincrement is no number ");
		}
		// Here getIntValue yields an Integer, and null means the spinner holds no number. In that
		// case the stored warning time is left unchanged and a message is logged.
		Integer songFinishWarningTime = songFinishWarningSpinner.getIntValue();
		if (songFinishWarningTime != null)
		{
			preferences.setSoundPlayerSongFinishWarningTime(songFinishWarningTime);
		} else {
			logger.info("This is no number as SongFinishWarningTime");
		}
		preferences.audio_setUseSilenceDetection(useSilenceDetectionBox.isSelected());
		preferences.mixer_setBPMCalculationSkipAnalysedTracks(skipBpmAnalysedBox.isSelected());
		// The selected entry is cast to AnalysisPrecision and its int value is stored.
		// updateControls later maps that int back to a list entry.
		AnalysisPrecision ap = (AnalysisPrecision)bpmPrecisionCombo.getSelectedItem();
		preferences.mixer_setBPMAnalysisPrecision(ap.value);

	}

	@Override
	public final void cancelSettings()
	{
		// Cancelling reloads the controls from the preferences, which undoes every edit since the
		// last save.
		updateControls();
	}

	public final void updateControls()
	{
		// Reselecting songFinishWarningBox here fires SongFinishWarningListener whenever its state
		// actually changes, which brings the spinner's enabled state back in line.
		frameSearchLengthSpinner.setValue(preferences.getFrameSearchLength());;
		pitchRangeSpinner.setValue(preferences.getPitchRange());
		pitchMinorIncrementSpinner.setValue(preferences.getPitchMinorIncrement());
		pitchMajorIncrementSpinner.setValue(preferences.getPitchMajorIncrement());
		resetEqOnLoadBox.setSelected(preferences.isResetEQOnLoad());
		resetPitchOnLoadBox.setSelected(preferences.isResetPitchOnLoad());
		songFinishWarningBox.setSelected(preferences.isSoundPlayerSongFinishWarningEnabled());
		songFinishWarningSpinner.setValue(preferences.getSoundPlayerSongFinishWarningTime());
		showInterruptConfirmationBox.setSelected(preferences.isShowPlayerInterruptConfirmation());
		startPlayerOnDoubleClickBox.setSelected(preferences.sp_isStartPlayerOnDoubleClick());
		loadTracksOnlyIfStoppedBox.setSelected(preferences.sp_isLoadTracksOnlyIfPlayerIsStopped());
		loadNextTrackBox.setSelected(preferences.sp_isLoadNextTrackWhenSongHasFinished());
		removePlayedFilesBox.setSelected(preferences.isRemovePlayedFiles());
		readFromCddbBox.setSelected(preferences.isReadFromCDDB());
		brakePlayersOnQuitBox.setSelected(preferences.sp_isBrakePlayersOnQuit());
		endlessLoopBox.setSelected(preferences.isAutoMixEndlessLoop());
		moveCrossfaderBox.setSelected(preferences.isMoveCrossfaderOnAutoMixStartStop());
		volumeNormalizationBox.setSelected(preferences.isVolumeNormalization());
		gainOffsetWithRgSpinner.setValue(preferences.getGainOffsetWithRG());;
		gainOffsetWithoutRgSpinner.setValue(preferences.getGainOffsetWithoutRG());
		referenceVolumeSpinner.setValue(preferences.getRGReferenceVolume());
		skipNormalizedTracksBox.setSelected(preferences.isRGSkipAnalysedTracks());
		useSilenceDetectionBox.setSelected(preferences.audio_isUseSilenceDetection());
		skipBpmAnalysedBox.setSelected(preferences.mixer_isBPMCalculationSkipAnalysedTracks());
		// The model is scanned in order, and the first preset whose value equals the stored int is
		// selected. If nothing matches, HIGH is used. For example, a stored number that no preset
		// carries shows HIGH, and the next save writes HIGH's value.
		int precision = preferences.mixer_getBPMAnalysisPrecision();
		ComboBoxModel cm = bpmPrecisionCombo.getModel();
		AnalysisPrecision ap = AnalysisPrecision.HIGH;
		for (int i = 0; i < cm.getSize(); i++)
		{
			AnalysisPrecision item = (AnalysisPrecision)cm.getElementAt(i);
			if(item.value == precision){
				ap = item;
				break;
			}
		}
		bpmPrecisionCombo.setSelectedItem(ap);
	}

	/**
	 * Only the fading-duration key and the three pitch keys are handled. Events for any other key
	 * fall through with no effect.
	 */
	public final void preferenceChange(PreferenceChangeEvent event)
	{
		String key = event.getKey();
		AppContext appContext;
		double defaultFadingDuration;

		// A new fading duration is read back as a double and pushed into the fading panel held by
		// the app context's mid section.
		if(key.equals("mixer.fading_duration"))
		{
			appContext = AppContext.getInstance();
		    FadingCardPanel d = appContext.midSection;
		    defaultFadingDuration=preferences.getFadingDurationDouble();
			d.fadingPanel.setDuration(defaultFadingDuration);
		}
		// Any of the three pitch keys reloads the shared pitch dialog and refreshes all three
		// pitch spinners, so pitch values changed elsewhere appear on this page without reopening
		// it.
		if(key.equals("audio.pitch_range") || key.equals("audio.pitch_majorincrement") || key.equals("audio.pitch_minorincrement"))
		{
			PitchConfigDialog pct = PitchConfigDialog.getInstance(-1);
			pct.loadValues();

			pitchRangeSpinner.setValue(preferences.getPitchRange());
			pitchMajorIncrementSpinner.setValue(preferences.getPitchMajorIncrement());
			pitchMinorIncrementSpinner.setValue(preferences.getPitchMinorIncrement());
		}

	}
}
