/*
 * Builds the audio setup page: a sound-card section for choosing the sound system and the card for
 * each of two players, their monitors, the sampler and the preview player, plus a collapsible
 * engine section with four buffer sliders. The constructor starts the loading task, and once it
 * reports done reloadSoundcards fills the card lists and records the stored indices as baselines.
 * saveSettings writes slider values straight to SystemPreferences, but rewrites a card choice only
 * when its index differs from its baseline, then re-applies the players and reloads. Any slider
 * change sets restartRequired, which setVisible clears and saveSettings turns into a restart
 * prompt.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import info.clearthought.layout.TableLayout;

import java.awt.BorderLayout;
import java.awt.Color;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import model.PlayerNative;

public final class AudioSettingsPanel extends SetupPanelBase implements ChangeListener {

    /**
     * Package-private so the separate slider listener classes can read and change them directly;
     * each holds a value that saveSettings writes to preferences.
     */
    RangedSlider bufferSizeSlider;
    RangedSlider streamBufferSizeSlider;
    RangedSlider dspBufferSizeSlider;
    RangedSlider dspBufferCountSlider;
    private JComboBox mainPlayerSoundcard1, mainPlayerSoundcard2, monitorSoundcard1, monitorSoundcard2;
    private AntialiasedList previewPlayerSoundcard;

    private Localizer translator;
    /**
     * Shared with the reset listeners, which read the default values from it.
     */
    SystemPreferences preferences;

    /**
     * Card indices read from preferences in reloadSoundcards; saveSettings compares the current
     * selections against them to decide which card settings to write.
     */
    private int mainPlayerIndex1, mainPlayerIndex2, monitorIndex1, monitorIndex2;
    AntialiasedLabel bufferSizeLabel, dspBufferSizeLabel, streamBufferSizeLabel, dspBufferCountLabel;
    private AntialiasedList soundSystemBox;
    /**
     * Set by any slider change through stateChanged, cleared on every setVisible call, and checked
     * at the end of saveSettings to decide whether the restart dialog appears.
     */
    boolean restartRequired = false;

    private AntialiasedList samplePlayerSoundcard;
    private int samplePlayerIndex;
    /**
     * Starts at -1, the index an empty combo box reports, until reloadSoundcards replaces it with
     * the stored preference.
     */
    private int previewPlayerIndex = -1;
    
    private CollapsiblePanel soundcardsSection;
    private CollapsiblePanel audioEngineSection;

    public AudioSettingsPanel() {
        this.translator = Localizer.getInstance();
        this.preferences = SystemPreferences.getInstance();
        // The card lists stay empty until this listener calls reloadSoundcards, which it does once
        // the task returned by startLoading reports done.
        startLoading().addPropertyChangeListener(new AudioSettingsRefreshListener(this));
    }

    @Override
    public final void hideSettings() {
    }

    // -------------------------------------------------------------------------
    @Override
    protected final void loadContent() {
        this.setLayout(new BorderLayout());
        
        TaskPaneGroup g = new TaskPaneGroup();
        
        soundcardsSection = new CollapsiblePanel(g);
        soundcardsSection.setCollapsed(false);
        soundcardsSection.setTitle(translator.getString("setup/audio/jlabel[@id='soundcards']/label").toUpperCase());
        
        // soundcards
        final double[][] epEmbedded =
        { { TableLayout.PREFERRED, 15, TableLayout.FILL }, { TableLayout.PREFERRED, 15, TableLayout.PREFERRED, TableLayout.PREFERRED, 15, TableLayout.PREFERRED, TableLayout.PREFERRED, 15, TableLayout.PREFERRED, TableLayout.PREFERRED, TableLayout.PREFERRED} };

        // Three columns: labels, a 15-pixel gap, then controls that fill the width. Rows 1, 4 and
        // 7 are 15-pixel spacers, so the widgets land in rows 0, 2, 3, 5, 6, 8 and 9, and the
        // optional ASIO link in row 10.
        soundcardsSection.setLayout(new TableLayout(epEmbedded));
        
        AntialiasedLabel soundSystemLabel = new AntialiasedLabel();
        translator.localize(soundSystemLabel, "setup/audio/jlabel[@id='sound_system']");
        soundcardsSection.add(soundSystemLabel, "0,0");
        
        // The options depend on the OS and engine features; reloadSoundcards later selects the one
        // whose id matches the stored preference.
        SoundSystemOption[] soundSystems = SoundSystemOption.availableSoundSystems();
        soundSystemBox = new AntialiasedList(soundSystems);
        soundcardsSection.add(soundSystemBox, "2,0");
        
        JLabel mainPlayerLabel1 = new AntialiasedLabel();
        translator.localize(mainPlayerLabel1, "setup/audio/jlabel[@id='player']");
        // Both player rows use the same localized key, so a suffix of 1 or 2 tells them apart; the
        // monitor rows follow the same pattern.
        mainPlayerLabel1.setText(mainPlayerLabel1.getText() + " 1");
        soundcardsSection.add(mainPlayerLabel1, "0,2");
        
        mainPlayerSoundcard1 = new AntialiasedList();
        soundcardsSection.add(mainPlayerSoundcard1, "2,2");

        JLabel monitorLabel1 = new AntialiasedLabel();
        translator.localize(monitorLabel1, "setup/audio/jlabel[@id='monitor']");
        monitorLabel1.setText(monitorLabel1.getText() + " 1");
        soundcardsSection.add(monitorLabel1, "0,3");
        
        monitorSoundcard1 = new AntialiasedList();
        soundcardsSection.add(monitorSoundcard1, "2,3");
        
        JLabel mainPlayerLabel2 = new AntialiasedLabel();
        translator.localize(mainPlayerLabel2, "setup/audio/jlabel[@id='player']");
        mainPlayerLabel2.setText(mainPlayerLabel2.getText() + " 2");
        soundcardsSection.add(mainPlayerLabel2, "0,5");
        
        mainPlayerSoundcard2 = new AntialiasedList();
        soundcardsSection.add(mainPlayerSoundcard2, "2,5");

        JLabel monitorLabel2 = new AntialiasedLabel();
        translator.localize(monitorLabel2, "setup/audio/jlabel[@id='monitor']");
        monitorLabel2.setText(monitorLabel2.getText() + " 2");
        soundcardsSection.add(monitorLabel2, "0,6");
        
        monitorSoundcard2 = new AntialiasedList();
        soundcardsSection.add(monitorSoundcard2, "2,6");

        JLabel samplePlayerLabel = new AntialiasedLabel();
        translator.localize(samplePlayerLabel, "setup/audio/jlabel[@id='sampler']");
        soundcardsSection.add(samplePlayerLabel, "0,8");
        samplePlayerSoundcard = new AntialiasedList();
        soundcardsSection.add(samplePlayerSoundcard, "2,8");
        // Disabled lists are still filled and preselected by reloadSoundcards, and saveSettings
        // still compares their index.
        if (!AudioPlayer.isFeatureAvailable(19)) {
            samplePlayerSoundcard.setEnabled(false);
        }
        
        JLabel previewPlayerLabel = new AntialiasedLabel();
        translator.localize(previewPlayerLabel, "setup/audio/jlabel[@id='previewplayer']");
        soundcardsSection.add(previewPlayerLabel, "0,9");
        previewPlayerSoundcard = new AntialiasedList();
        if (AudioPlayer.isFeatureAvailable(6)) {
            previewPlayerSoundcard.setEnabled(false);
        }
        soundcardsSection.add(previewPlayerSoundcard, "2,9");
        

        // -- ASIO Panel button
        if (PlayerNative.GetSoundcards().contains("ASIO")
        && AudioPlayer.isFeatureAvailable(18)) {
            // The link only appears when the engine's card list contains ASIO and feature 18 is
            // available.
            UnderlinedLabel asioItem = new UnderlinedLabel();
            asioItem.setBorder(BorderFactory.createEmptyBorder(10, 0, 0, 0));
            asioItem.addMouseListener(new AsioPanelClickListener(this));
            asioItem.setText(translator.getString("setup/audio/jbutton[@id='show_asiocontrolpanel']/text"));
            soundcardsSection.add(asioItem, "2,10");
        }
        
        g.addPane(soundcardsSection);

        // audio engine
        audioEngineSection = new CollapsiblePanel(g);
        audioEngineSection.setTitle(translator.getString("setup/audio/jlabel[@id='audioengine']/label").toUpperCase());
        // Twelve rows: label and slider pairs in rows 0-1, 3-4, 6-7 and 9-10, 15-pixel spacers
        // between them and a 35-pixel bottom margin. Constraints such as 0,0,2,0 span one row from
        // column 0 to column 2.
        final double[][] apu = { { TableLayout.PREFERRED, 15, TableLayout.FILL },
                { TableLayout.PREFERRED, TableLayout.PREFERRED, 15, TableLayout.PREFERRED, TableLayout.PREFERRED, 15, TableLayout.PREFERRED, TableLayout.PREFERRED, 15, TableLayout.PREFERRED, TableLayout.PREFERRED, 35 } };

        audioEngineSection.setLayout(new TableLayout(apu));

        bufferSizeLabel = new AntialiasedLabel();
        translator.localize(bufferSizeLabel, "setup/audio/jlabel[@id='buffer_size']");
        // The getters called with true supply the figure shown as the default; the plain getters
        // below supply the stored value.
        bufferSizeLabel.setText(bufferSizeLabel.getText() + " (default: " + preferences.getAudioBufferSize(true) + " MB)");
        
        audioEngineSection.add(bufferSizeLabel, "0,0,2,0");

        bufferSizeSlider = new RangedSlider(JSlider.HORIZONTAL);
        bufferSizeSlider.setMinimum(1);
        bufferSizeSlider.setMaximum(30);
        // The stored value is applied before any change listener is added, so filling the slider
        // does not set restartRequired.
        bufferSizeSlider.setValue(SystemPreferences.getInstance().getAudioBufferSize());
        bufferSizeSlider.setSize(150, 50);
        bufferSizeSlider.setLocation(50, 80);
        bufferSizeSlider.setBackground(new Color(209,215,218));

        // With snap to ticks and a minor spacing of 1, the slider stops on each whole number from
        // 1 to 30.
        bufferSizeSlider.setSnapToTicks(true);
        bufferSizeSlider.setPaintTicks(true);
        bufferSizeSlider.setPaintTrack(true);
        bufferSizeSlider.setPaintLabels(true);

        bufferSizeSlider.setMinorTickSpacing(1);
        bufferSizeSlider.setMajorTickSpacing(5);

        // The prefix is captured after the default note is appended, so the label listener can
        // rebuild the full text as prefix, colon and value on each change.
        final String bufferSizeLabelName = bufferSizeLabel.getText();
        bufferSizeLabel.setText(bufferSizeLabelName + ": " + bufferSizeSlider.getValue());

        // slider events
        bufferSizeSlider.addChangeListener(this);

        bufferSizeSlider.addMouseWheelListener(new DeckAWheelListener(this));

        bufferSizeSlider.addMouseListener(new DeckAResetListener(this));

        bufferSizeSlider.addChangeListener(new DeckALabelListener(this, bufferSizeLabelName));

        audioEngineSection.add(bufferSizeSlider, "0,1,2,1");

        streamBufferSizeLabel = new AntialiasedLabel();
        translator.localize(streamBufferSizeLabel, "setup/audio/jlabel[@id='stream_buffer_size']");
        streamBufferSizeLabel.setText(streamBufferSizeLabel.getText() + " (default: " + preferences.getAudioStreamBufferSize(true) + ")");

        audioEngineSection.add(streamBufferSizeLabel, "0,3,2,3");

        streamBufferSizeSlider = new RangedSlider(JSlider.HORIZONTAL);
        // Snapping to the 256 minor spacing, counted from the minimum, gives 29 stops: 1024, 1280
        // and so on up to 8192. Tick labels stay off for this slider.
        streamBufferSizeSlider.setMinimum(1024);
        streamBufferSizeSlider.setMaximum(8192);
        streamBufferSizeSlider.setValue(SystemPreferences.getInstance().getAudioStreamBufferSize());
        streamBufferSizeSlider.setBackground(new Color(209,215,218));

        streamBufferSizeSlider.setSnapToTicks(true);
        streamBufferSizeSlider.setPaintTicks(true);
        streamBufferSizeSlider.setPaintTrack(true);
        streamBufferSizeSlider.setPaintLabels(false);

        streamBufferSizeSlider.setMinorTickSpacing(256);
        streamBufferSizeSlider.setMajorTickSpacing(1024);

        String streamBufferSizeLabelName = streamBufferSizeLabel.getText();
        streamBufferSizeLabel.setText(streamBufferSizeLabelName + ": " + streamBufferSizeSlider.getValue());

        streamBufferSizeSlider.addMouseWheelListener(new DeckBWheelListener(this));

        streamBufferSizeSlider.addMouseListener(new DeckBResetListener(this));

        streamBufferSizeSlider.addChangeListener(this);
        streamBufferSizeSlider.addChangeListener(new DeckBLabelListener(this, streamBufferSizeLabelName));

        audioEngineSection.add(streamBufferSizeSlider, "0,4,2,4");

        dspBufferSizeLabel = new AntialiasedLabel();
        translator.localize(dspBufferSizeLabel, "setup/audio/jlabel[@id='dsp_buffer_size']");
        dspBufferSizeLabel.setText(dspBufferSizeLabel.getText() + " (default: " + preferences.getAudioDSPBufferSize(true) + ")");
        
        audioEngineSection.add(dspBufferSizeLabel, "0,6,2,6");

        dspBufferSizeSlider = new RangedSlider(JSlider.HORIZONTAL);
        // A minor spacing of 128 from 512 gives 13 stops: 512, 640 and so on up to 2048.
        dspBufferSizeSlider.setMinimum(512);
        dspBufferSizeSlider.setMaximum(2048);
        dspBufferSizeSlider.setValue(SystemPreferences.getInstance().getAudioDSPBufferSize());
        dspBufferSizeSlider.setBackground(new Color(209,215,218));

        dspBufferSizeSlider.setSnapToTicks(true);
        dspBufferSizeSlider.setPaintTicks(true);
        dspBufferSizeSlider.setPaintTrack(true);
        dspBufferSizeSlider.setPaintLabels(true);

        dspBufferSizeSlider.setMinorTickSpacing(128);
        dspBufferSizeSlider.setMajorTickSpacing(512);

        final String dspBufferSizeLabelName = dspBufferSizeLabel.getText();
        dspBufferSizeLabel.setText(dspBufferSizeLabelName + ": " + dspBufferSizeSlider.getValue());

        dspBufferSizeSlider.addMouseWheelListener(new DeckCWheelListener(this));

        dspBufferSizeSlider.addMouseListener(new DeckCResetListener(this));

        dspBufferSizeSlider.addChangeListener(this);
        dspBufferSizeSlider.addChangeListener(new DspBufferSizeLabelListener(this, dspBufferSizeLabelName));

        audioEngineSection.add(dspBufferSizeSlider, "0,7,2,7");

        dspBufferCountLabel = new AntialiasedLabel();
        translator.localize(dspBufferCountLabel, "setup/audio/jlabel[@id='dsp_buffer_count']");
        dspBufferCountLabel.setText(dspBufferCountLabel.getText() + " (default: " + preferences.getAudioDSPBufferCount(true) + ")");

        audioEngineSection.add(dspBufferCountLabel, "0,9,2,9");

        dspBufferCountSlider = new RangedSlider(JSlider.HORIZONTAL);
        // Counts run from 2 to 16 in steps of 1, with major ticks and labels every 4 from the
        // minimum: 2, 6, 10 and 14.
        dspBufferCountSlider.setMinimum(2);
        dspBufferCountSlider.setMaximum(16);
        dspBufferCountSlider.setValue(SystemPreferences.getInstance().getAudioDSPBufferCount());
        dspBufferCountSlider.setBackground(new Color(209,215,218));

        dspBufferCountSlider.setSnapToTicks(true);
        dspBufferCountSlider.setPaintTicks(true);
        dspBufferCountSlider.setPaintTrack(true);
        dspBufferCountSlider.setPaintLabels(true);

        dspBufferCountSlider.setMinorTickSpacing(1);
        dspBufferCountSlider.setMajorTickSpacing(4);

        String dspBufferCountLabelName = dspBufferCountLabel.getText();
        dspBufferCountLabel.setText(dspBufferCountLabelName + ": " + dspBufferCountSlider.getValue());

        // slider events
        dspBufferCountSlider.addMouseWheelListener(new DspBufferCountWheelListener(this));

        dspBufferCountSlider.addMouseListener(new DspBufferCountResetListener(this));

        dspBufferCountSlider.addChangeListener(this);
        dspBufferCountSlider.addChangeListener(new DspBufferCountLabelListener(this, dspBufferCountLabelName));

        audioEngineSection.add(dspBufferCountSlider, "0,10,2,10");
        
        g.addPane(audioEngineSection);
        
        // The engine section opens expanded only if it was expanded at the last save, since
        // saveSettings stores the opposite of isCollapsed.
        audioEngineSection.setCollapsed(!SystemPreferences.getInstance().isShowAudioEngineParams());
        
        this.add(g, BorderLayout.CENTER);
    }

    // -------------------------------------------------------------------------
    @Override
    public final void saveSettings() {
        // Slider values are written on every save, whether or not they changed; only
        // restartRequired records that a change happened.
        preferences.setAudioBufferSize(bufferSizeSlider.getValue());
        preferences.setAudioStreamBufferSize(streamBufferSizeSlider.getValue());
        preferences.setAudioDSPBufferSize(dspBufferSizeSlider.getValue());
        preferences.setAudioDSPBufferCount(dspBufferCountSlider.getValue());
        preferences.setShowAudioEngineParams(!audioEngineSection.isCollapsed());

        // The option's id is stored rather than its list position, because the list contents vary
        // by OS and features; reloadSoundcards maps the id back to a position.
        SoundSystemOption soundsystem = (SoundSystemOption) soundSystemBox.getSelectedItem();
        preferences.setAudioSoundSystem(soundsystem.id);

        // A player's main and monitor cards are written together when either differs from its
        // baseline. Example: baselines 0 and 1, selections 0 and 2, so player 1 is written with 0
        // and 2.
        boolean players_changed = false;
        if ((mainPlayerSoundcard1.getSelectedIndex() != mainPlayerIndex1)
                || (monitorSoundcard1.getSelectedIndex() != monitorIndex1)) {
            preferences.setPlayerSoundcards(1,
                mainPlayerSoundcard1.getSelectedIndex(), monitorSoundcard1.getSelectedIndex());
            players_changed = true;
        }
        if ((mainPlayerSoundcard2.getSelectedIndex() != mainPlayerIndex2)
                || (monitorSoundcard2.getSelectedIndex() != monitorIndex2)) {
            preferences.setPlayerSoundcards(2,
                mainPlayerSoundcard2.getSelectedIndex(), monitorSoundcard2.getSelectedIndex());
            players_changed = true;
        }
        if (samplePlayerSoundcard.getSelectedIndex() != samplePlayerIndex) {
            preferences.setSamplePlayerSoundcard(samplePlayerSoundcard.getSelectedIndex());
            players_changed = true;
        }
        if (previewPlayerSoundcard.getSelectedIndex() != previewPlayerIndex) {
            preferences.setPreviewPlayerSoundcard(previewPlayerSoundcard.getSelectedIndex());
            // The list is re-selected from the value now stored, which selectIndex maps to 0 if it
            // lies past the end.
            this.selectIndex(previewPlayerSoundcard, preferences.getPreviewPlayerSoundcard());
            players_changed = true;
        }
        ArrayList<Player> players = ModelFactory.getInstance().getPlayers();
        if (players_changed) {
            for (Iterator<Player> i = players.iterator(); i.hasNext();) {
                Player p = i.next();

                // invokeLater later runs each DeferredTaskRunner on the event thread, one per
                // player; wrapping it in a Thread object does not start a new thread.
                SwingUtilities.invokeLater(new Thread(new DeferredTaskRunner(this, p)));
            }
            AudioPlayer.setupSampler(preferences.getSamplePlayerSoundcard());
            // Reloading refreshes the card lists and resets every baseline to the stored indices,
            // so an immediate second save writes no card changes.
            reloadSoundcards();
        }

        if (restartRequired) {
            String dlg_title = translator.getString("setup/dialogs/dialog[@id='restart_um']/title");
            String dlg_text = translator.getString("setup/dialogs/dialog[@id='restart_um']/message");
            // The prompt comes after every setting has been written; restartRequired stays set
            // until the next setVisible call.
            MessageDialogs.showConfirmOption(this.getParent(), dlg_text, dlg_title);
        }
    }

    // -------------------------------------------------------------------------
    @Override
    public final void cancelSettings() {

    }

    // -------------------------------------------------------------------------
    private static void selectIndex(final JComboBox combo, final int index) {
        // An index below the item count is selected as given, so -1 clears the selection; a larger
        // index falls back to the first item; an empty list is left alone. Example: with 3 items,
        // index 5 selects 0.
        int items = combo.getItemCount();
        if (index < items) {
            combo.setSelectedIndex(index);
        } else if (items > 0) {
            combo.setSelectedIndex(0);
        }
    }

    /**
     * Card names come from the first player in the model, so at least one player must exist when
     * this runs.
     */
    void reloadSoundcards() {
        // get sound cards
        String[] sound_cards = ((Player) ModelFactory.getInstance().getPlayers().get(0)).getSoundcards();
        // get combo index item for selected sound system
        int soundSystem = preferences.getAudioSoundSystem();
        // Finds the position of the stored sound-system id among the current options, keeping 0 if
        // none matches. Example: Windows without feature 18 lists only DirectX with id 1, so a
        // stored id of 0 selects position 0.
        int selectedIndex = 0;
        int iterator = 0;
        for (SoundSystemOption item : SoundSystemOption.availableSoundSystems()) {
            if (item.id == soundSystem) {
                selectedIndex = iterator;
                break;
            }
            ++iterator;
        }

        // preselect selected sound system
        selectIndex(soundSystemBox, selectedIndex);
        // Added after the preselection, so selecting the stored system in code does not reach this
        // listener.
        soundSystemBox.addItemListener(new CheckStateListener(this));

        // set sound card models
        mainPlayerSoundcard1.setModel(new SoundcardModel(sound_cards));
        monitorSoundcard1.setModel(new SoundcardModel(sound_cards));
        mainPlayerSoundcard2.setModel(new SoundcardModel(sound_cards));
        monitorSoundcard2.setModel(new SoundcardModel(sound_cards));
        samplePlayerSoundcard.setModel(new SoundcardModel(sound_cards));
        previewPlayerSoundcard.setModel(new SoundcardModel(sound_cards));

        // preselect previously selected sound cards
        mainPlayerIndex1 = preferences.getPlayerMainSoundcard(1);
        // The stored index is kept as the baseline even when selectIndex falls back to 0. Example:
        // a stored 4 with only 2 cards shows card 0, and the next save sees a difference and
        // writes 0.
        selectIndex(mainPlayerSoundcard1, mainPlayerIndex1);
        
        monitorIndex1 = preferences.getPlayerMonitorSoundcard(1);
        selectIndex(monitorSoundcard1, monitorIndex1);
        
        mainPlayerIndex2 = preferences.getPlayerMainSoundcard(2);
        selectIndex(mainPlayerSoundcard2, mainPlayerIndex2);
        
        monitorIndex2 = preferences.getPlayerMonitorSoundcard(2);
        selectIndex(monitorSoundcard2, monitorIndex2);

        samplePlayerIndex = preferences.getSamplePlayerSoundcard();
        selectIndex(samplePlayerSoundcard, samplePlayerIndex);

        previewPlayerIndex = preferences.getPreviewPlayerSoundcard();
        selectIndex(previewPlayerSoundcard, previewPlayerIndex);
    }

    @Override
    public final void setVisible(boolean flag) {
        // Each show or hide starts with no pending restart.
        restartRequired = false;
        super.setVisible(flag);
    }

    /**
     * Registered on all four sliders, so any value change after registration, including one set in
     * code, marks a restart as needed.
     */
    public final void stateChanged(ChangeEvent e) {
        restartRequired = true;
    }
}
