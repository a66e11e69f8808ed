/*
 * Builds the floating editor for one sample slot: a borderless JWindow holding a form with file,
 * name, play-mode checkboxes and a volume slider. showForSample copies a SampleSlot's settings
 * into the widgets and shows the window, and the listener classes in this package read and write
 * this panel's package-private fields directly. Choosing or clearing a file only changes
 * sampleFilePath and the fields; OK copies everything into the sample and reloads the slot when
 * the path differs, while Cancel, ESC and closing only refresh the slot. The volume slider instead
 * writes to the sample on every change.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import info.clearthought.layout.TableLayout;

import java.awt.Insets;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JWindow;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

/**
 * GUI panel for the configuration window of a sample slot,
 * showing all config options and actions for a slot.
 */
public final class SampleSlotConfigPanel extends JPanel {

    private Localizer localizer;

    // content widgets
    FormLabel titleLabel;
    /**
     * Shows only the file's name; the full path goes to its tooltip and to sampleFilePath.
     */
    ReadOnlyField sampleFileField;
    /**
     * Localized placeholder written into the file and name fields when there is no usable file.
     */
    String noSampleText;

    /**
     * These four are set from the sample by showForSample and read back only by
     * ApplyConfigListener on OK.
     */
    LabeledCheckBox directPlayCheckBox;
    LabeledCheckBox loopCheckBox;
    LabeledCheckBox fadeOutCheckBox;
    LabeledCheckBox playOverCheckBox;

    /**
     * Editable despite its type; its text becomes the sample name on OK, and choosing a file fills
     * it with the file name.
     */
    ReadOnlyField nameField;
    SkinnedIntSlider volumeSlider;

    // the encapsulating window
    JWindow window;

    // references
    SampleSlot sample;
    /**
     * Pending file path, applied only on OK; ApplyConfigListener reloads the slot when it is null
     * or differs from the sample's current file.
     */
    String sampleFilePath;
    /**
     * Bank panel whose loadSample, setSlotVolume and slotGrid.refreshSlot the listeners call.
     */
    SampleBankPanel console;

    // drag offset
    int dragOffsetX;
    /**
     * Together with dragOffsetX, written by DragStartListener on press and added to the pointer by
     * DragWindowListener while dragging.
     */
    int dragOffsetY;


    /**
     * Creates a new dialog panel instance.
     */
    public SampleSlotConfigPanel(JFrame parent, SampleBankPanel console) {
        Logger.getLogger(this.getClass().getName());
        // A JWindow has no title bar, so the title label serves as the drag handle.
        this.window = new JWindow(parent);
        // Closing the window only refreshes the slot, dropping unapplied field values.
        this.window.addWindowListener(new ConfigWindowCloseListener(this));
        this.window.setLocationRelativeTo(null);
        this.window.setSize(270, 200);
        this.console = console;

        this.localizer = Localizer.getInstance();
        SystemPreferences.getInstance();

        final String BASESTR = "middleconsole/sampleplayer/dialog[@id='slot_configuration']";
        this.noSampleText = this.localizer.getString("middleconsole/sampleplayer/jlabel[@id='no_sample']");


        // UI configuration
        setBackground(SkinManager.paleBlue);
        setOpaque(true);

        addMouseListener(new ConsumeMouseListener(this));

        // Columns are 5-pixel margins around one filling content column; rows are a 17-pixel
        // title, a 10-pixel gap, the file row, a 5-pixel gap, nine preferred rows (4 to 12) and a
        // 10-pixel bottom gap.
        double[][] size = {{5, TableLayout.FILL, 5}, {17, 10, TableLayout.PREFERRED, 5, TableLayout.PREFERRED,
                TableLayout.PREFERRED, TableLayout.PREFERRED, TableLayout.PREFERRED, TableLayout.PREFERRED,
                TableLayout.PREFERRED, TableLayout.PREFERRED, TableLayout.PREFERRED, TableLayout.PREFERRED, 10}};

        setLayout(new info.clearthought.layout.TableLayout(size));

        final Border line = BorderFactory.createLineBorder(SkinManager.headlineBackground, 2);
        // A 2-pixel headline-colored line inside a 1-pixel empty margin outlines the window.
        setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1), line));


        // title
        titleLabel = new FormLabel("");
        // Both drag listeners convert pointer positions to screen coordinates relative to this
        // label.
        titleLabel.addMouseListener(new DragStartListener(this));
        titleLabel.addMouseMotionListener(new DragWindowListener(this));
        titleLabel.setForeground(SkinManager.headlineForeground);
        titleLabel.setText(titleLabel.getText().toUpperCase());
        titleLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        // The constraint 0,0,2,0 spans the title across all three columns of row 0.
        add(titleLabel, "0,0,2,0");

        // sample file selection row
        final JPanel samplePanel = new JPanel();
        samplePanel.setOpaque(false);

        // Two equal columns: the file field spans both in the first row, and load and empty share
        // the second.
        double[][] sampleSize = {{TableLayout.FILL, TableLayout.FILL}, {TableLayout.PREFERRED, TableLayout.PREFERRED}};
        samplePanel.setLayout(new info.clearthought.layout.TableLayout(sampleSize));

        // sample file
        sampleFileField = new ReadOnlyField();
        sampleFileField.setEditable(false);
        sampleFileField.setFont(SkinManager.getInstance().smallFont);
        samplePanel.add(sampleFileField, "0,0,1,0");

        // load sample file button
        final ShortcutButton loadButton = new ShortcutButton(this.localizer.getString(BASESTR + "/jbutton[@id='load']/label"));
        loadButton.setToolTipText(this.localizer.getString(BASESTR + "/jbutton[@id='load']/tt"));
        // Browsing sets sampleFilePath and both fields but leaves the sample untouched until OK.
        loadButton.addActionListener(new BrowseSampleListener(this));
        loadButton.setMargin(new Insets(0, 2, 0, 2));
        loadButton.setFont(SkinManager.getInstance().smallBoldFont);
        samplePanel.add(loadButton, "0,1");

        // empty button
        final ShortcutButton emptyButton = new ShortcutButton(this.localizer.getString(BASESTR + "/jbutton[@id='empty']/label"));
        emptyButton.setToolTipText(this.localizer.getString(BASESTR + "/jbutton[@id='empty']/tt"));
        // Clearing sets sampleFilePath to null, so a following OK stores a null file and reloads
        // the slot.
        emptyButton.addActionListener(new ClearSampleListener(this));
        emptyButton.setMargin(new Insets(0, 2, 0, 2));
        emptyButton.setFont(SkinManager.getInstance().smallBoldFont);
        samplePanel.add(emptyButton, "1,1");

        add(samplePanel, "1,2");

        // slot name
        add(new AntialiasedLabel("Name"), "1,4");

        nameField = new ReadOnlyField();
        nameField.setEditable(true);
        nameField.setColumns(13);
        nameField.setFont(SkinManager.getInstance().smallFont);
        add(nameField, "1,5");

        // loop
        loopCheckBox = new LabeledCheckBox(this.localizer.getString(BASESTR + "/jcheckbox[@id='loop']/label"));
        loopCheckBox.setToolTipText(this.localizer.getString(BASESTR + "/jcheckbox[@id='loop']/tt"));
        loopCheckBox.setFont(SkinManager.getInstance().smallFont);
        loopCheckBox.setOpaque(false);
        add(loopCheckBox, "1,6");

        // direct play checkbox
        directPlayCheckBox = new LabeledCheckBox(this.localizer.getString(BASESTR + "/jcheckbox[@id='direct_play']/label"));
        directPlayCheckBox.setToolTipText(this.localizer.getString(BASESTR + "/jcheckbox[@id='direct_play']/tt"));
        directPlayCheckBox.setFont(SkinManager.getInstance().smallFont);
        directPlayCheckBox.setOpaque(false);
        add(directPlayCheckBox, "1,7");

        // fadeout
        fadeOutCheckBox = new LabeledCheckBox(this.localizer.getString(BASESTR + "/jcheckbox[@id='fade_out']/label"));
        fadeOutCheckBox.setToolTipText(this.localizer.getString(BASESTR + "/jcheckbox[@id='fade_out']/tt"));
        fadeOutCheckBox.setFont(SkinManager.getInstance().smallFont);
        fadeOutCheckBox.setOpaque(false);
        add(fadeOutCheckBox, "1,8");

        // playover
        playOverCheckBox = new LabeledCheckBox();
        this.localizer.localize(playOverCheckBox, BASESTR + "/jcheckbox[@id='playover']");
        playOverCheckBox.setFont(SkinManager.getInstance().smallFont);
        playOverCheckBox.setOpaque(false);
        add(playOverCheckBox, "1,9");

        // slot volume
        add(new AntialiasedLabel(this.localizer.getString(BASESTR + "/slider[@id='slot_volume']/label")), "1,10");
        // SlotVolumeChangeListener, added below, writes each value change straight to the sample
        // and the console rather than waiting for OK.
        volumeSlider = new SlotVolumeSlider(this, null, 0, 100);

        volumeSlider.setOrientation(SwingConstants.HORIZONTAL);
        TooltipController.getInstance().register(volumeSlider);
        volumeSlider.setOpaque(false);
        volumeSlider.setFocusable(false);
        volumeSlider.disableValueTooltip(false);
        volumeSlider.setPaintLabels(false);
        volumeSlider.setPaintTicks(false);
        volumeSlider.setPaintTrack(true);
        volumeSlider.setMinorTickSpacing(1);
        volumeSlider.setMajorTickSpacing(5);
        volumeSlider.setOpaque(false);
        volumeSlider.addChangeListener(new SlotVolumeChangeListener(this));
        add(volumeSlider, "1,11");

        // OK and Cancel button on their own row
        final JPanel buttonPanel = new JPanel();
        buttonPanel.setOpaque(false);

        // ok button
        ShortcutButton okButton = new ShortcutButton();
        this.localizer.localize(okButton, "general/jbutton[@id='ok']");
        okButton.setMargin(new Insets(0, 2, 0, 2));
        okButton.setFont(SkinManager.getInstance().smallBoldFont);
        okButton.addActionListener(new ApplyConfigListener(this));

        okButton.setDefaultCapable(true);
        buttonPanel.add(okButton);

        // cancel button
        ShortcutButton cancelButton = new ShortcutButton();
        this.localizer.localize(cancelButton, "general/jbutton[@id='cancel']");
        cancelButton.setMargin(new Insets(0, 2, 0, 2));
        cancelButton.setFont(SkinManager.getInstance().smallBoldFont);
        // Cancel leaves the sample as it is and only refreshes the slot.
        cancelButton.addActionListener(new CancelConfigListener(this));
        buttonPanel.add(cancelButton);
        add(buttonPanel, "1,12");

        // Cancel on ESC button
        final String escStr = "cancel";
        // With WHEN_FOCUSED, ESC reaches CancelKeyAction only while this panel itself has keyboard
        // focus.
        InputMap map = this.getInputMap(JComponent.WHEN_FOCUSED);
        map.put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), escStr);
        this.getActionMap().put(escStr, new CancelKeyAction(this));

        this.window.add(this);
    }


    /**
     * Updates the dialog with the fields of the sample - if null,
     * only the window's visibility is set.
     */
    public final void showForSample(Point location, boolean show, SampleSlot sample) {
        // With a null sample the fields and the stored sample stay as they were, so only the
        // window's visibility changes.
        if (sample == null) {
            this.window.setVisible(show);
        }
        else {
            // Stored before the widgets are set, so the change event fired by
            // volumeSlider.setValue reaches SlotVolumeChangeListener with this sample, not the
            // previous one.
            this.sample = sample;

            final String title = this.localizer.getString("middleconsole/sampleplayer/dialog[@id='slot_configuration']/jlabel[@id='title']");
            // Slot numbers are zero-based, so slot 0 shows as the title followed by 1.
            titleLabel.setText(title + " " + (sample.getSlotNr() + 1));

            final String sampleFile = sample.getSampleFile();

            if (sampleFile == null) {
                sampleFilePath = null;
                sampleFileField.setText(noSampleText);
            }
            else {
                final File f = new File(sampleFile);
                // A stored path whose file no longer exists is handled like no file: the path is
                // dropped, so OK would store null and reload the slot.
                if (f.exists()) {
                    sampleFileField.setToolTipText(sampleFile);
                    sampleFilePath = sampleFile;
                    sampleFileField.setText(f.getName());
                    nameField.setText(sample.getName());
                }
                else {
                    sampleFilePath = null;
                    sampleFileField.setText(noSampleText);
                    nameField.setText(noSampleText);
                }
            }

            directPlayCheckBox.setSelected(sample.isDirectPlay());
            loopCheckBox.setSelected(sample.isLoop());
            volumeSlider.setValue(sample.getVolume());
            fadeOutCheckBox.setSelected(sample.isFadeOutOnStop());
            playOverCheckBox.setSelected(sample.isPlayOver());

            // Packing first gives the panel its final size, which the centering below needs.
            this.window.pack();
            this.window.toFront();
            // Centers the window on the given point: for location (400, 300) and a 270 by 200
            // panel the window goes to (265, 200).
            this.window.setLocation((location.x - (this.getWidth() / 2)), (location.y - (this.getHeight() / 2)));
            this.window.setVisible(show);
        }
    }

}
