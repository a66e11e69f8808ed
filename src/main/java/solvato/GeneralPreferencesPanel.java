/*
 * Builds a settings page of five collapsible sections (general, sound player, mixer, file archive,
 * ID3 tagging) whose controls mirror values held by the SystemPreferences singleton. The
 * constructor starts the base class's loading worker and attaches a PreferencesChangeListener,
 * which calls loadFromPreferences once the worker is done. loadFromPreferences does nothing until
 * loadContent has created the controls and set initialized. saveSettings copies control states
 * back into preferences and hands the track format to Track2, and cancelSettings re-reads
 * preferences to drop unsaved edits. Small listener classes reach the package-private fields to
 * fill the location field, toggle the custom track format field and track the restart prompt,
 * while font choices are written to preferences by their own actions as soon as they are picked.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import info.clearthought.layout.TableLayout;

import java.awt.BorderLayout;
import java.awt.Font;
import java.io.File;

import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SwingConstants;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingworker.SwingWorker;

public final class GeneralPreferencesPanel
    extends SetupPanelBase
{
    /**
     * AntialiasedList is assigned to this JComboBox field, so its selection by new LocaleItem
     * objects matches items by equals. saveSettings reads the selected item's locale back from it.
     */
    private JComboBox                       localeComboBox;
    private LabeledCheckBox                 useAntialiasingCheckBox;
    private LabeledCheckBox                 showToolTipsCheckBox;
    private LabeledCheckBox                 showInfoPanelCheckBox;
    private LabeledCheckBox                 checkUpdatesCheckBox;
    private LabeledCheckBox                 showMenusCompletelyCheckBox;
    private LabeledCheckBox                 confirmOnQuitCheckBox;
    private LabeledCheckBox                 useLiveSearchCheckBox;
    private LabeledCheckBox                 faConsistencyCheckBox;   
    private LabeledCheckBox                 clearFaSearchCheckBox;
    private LabeledCheckBox                 saveLastSearchQueryCheckBox;
    /**
     * knobModeCombo and pitchSliderModeCombo are stored and restored by selected index, so the
     * order of their localized items has to match the mode numbers kept in preferences.
     */
    private AntialiasedList                 knobModeCombo;
    private AntialiasedList                 pitchSliderModeCombo;
    private LabeledCheckBox                 askOnFrameClosingCheckBox;
    private LabeledCheckBox                    tickerCheckBox;
    private LabeledCheckBox                 deleteToTrashCheckBox;
    private LabeledCheckBox                 showErrorReportDialogCheckBox;
    private LabeledCheckBox                 useFaCachingCheckBox;
    private LabeledCheckBox                 faUppercaseFontCheckBox;
    private LabeledCheckBox                 spUppercaseFontCheckBox;
    private LabeledCheckBox                 showEmptyArchiveHintCheckBox;
    private LabeledCheckBox                 saveMetaToFileCheckBox;
    /**
     * Holds the entries of TrackFormat.getAll(). Its item events go to TrackFormatListener, which
     * shows or hides customTrackFormatField.
     */
    private ThemedComboBox                       trackFormatCombo;
    private AntialiasedSpinner                   trackDigitsSpinner;
    /**
     * Package-private because TrackFormatListener toggles its visibility. saveSettings stores its
     * text whatever format is selected.
     */
    ContextMenuTextField                    customTrackFormatField;
    /**
     * Package-private so BrowseItunesLocationAction and AutoDetectItunesAction can write a path
     * into it. The text only reaches preferences through saveSettings.
     */
    ContextMenuTextField                    iTunesLocationField;
    private AntialiasedList                 doubleClickActionBox;
    /**
     * Its value is cast to Integer in saveSettings.
     */
    private JSpinner                        mixingSessionsSpinner;

    
    /**
     * Cached SystemPreferences singleton that every load and save in this panel reads and writes.
     */
    private SystemPreferences preferences;
    /**
     * Source of localized strings looked up by path-like keys. It is package-private because the
     * font actions and TrackFormatListener take dialog titles and messages from it.
     */
    PanelFactory textCatalog;
    
    /**
     * Stays false until loadContent has finished. Until then the controls are null, and
     * loadFromPreferences returns early instead of failing on them.
     */
    private boolean initialized = false;
    /**
     * Set by TrackFormatListener after it has shown the restart dialog and cleared by
     * saveSettings, so the dialog appears at most once between saves.
     */
    boolean restartPending = false;
    
    public GeneralPreferencesPanel()
    {
        textCatalog  = PanelFactory.getInstance();
        preferences  = SystemPreferences.getInstance();
        
        // The returned worker's property changes are the only trigger for the reload below: the
        // listener calls loadFromPreferences when the worker reports its done state.
        SwingWorker worker = startLoading();
        worker.addPropertyChangeListener(new PreferencesChangeListener(this));
    }
    
    @Override
    protected void loadContent()
    {
        // The sections go into one TaskPaneGroup, which is added to the center at the end.
        setLayout(new BorderLayout());
        // Each section is a CollapsiblePanel bound to this group and added with addPane. Only the
        // general section starts expanded.
        TaskPaneGroup taskPanes = new TaskPaneGroup();
        
        // general preferences
        
        CollapsiblePanel collapsable = new CollapsiblePanel(taskPanes);
        collapsable.setTitle(textCatalog.getString("setup/gui/jlabel[@id='general']/text"));
        CollapsiblePanel generalPanel = collapsable;
        {               
            // In TableLayout, positive sizes are pixels, -1 is fill and -2 is preferred. So: a 100
            // px column, a 15 px column, then a column taking the rest; twelve preferred-height
            // rows except row 1, which is fixed at 15 px for the hint label.
            double[][] size = {{ 100, 15, -1}, 
                               {-2, 15, -2, -2, -2, -2, -2, -2, -2, -2, -2, -2}};
            generalPanel.setLayout(new TableLayout(size));
            
            AntialiasedLabel label = new AntialiasedLabel(textCatalog.getString("setup/gui/l_locale/label"));
            label.setLabelFor(localeComboBox);
            // TableLayout constraints read "col1,row1,col2,row2", so "0,0,1,0" covers columns 0 to
            // 1 of row 0. The check boxes below use "0,n,2,n" to span all three columns of row n.
            generalPanel.add(label, "0,0,1,0");
            localeComboBox = new AntialiasedList(preferences.getAvailableLocales());
            // A fresh LocaleItem is built from the stored locale and matched against the list
            // items. If none matches, the selection does not move to the stored locale.
            localeComboBox.setSelectedItem(new LocaleItem(preferences.getLocale()));
            generalPanel.add(localeComboBox, "1,0,2,0");

            label  = new AntialiasedLabel(textCatalog.getString("setup/gui/l_locale_hint/label"));
            generalPanel.add(label, "1,1,2,1");
            
            showMenusCompletelyCheckBox = new LabeledCheckBox();
            textCatalog.localize(showMenusCompletelyCheckBox, "setup/gui/jcheckbox[@id='cb_showMenusCompletely']");
            showMenusCompletelyCheckBox.setSelected(preferences.isShowMenusCompletely());
            generalPanel.add(showMenusCompletelyCheckBox, "0,2,2,2");

            showToolTipsCheckBox = new LabeledCheckBox(textCatalog.getString("setup/gui/cb_showTooltips/label"));
            showToolTipsCheckBox.setSelected(preferences.isToolTipEnabled());
            generalPanel.add(showToolTipsCheckBox, "0,3,2,3");
            
            useAntialiasingCheckBox = new LabeledCheckBox(textCatalog.getString("setup/gui/cb_useAntialiasing/label"));
            useAntialiasingCheckBox.setSelected(preferences.isAntialiased());
            generalPanel.add(useAntialiasingCheckBox, "0,4,2,4");
            
            askOnFrameClosingCheckBox = new LabeledCheckBox(textCatalog.getString("setup/gui/jcheckbox[@id='showDialogOnFrameClosing']/text"));
            askOnFrameClosingCheckBox.setSelected(preferences.isAskOnFrameClosing());
            generalPanel.add(askOnFrameClosingCheckBox, "0,5,2,5");
            
            confirmOnQuitCheckBox = new LabeledCheckBox(textCatalog.getString("setup/gui/jcheckbox[@id='showConfirmationOnQuit']/text"));
            confirmOnQuitCheckBox.setSelected(preferences.isShowConfirmationOnQuit());
            generalPanel.add(confirmOnQuitCheckBox, "0,6,2,6");
            
            checkUpdatesCheckBox = new LabeledCheckBox(textCatalog.getString("setup/gui/jcheckbox[@id='checkForUpdatesOnStartup']/text"));
            checkUpdatesCheckBox.setSelected(preferences.isCheckForUpdatesOnStartup());
            generalPanel.add(checkUpdatesCheckBox, "0,7,2,7");

            showEmptyArchiveHintCheckBox = new LabeledCheckBox(textCatalog.getString("setup/gui/jcheckbox[@id='showEmptyFileArchiveHint']/text"));
            showEmptyArchiveHintCheckBox.setSelected(preferences.isShowEmptyFileArchiveDialog());
            generalPanel.add(showEmptyArchiveHintCheckBox, "0,8,2,8");

            showErrorReportDialogCheckBox = new LabeledCheckBox(textCatalog.getString("setup/gui/jcheckbox[@id='showErrorReportDialog']/text"));
            showErrorReportDialogCheckBox.setSelected(preferences.isShowErrorReportDialog());
            generalPanel.add(showErrorReportDialogCheckBox, "0,9,2,9");

            showInfoPanelCheckBox = new LabeledCheckBox(textCatalog.getString("setup/gui/jcheckbox[@id='showInfoPanel']/text"));
            showInfoPanelCheckBox.setSelected(preferences.isShowInfoPanel());
            generalPanel.add(showInfoPanelCheckBox, "0,10,2,10");
 
            useLiveSearchCheckBox = new LabeledCheckBox(textCatalog.getString("setup/gui/jcheckbox[@id='useLiveSearch']/text"));
            useLiveSearchCheckBox.setSelected(preferences.isUseLiveSearch());
            generalPanel.add(useLiveSearchCheckBox, "0,11,2,11");
        }
        collapsable.setExpanded(true);
        taskPanes.addPane(collapsable);
            
        // Audio Player
        
        collapsable = new CollapsiblePanel(taskPanes);
        collapsable.setTitle(textCatalog.getString("setup/gui/section[@id='soundplayer']/jlabel[@id='headline']/text"));
        CollapsiblePanel soundPlayerPanel = collapsable;
        {           
            AntialiasedLabel jLabel1 = new AntialiasedLabel(textCatalog.getString("setup/gui/section[@id='soundplayer']/jlabel[@id='pitchslidermode']/text"));
            // Index 0 is top-to-bottom and index 1 is bottom-to-top. The stored pitch slider mode
            // selects by that index and is saved back the same way.
            String[] items = {textCatalog.getString("setup/gui/section[@id='soundplayer']/jlabel[@id='pitchslidermode_top_to_bottom']/text"),
                textCatalog.getString("setup/gui/section[@id='soundplayer']/jlabel[@id='pitchslidermode_bottom_to_top']/text"),};
            pitchSliderModeCombo = new AntialiasedList(items);
            pitchSliderModeCombo.setSelectedIndex(preferences.getPitchSliderMode());
           
            AntialiasedLabel tableFontLabel = new AntialiasedLabel(textCatalog.getString("setup/gui/section[@id='soundplayer']/jlabel[@id='table_font']/text"));
            // A label, not an editable field. PlayListFontAction replaces its text when a new font
            // is picked.
            AntialiasedLabel fontTextField  = new AntialiasedLabel();
            fontTextField .setText(fontToString(preferences.getPlayListFont()));
            fontTextField.setHorizontalAlignment(SwingConstants.CENTER);
            ShortcutButton chooseFont = new ShortcutButton(textCatalog.getString("setup/gui/section[@id='soundplayer']/jbutton[@id='choose_font']/text"));
            chooseFont.addActionListener(new PlayListFontAction(this, fontTextField ));
            // MigLayout row of three cells: the caption, a center cell that fills and grows with
            // the font description, and the choose button.
            JPanel fontChooserPanel = new JPanel(new net.miginfocom.swing.MigLayout("insets 0 0 0 0", "[][fill,grow][]", "[]"));
            fontChooserPanel.setOpaque(false);
            fontChooserPanel.add(tableFontLabel, "");
            fontChooserPanel.add(fontTextField , "");
            fontChooserPanel.add(chooseFont, "");
            
            spUppercaseFontCheckBox = new LabeledCheckBox();
            textCatalog.localize(spUppercaseFontCheckBox, "setup/gui/section[@id='soundplayer']/jcheckbox[@id='cb_useUppercaseFont']");
            spUppercaseFontCheckBox.setSelected(preferences.sp_useUpperCaseFontInTable());

            // Its selection is not set here. It is only set from sp_isEnableTicker in
            // loadFromPreferences, which runs after loading completes.
            tickerCheckBox = new LabeledCheckBox();
            textCatalog.localize(tickerCheckBox, "setup/gui/section[@id='soundplayer']/jcheckbox[@id='enable_ticker']");

            // The first column has a 100 px minimum and the second fills the remaining width.
            // "span 2 0" and "newline" below put each later control on its own row across both
            // columns.
            soundPlayerPanel.setLayout(new MigLayout("insets 0 0 0 0, flowx", "[100::][fill,grow]", ""));                                 
            soundPlayerPanel.add(jLabel1, "");
            soundPlayerPanel.add(pitchSliderModeCombo, "");
            soundPlayerPanel.add(fontChooserPanel, "span 2 0, newline,grow");
            soundPlayerPanel.add(spUppercaseFontCheckBox, "span 2 0, newline");
            soundPlayerPanel.add(tickerCheckBox, "newline, span 2 0");            
        }
        collapsable.setExpanded(false);
        taskPanes.addPane(collapsable);        
        
        // mixer settings
        
        collapsable = new CollapsiblePanel(taskPanes);
        collapsable.setTitle(textCatalog.getString("setup/gui/section[@id='mixer']/jlabel[@id='headline']/text"));
        CollapsiblePanel mixerPanel = collapsable;
        {  
            // One preferred-height row: caption in column 0, 15 px gap, combo in the filling
            // column.
            double[][] size = {{100, 15, -1 }, {-2}};
            mixerPanel.setLayout(new TableLayout(size));
            
            mixerPanel.add(new AntialiasedLabel(textCatalog.getString("setup/gui/section[@id='mixer']/jlabel[@id='knobmode']/text")), "0,0,0,0");
            
            // Three knob modes in index order 0, 1, 2. The stored knob mode is used directly as
            // the index, so a stored value outside 0 to 2 cannot be shown.
            String[] modeItems = new String[]{ textCatalog.getString("setup/gui/section[@id='mixer']/jlabel[@id='knobmode_top_to_bottom']/text"),
                textCatalog.getString("setup/gui/section[@id='mixer']/jlabel[@id='knobmode_bottom_to_top']/text"),
                textCatalog.getString("setup/gui/section[@id='mixer']/jlabel[@id='knobmode_left_to_right']/text"),};
            knobModeCombo = new AntialiasedList(modeItems);
            knobModeCombo.setSelectedIndex(preferences.getKnobMode());           
            mixerPanel.add(knobModeCombo, "2,0,0,0");
        }
        collapsable.setExpanded(false);
        taskPanes.addPane(collapsable);
        
        // filearchive    
             
        collapsable = new CollapsiblePanel(taskPanes);
        collapsable.setTitle(textCatalog.getString("setup/gui/section[@id='filearchive']/jlabel[@id='headline']/text"));
        CollapsiblePanel fileArchivePanel = collapsable;
        {
            // Columns are preferred, 15 px, 55 px and fill. Of the twelve rows, row 10 is a fixed
            // 10 px spacer between the mixing sessions row (9) and the library location row (11).
            // Rows are separated by a 5 px vertical gap.
            double[][] size = {{ -2, 15,  55, -1}, 
                               {-2, -2, -2, -2, -2, -2, -2, -2, -2, -2, 10, -2}};
            TableLayout tl = new TableLayout(size);
            tl.setVGap(5);
            fileArchivePanel.setLayout(tl);
            
            // Caption and button take their preferred widths, and the font description between
            // them takes the rest.
            double[][] fontSize = {{ -2, -1, -2}, {-2 }};
            JPanel fontPanel = new JPanel(new TableLayout(fontSize));
            fontPanel.setOpaque(false);
            AntialiasedLabel jLabel1 = new AntialiasedLabel(textCatalog.getString("setup/gui/section[@id='filearchive']/jlabel[@id='table_font']/text"));
            fontPanel.add(jLabel1, "0,0");
            AntialiasedLabel fontTextField = new AntialiasedLabel();
            fontTextField.setText(fontToString(preferences.getFileArchiveFont()));
            fontTextField.setHorizontalAlignment(SwingConstants.CENTER);
            fontPanel.add(fontTextField, "1,0");
            ShortcutButton chooseFont = new ShortcutButton(textCatalog.getString("setup/gui/section[@id='filearchive']/jbutton[@id='choose_font']/text"));
            // Like the sound player font, this font is written to preferences by
            // FileArchiveFontAction at pick time rather than by saveSettings.
            chooseFont.addActionListener(new FileArchiveFontAction(this, fontTextField));
            fontPanel.add(chooseFont, "2,0");
            fileArchivePanel.add(fontPanel, "0,0,3,0");
            
            faUppercaseFontCheckBox = new LabeledCheckBox();
            textCatalog.localize(faUppercaseFontCheckBox, "setup/gui/section[@id='filearchive']/jcheckbox[@id='cb_useUppercaseFont']");
            faUppercaseFontCheckBox.setSelected(preferences.fa_useUpperCaseFontInTable());
            fileArchivePanel.add(faUppercaseFontCheckBox, "0,1,3,1");

            faConsistencyCheckBox = new LabeledCheckBox();
            textCatalog.localize(faConsistencyCheckBox, "setup/gui/section[@id='filearchive']/jcheckbox[@id='cb_useFAConsistencyCheck']");
            faConsistencyCheckBox.setSelected(preferences.isCheckFAConsistencyEnabled());
            fileArchivePanel.add(faConsistencyCheckBox, "0,2,3,2");
            
            clearFaSearchCheckBox = new LabeledCheckBox();
            textCatalog.localize(clearFaSearchCheckBox, "setup/gui/section[@id='filearchive']/jcheckbox[@id='cb_clearFASearch']"); 
            clearFaSearchCheckBox.setSelected(preferences.isClearFASearchEnabled());
            fileArchivePanel.add(clearFaSearchCheckBox, "0,3,3,3");

            saveLastSearchQueryCheckBox = new LabeledCheckBox();
            textCatalog.localize(saveLastSearchQueryCheckBox, "setup/gui/section[@id='filearchive']/jcheckbox[@id='cb_saveOnlyLastSearchQuery']"); 
            saveLastSearchQueryCheckBox.setSelected(preferences.fa_isSaveOnlyLastSearchQuery());
            fileArchivePanel.add(saveLastSearchQueryCheckBox, "0,4,3,4");
            
            deleteToTrashCheckBox = new LabeledCheckBox();
            textCatalog.localize(deleteToTrashCheckBox, "setup/gui/section[@id='filearchive']/jcheckbox[@id='cb_deleteFilesToTrash']"); 
            deleteToTrashCheckBox.setSelected(preferences.isDeleteFilesToTrash());
            fileArchivePanel.add(deleteToTrashCheckBox, "0,5,3,5");

            useFaCachingCheckBox = new LabeledCheckBox();
            textCatalog.localize(useFaCachingCheckBox, "setup/gui/section[@id='filearchive']/jcheckbox[@id='use_caching']"); 
            useFaCachingCheckBox.setSelected(preferences.isUseFACaching());
            fileArchivePanel.add(useFaCachingCheckBox, "0,6,3,6");

            saveMetaToFileCheckBox = new LabeledCheckBox();
            textCatalog.localize(saveMetaToFileCheckBox, "setup/gui/section[@id='filearchive']/jcheckbox[@id='save_to_file']"); 
            saveMetaToFileCheckBox.setSelected(preferences.isSaveMetaInformationToFile());
            fileArchivePanel.add(saveMetaToFileCheckBox, "0,7,3,7");


            // Double-click setting
            
            JPanel dcPanel = new JPanel();
            dcPanel.setOpaque(false);
            double[][] size2 = {{ -2, -2 }, {-2 }};
            TableLayout hl = new TableLayout(size2);
            hl.setHGap(7);
            dcPanel.setLayout(hl);
            jLabel1 = new AntialiasedLabel();
            textCatalog.localize(jLabel1, "setup/gui/section[@id='filearchive']/jlabel[@id='double_click_action']");
            dcPanel.add(jLabel1, "0,0");
            doubleClickActionBox = new AntialiasedList();
            // The labels are assigned to fields of shared EditAction constants, so the localized
            // text applies wherever these constants are shown. It is reassigned each time
            // loadContent runs.
            EditAction.ACTION_PREVIEWPLAYER.label = textCatalog.getString("setup/gui/section[@id='filearchive']/message[@id='action_previewplayer']");
            EditAction.ACTION_ID3_INLINE.label    = textCatalog.getString("setup/gui/section[@id='filearchive']/message[@id='action_id3_inline']");
            EditAction.ACTION_ID3_DIALOG.label    = textCatalog.getString("setup/gui/section[@id='filearchive']/message[@id='action_id3_dialog']");
            
            // The preview player entry is listed only when AudioPlayer reports feature 10
            // available, so the list holds either two or three entries.
            if(AudioPlayer.isFeatureAvailable(10))
                doubleClickActionBox.addItem(EditAction.ACTION_PREVIEWPLAYER);
            doubleClickActionBox.addItem(EditAction.ACTION_ID3_INLINE);
            doubleClickActionBox.addItem(EditAction.ACTION_ID3_DIALOG);
            // The stored action is selected by item. saveSettings casts the selected item back to
            // EditAction.
            doubleClickActionBox.setSelectedItem(preferences.fa_getTableDoubleClickAction());
            dcPanel.add(doubleClickActionBox, "1,0");
            fileArchivePanel.add(dcPanel, "0,8,3,8");

            
            
            // number of mixing sessions
            
            double[][] size5 = {{-2, -2, -1 }, {-2 }};
            TableLayout tl5 = new TableLayout(size5);
            tl5.setHGap(10);
            JPanel tempPanel = new JPanel(tl5);
            tempPanel.setOpaque(false);
            AntialiasedLabel temp = new AntialiasedLabel("Save played songs for the last x Mixing Sessions:");
            textCatalog.localize(temp, "setup/gui/section[@id='filearchive']/jlabel[@id='save_last_x_mixing_sessions']"); 
            // Without feature 10 the caption is greyed out and gets a suffix naming the edition it
            // is limited to. The spinner itself is still added and still saved.
            if(!AudioPlayer.isFeatureAvailable(10)) {
                temp.setEnabled(false);
                temp.setText(temp.getText() + " (only " + "SolvaTo Basic" + ")");
            }
            
            tempPanel.add(temp, "0,0");
            mixingSessionsSpinner = new JSpinner();
            // Starts from the stored session count. loadFromPreferences sets the same value again
            // once loading is done.
            mixingSessionsSpinner.setModel(new RangeSpinnerModel(preferences.fa_getNumberOfMixingSessionsToSave(), 1, 100, 1));
            tempPanel.add(mixingSessionsSpinner, "1,0");
            fileArchivePanel.add(tempPanel, "0,9,3,9");
            
            // iTunes Music Location
            
            double[][] iTunesLayoutSpecs = {{TableLayout.FILL, TableLayout.PREFERRED, TableLayout.PREFERRED}, {TableLayout.PREFERRED, TableLayout.PREFERRED}};
            // Columns are fill, preferred and preferred. Row 0 holds the caption across all three
            // columns; row 1 holds the path field, the browse button and the auto-detect button.
            TableLayout iTunesLayout = new TableLayout(iTunesLayoutSpecs);
            iTunesLayout.setHGap(10);
            iTunesLayout.setVGap(7);

            JPanel iTunesLocationPanel = new JPanel(iTunesLayout);
            iTunesLocationPanel.setOpaque(false);
            temp = new AntialiasedLabel("Location of iTunes Library File");
            textCatalog.localize(temp, "setup/gui/section[@id='filearchive']/jlabel[@id='itunes_location']");  
            iTunesLocationPanel.add(temp, "0,0,2,0");
            iTunesLocationField = new ContextMenuTextField(10);
            // Shows the stored location as an absolute path. Typed or button-filled paths are
            // turned back into a File only in saveSettings.
            iTunesLocationField.setText(preferences.fa_getITunesLocation().getAbsolutePath());
            iTunesLocationPanel.add(iTunesLocationField, "0,1");
                        
            ShortcutButton browseButton = new ShortcutButton("Browse...");
            textCatalog.localize(browseButton, "general/jbutton[@id='browse']");  
            browseButton.addActionListener(new BrowseItunesLocationAction(this));
            iTunesLocationPanel.add(browseButton, "1,1");

            ShortcutButton auto_detectButton = new ShortcutButton("Auto Detect");
            textCatalog.localize(auto_detectButton, "setup/gui/section[@id='filearchive']/jbutton[@id='auto_detect']");  
            auto_detectButton.addActionListener(new AutoDetectItunesAction(this));
            iTunesLocationPanel.add(auto_detectButton, "2,1");

            fileArchivePanel.add(iTunesLocationPanel, "0,11,3,11");
        }
        collapsable.setExpanded(false);
        taskPanes.addPane(collapsable);
        
        // id3 section        
        collapsable = new CollapsiblePanel(taskPanes);
        collapsable.setTitle(textCatalog.getString("setup/gui/section[@id='id3tagging']/jlabel[@id='headline']/text"));
        CollapsiblePanel id3Panel = collapsable;
        {
            id3Panel.setLayout(new MigLayout("insets 0 0 0 0", "", ""));
            AntialiasedLabel id3TrackLabel = new AntialiasedLabel();
            textCatalog.localize(id3TrackLabel, "setup/gui/section[@id='id3tagging']/jlabel[@id='track_display_format']");
            customTrackFormatField = new ContextMenuTextField();
            // Hidden until TrackFormatListener sees TRACKFORMAT_CUSTOM selected.
            customTrackFormatField.setVisible(false);
            
            trackFormatCombo = new ThemedComboBox(TrackFormat.getAll());
            // The listener is attached before any selection is made. The selection set later in
            // loadFromPreferences can therefore reach TrackFormatListener, which updates the
            // field's visibility.
            trackFormatCombo.addItemListener(new TrackFormatListener(this));
            
            AntialiasedLabel id3TrackNumberDigits = new AntialiasedLabel();
            textCatalog.localize(id3TrackNumberDigits, "setup/gui/section[@id='id3tagging']/jlabel[@id='track_digits']"); 
            // Starts at 1. loadFromPreferences replaces that with the stored zero padding once
            // loading is done.
            trackDigitsSpinner = new AntialiasedSpinner(new RangeSpinnerModel(1, 1, 10, 1));  

            id3Panel.add(id3TrackLabel, "");
            id3Panel.add(trackFormatCombo, "");
            // "wmin 200" gives the custom format field a minimum width of 200 px whenever it is
            // visible.
            id3Panel.add(customTrackFormatField, "wmin 200");  
            id3Panel.add(id3TrackNumberDigits, "newline");
            id3Panel.add(trackDigitsSpinner, "");
        }
        collapsable.setExpanded(false);
        taskPanes.addPane(collapsable);     
                   
        add(taskPanes, BorderLayout.CENTER);      
        // Set last, so loadFromPreferences only runs once every control it touches has been
        // created.
        initialized = true;
    }
 
    /**
     * Nothing is released or saved on hide. Unsaved edits stay in the controls until saveSettings
     * or cancelSettings runs.
     */
    @Override
    public void hideSettings()
    {
    }
        
    /**
     * Joins the font name and point size with a comma. For example, a font named Dialog at size 12
     * gives "Dialog,12". The font is dereferenced without a null check.
     */
    static String fontToString(Font font)
    {
        return font.getFontName() + "," + font.getSize();
    }

    @Override
    public void saveSettings()
    {
        // general
        
        preferences.setToolTipEnabled(showToolTipsCheckBox.isSelected());
        preferences.setIsAntialiased(useAntialiasingCheckBox.isSelected());

        // When nothing is selected, the stored locale is left as it was.
        LocaleItem selectedItem = (LocaleItem) localeComboBox.getSelectedItem();
        if(selectedItem != null) {
            preferences.setLocale(selectedItem.locale);
        } 

        preferences.setShowMenusCompletely(showMenusCompletelyCheckBox.isSelected());
        preferences.setAskOnFrameClosing(askOnFrameClosingCheckBox.isSelected());
        preferences.setShowConfirmationOnQuit(confirmOnQuitCheckBox.isSelected());
        preferences.setCheckForUpdatesOnStartup(checkUpdatesCheckBox.isSelected());
        // Both modes are saved as the selected index, mirroring how loadContent and
        // loadFromPreferences select them.
        preferences.setKnobMode(knobModeCombo.getSelectedIndex());
        preferences.setPitchSliderMode(pitchSliderModeCombo.getSelectedIndex());        
        preferences.setShowErrorReportDialog(showErrorReportDialogCheckBox.isSelected());
        preferences.setShowInfoPanel(showInfoPanelCheckBox.isSelected());
        preferences.setUseLiveSearch(useLiveSearchCheckBox.isSelected());
        preferences.setShowEmptyFileArchiveDialog(showEmptyArchiveHintCheckBox.isSelected());

        // sound player
        
        preferences.sp_setUseUpperCaseFontInTable(spUppercaseFontCheckBox.isSelected());
        preferences.sp_setEnableTicker(tickerCheckBox.isSelected());
        
        
        // archive
        preferences.setCheckFAConsistencyEnabled(faConsistencyCheckBox.isSelected());
        preferences.setClearFASearchEnabled(clearFaSearchCheckBox.isSelected());
        preferences.fa_saveOnlyLastSearchQuery(saveLastSearchQueryCheckBox.isSelected());        
        preferences.setDeleteFilesToTrash(deleteToTrashCheckBox.isSelected());
        preferences.setUseFACaching(useFaCachingCheckBox.isSelected());
        preferences.fa_setUseUpperCaseFontInTable(faUppercaseFontCheckBox.isSelected());
        // The spinner value is unboxed through an Integer cast, so the spinner model has to hold
        // Integer values.
        preferences.fa_setNumberOfMixingSessionsToSave((Integer) mixingSessionsSpinner.getValue());
        preferences.setSaveMetaInformationToFile(saveMetaToFileCheckBox.isSelected());

        // The field text becomes a File as typed. The field shows absolute paths, but a
        // hand-edited relative path is stored relative.
        preferences.fa_setITunesLocation(new File(iTunesLocationField.getText()));

        
        preferences.fa_setTableDoubleClickAction((EditAction) doubleClickActionBox.getSelectedItem());
        
        TrackFormat id3TrackFormat = (TrackFormat) trackFormatCombo.getSelectedItem();
        // The custom text is stored even when a predefined format is chosen, so it is still there
        // if the user switches back to the custom format later.
        preferences.gui_setID3TrackCustomDisplayFormat(customTrackFormatField.getText());
        preferences.gui_setID3TrackDisplayFormatIndex(id3TrackFormat.code); 
        preferences.gui_setID3TrackZeroPadding(trackDigitsSpinner.getIntValue());
        // The pattern applied to Track2 is the selected format's own pattern, except for
        // TRACKFORMAT_CUSTOM, where the custom field text is used instead. With digits set to 2,
        // Track2.setTrackFormat receives that string and 2.
        String id3TrackFormatString = id3TrackFormat.pattern;
        if(id3TrackFormat == TrackFormat.TRACKFORMAT_CUSTOM) {
            id3TrackFormatString = customTrackFormatField.getText();
        }
        Track2.setTrackFormat(id3TrackFormatString, trackDigitsSpinner.getIntValue());
        // Clearing the flag lets the next format change show the restart dialog again.
        restartPending = false;
    }
    

    @Override
    public void cancelSettings()
    {
        // Discards unsaved edits by reloading every control from preferences. Fonts were already
        // stored at pick time, so they are not reverted.
        loadFromPreferences();
    }

    public void loadFromPreferences()
    {
        // A done event that arrives before loadContent has finished does nothing here.
        if(!initialized) return;

        localeComboBox.setSelectedItem(new LocaleItem(preferences.getLocale()));
        showMenusCompletelyCheckBox.setSelected(preferences.isShowMenusCompletely());
        
        showToolTipsCheckBox.setSelected(preferences.isToolTipEnabled());
        useAntialiasingCheckBox.setSelected(preferences.isAntialiased());

        askOnFrameClosingCheckBox.setSelected(preferences.isAskOnFrameClosing());
        confirmOnQuitCheckBox.setSelected(preferences.isShowConfirmationOnQuit());
        checkUpdatesCheckBox.setSelected(preferences.isCheckForUpdatesOnStartup());
        showErrorReportDialogCheckBox.setSelected(preferences.isShowErrorReportDialog());
        showInfoPanelCheckBox.setSelected(preferences.isShowInfoPanel());
        useLiveSearchCheckBox.setSelected(preferences.isUseLiveSearch());

        showEmptyArchiveHintCheckBox.setSelected(preferences.isShowEmptyFileArchiveDialog());

        // Selection by index, the same as in loadContent.
        pitchSliderModeCombo.setSelectedIndex(preferences.getPitchSliderMode());
        
        tickerCheckBox.setSelected(preferences.sp_isEnableTicker());
        knobModeCombo.setSelectedIndex(preferences.getKnobMode());
        
        faConsistencyCheckBox.setSelected(preferences.isCheckFAConsistencyEnabled());
        clearFaSearchCheckBox.setSelected(preferences.isClearFASearchEnabled());
        saveLastSearchQueryCheckBox.setSelected(preferences.fa_isSaveOnlyLastSearchQuery());        
        deleteToTrashCheckBox.setSelected(preferences.isDeleteFilesToTrash());
        useFaCachingCheckBox.setSelected(preferences.isUseFACaching());
        
        saveMetaToFileCheckBox.setSelected(preferences.isSaveMetaInformationToFile());
        // Restores the stored count into the spinner.
        mixingSessionsSpinner.setValue(preferences.fa_getNumberOfMixingSessionsToSave());
        iTunesLocationField.setText(preferences.fa_getITunesLocation().getAbsolutePath());
        
        doubleClickActionBox.setSelectedItem(preferences.fa_getTableDoubleClickAction());

        // The custom text is filled in before the combo selection changes, so it is already
        // present if TrackFormatListener makes the field visible.
        customTrackFormatField.setText(preferences.gui_getID3TrackCustomDisplayFormat());
        trackFormatCombo.setSelectedItem(preferences.gui_getID3TrackDisplayFormat());
        trackDigitsSpinner.setValue(preferences.gui_getID3TrackZeroPadding()); 
    }
}
