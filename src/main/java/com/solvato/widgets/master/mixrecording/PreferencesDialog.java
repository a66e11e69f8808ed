package com.solvato.widgets.master.mixrecording;

import com.l2fprod.common.swing.JDirectoryChooser;
import com.solvato.model.pn.MixdownFormat;
import com.solvato.preferences.SystemPreferences;

import info.clearthought.layout.TableLayout;

import java.awt.Color;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.io.File;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.DefaultComboBoxModel;
import javax.swing.InputMap;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import org.jdesktop.animation.timing.Animator;
import org.jdesktop.swingx.JXPanel;
import org.jdesktop.swingx.painter.CompoundPainter;
import org.jdesktop.swingx.painter.GlossPainter;
import org.jdesktop.swingx.painter.MattePainter;
import org.jdesktop.swingx.painter.Painter;
import org.jdesktop.swingx.painter.PinstripePainter;

import model.PlayerNative;

import solvato.AntialiasedLabel;
import solvato.AntialiasedList;
import solvato.AudioPlayer;
import solvato.ContextMenuTextField;
import solvato.IconFrame;
import solvato.Localizer;
import solvato.ShortcutButton;
import solvato.SkinManager;

/**
 * The preferences dialog for the mixrecording feature has two purposes. It needs
 * to configure the file type and quality of the output mixdown and it needs to
 * configure the proposed output directory and mixdown name.
 * 
 * It behaves similar to a Tooltip dialog, appearing at a given point and running
 * an opening animation.
 * 
 * The dialog features a "Choose Directory" dialog when clicking on the "..."
 * button next to the output directory field.
 */
public class PreferencesDialog
        extends JXPanel
        implements MouseListener, MouseMotionListener {

    /**
     * Singleton instance
     */
    private static PreferencesDialog instance;

    JFrame frame;

    /**
     * The opening animation
     */
    private Animator openAnimator;

    /**
     * The closing animation
     */
    private Animator closeAnimator;

    /**
     * the point where the dialog is placed for the opening and closing
     * animations.
     */
    Point anchorPoint;

    /**
     * Reference to the persistent preferences manager
     */
    private SystemPreferences preferences = SystemPreferences.getInstance();

    /**
     * Reference to the i18n resource manager
     */
    private Localizer localizer = Localizer.getInstance();

    /**
     * Combo box for the available encoder formats
     */
    AntialiasedList formatCombo;

    /**
     * Text field for the output directory
     */
    private ContextMenuTextField outputDirField;

    /**
     * Text field for the filename to be used for mixdowns
     */
    private ContextMenuTextField outputNameField;

    /**
     * Combo box that lists available bitrates for the selected format
     */
    private AntialiasedList bitrateCombo;

    /**
     * Label that is displayed next to the bitrate combo on supported formats
     */
    private AntialiasedLabel bitrateLabel;

    /**
     * helper point used to implement the mouse dragged event
     */
    private Point dragOrigin = null;

    /**
     * Button that triggers browsing for an output directory
     */
    private ShortcutButton browseButton;

    /**
     * Singleton constructor
     */
    private PreferencesDialog() {
        setupUI();
        // Each animator runs one 250 ms cycle, and HOLD keeps the final state rather than
        // resetting it. setupUI must run first because both animations act on the frame it
        // creates.
        openAnimator = new Animator(250, 1.0, Animator.RepeatBehavior.LOOP,
                new PreferencesDialog$DialogOpenAnimation(this));
        openAnimator.setEndBehavior(Animator.EndBehavior.HOLD);
        closeAnimator = new Animator(250, 1.0, Animator.RepeatBehavior.LOOP,
                new PreferencesDialog$DialogCloseAnimation(this));
        closeAnimator.setEndBehavior(Animator.EndBehavior.HOLD);
    }

    private Painter createPainters() {
        GlossPainter gl = new GlossPainter();
        gl.setAntialiasing(true);

        PinstripePainter p = new PinstripePainter();
        p.setPaint(new Color(1.0f, 1.0f, 1.0f, 0.17f));
        p.setSpacing(5);
        MattePainter mp = new MattePainter(SkinManager.textBlack);

        CompoundPainter cp = new CompoundPainter(mp, p, gl);
        cp.setAntialiasing(true);
        return cp;
    }

    /**
     * Called from the constructor to setup the user interface.
     */
    private void setupUI() {
        // Escape works while any child of this panel has focus. It goes through frame.dispose,
        // which also runs the hide path below.
        InputMap im = this.getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        Action a = new AbstractAction() {

            public void actionPerformed(ActionEvent arg0) {
                frame.dispose();
            }
        };
        this.getActionMap().put("dispose", a);
        im.put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "dispose");

        frame = new IconFrame() {

            @Override
            public void dispose() {
                super.dispose();
                // Any dispose of the frame, including the one from Escape, also starts the closing
                // animation.
                showIt(false, null);
            }
        };
        frame.setTitle(
                localizer.getString("master/mixrecording/preferences/jlabel[@id='header']/text"));
        frame.toFront();

        double[][] sizes = {{10, TableLayout.FILL, 10},
                            {TableLayout.PREFERRED, TableLayout.PREFERRED,
                             TableLayout.PREFERRED}
        };

        TableLayout layout = new TableLayout(sizes);
        layout.setVGap(5);
        this.setLayout(layout);

        // First add the output format panel
        this.add(createOutputFormatPanel(), "1,1");

        // Add cancel and apply buttons
        JPanel buttonPanel = new JPanel();
        buttonPanel.setOpaque(false);
        ShortcutButton applyButton = new ShortcutButton();
        Localizer.getInstance().localize(applyButton, "general/jbutton[@id='apply']");
        applyButton.setOpaque(false);
        applyButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {
                apply();
            }
        });
        buttonPanel.add(applyButton);
        ShortcutButton cancelButton = new ShortcutButton();
        Localizer.getInstance().localize(cancelButton, "general/jbutton[@id='cancel']");
        cancelButton.setOpaque(false);
        cancelButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {
                cancel();
            }
        });
        buttonPanel.add(cancelButton);
        this.add(buttonPanel, "1,2");

        frame.getContentPane().add(this);
        frame.pack();
        // The width is fixed at 500 and the height comes from pack. The opening animation uses
        // this height as its target.
        frame.setSize(500, frame.getHeight());
    }

    /**
     * Called from the setupUI method. Creates a non-opaque panel that contains
     * widgets for the available output formats, the output directory and the
     * suggested output name for mixdowns.
     */
    private JPanel createOutputFormatPanel() {
        JXPanel panel = new JXPanel();
        // Coordinates such as "1,0,2,0" span columns 1 to 2, so the combos and the name field also
        // fill the browse button's column.
        double[][] sizes = {
                            // 3 columns for label, combo and edit button
                            {
                             TableLayout.PREFERRED, TableLayout.FILL,
                             TableLayout.PREFERRED},
                            // rows for format, bitrate, directory, name and filler
                            {TableLayout.PREFERRED, TableLayout.PREFERRED,
                             TableLayout.PREFERRED, TableLayout.PREFERRED,
                             TableLayout.FILL}};
        // Set spacing for both V and H and set to panel.
        TableLayout layout = new TableLayout(sizes);
        layout.setHGap(5);
        layout.setVGap(5);
        panel.setLayout(layout);
        panel.setOpaque(false);

        // Add the widgets

        AntialiasedLabel formatLabel = new AntialiasedLabel("Output Format");
        localizer.localize(formatLabel,
                "master/mixrecording/preferences/jlabel[@id='output_format']");
        panel.add(formatLabel, "0,0");
        formatCombo = new AntialiasedList(AudioPlayer.getMixdownFormats().getFormats());
        formatCombo.addItemListener(new ItemListener() {

            public void itemStateChanged(ItemEvent ie) {
                // Only SELECTED events are handled. The deselection event for the previous item is
                // ignored.
                if (ie.getStateChange() == ItemEvent.SELECTED) {
                    MixdownFormat mdf = (MixdownFormat) formatCombo.getSelectedItem();
                    mdf.getBitrates();
                    // The bitrate widgets are shown only for formats whose id differs from
                    // PlayerNative.engineMode.
                    if (mdf.getId() != PlayerNative.engineMode) {
                        showOutputFormatSettings(true, mdf);
                    } else {
                        showOutputFormatSettings(false, mdf);
                    }
                }
            }
        });
        formatCombo.setOpaque(false);
        panel.add(formatCombo, "1,0,2,0");
        bitrateLabel = new AntialiasedLabel("Bitrate");
        localizer.localize(bitrateLabel,
                "master/mixrecording/preferences/jlabel[@id='bitrate']");
        bitrateLabel.setVisible(false);
        panel.add(bitrateLabel, "0,1");
        // The first model comes from the initially selected format, so the format list must not be
        // empty. The widgets stay hidden until showOutputFormatSettings decides otherwise.
        bitrateCombo = new AntialiasedList(
                ((MixdownFormat) formatCombo.getSelectedItem()).getBitrates());
        bitrateCombo.setVisible(false);
        bitrateCombo.setOpaque(false);
        panel.add(bitrateCombo, "1,1,2,1");

        AntialiasedLabel outputDirLabel = new AntialiasedLabel("Output Directory");
        localizer.localize(outputDirLabel,
                "master/mixrecording/preferences/jlabel[@id='output_dir']");
        panel.add(outputDirLabel, "0,2");
        outputDirField = new ContextMenuTextField();
        panel.add(outputDirField, "1,2");
        browseButton = new ShortcutButton("...");
        localizer.localize(browseButton, "general/jbutton[@id='browse']");
        browseButton.addActionListener(
                new ActionListener() {

                    public void actionPerformed(ActionEvent ae) {
                        browseForOutputDir();
                    }
                }
        );
        panel.add(browseButton, "2,2");

        AntialiasedLabel outputNameLabel = new AntialiasedLabel("Output Name");
        localizer.localize(outputNameLabel,
                "master/mixrecording/preferences/jlabel[@id='output_name']");
        panel.add(outputNameLabel, "0,3");
        outputNameField = new ContextMenuTextField();
        panel.add(outputNameField, "1,3,2,3");

        return panel;
    }

    final void showOutputFormatSettings(boolean bitratevisible,
            MixdownFormat format) {
        bitrateLabel.setVisible(bitratevisible);
        bitrateCombo.setVisible(bitratevisible);

        // Replaces the bitrate list with the given format's bitrates, then tries to reselect the
        // stored bitrate.
        if (bitratevisible) {
            bitrateCombo.setModel(
                    new DefaultComboBoxModel<Integer>(format.getBitrates()));
            bitrateCombo.setSelectedItem(preferences.master_getMixRecordingOutputBitrate());
        }
    }

    private void showBrowsePanel(boolean visible) {
        browseButton.setVisible(visible);
        outputDirField.setVisible(visible);
        frame.pack();
    }

    final void browseForOutputDir() {
        JDirectoryChooser c = new JDirectoryChooser();
        // Starts at the stored directory, not the text currently in the field.
        c.setCurrentDirectory(new File(preferences.master_getMixRecordingOutputDirectory()));
        int ret = c.showSaveDialog(this);
        // The field changes only on approval. Cancelling the chooser leaves the field as it was.
        if (ret == JFileChooser.APPROVE_OPTION) {
            File f = c.getSelectedFile();
            outputDirField.setText(f.getAbsolutePath());
        }

    }

    /**
     * Called when a user clicks the Apply button. Calls saveState() to persist
     * changes and closes the dialog.
     */
    final void apply() {
        saveState();
        showIt(false, anchorPoint);
    }

    /**
     * Called from the apply() method. Stores the changes into the persistent
     * mixrecording preferences space.
     */
    private void saveState() {
        // Stores the raw field text without checking that the directory exists.
        preferences.master_setMixRecordingOutputDirectory(
                new File(outputDirField.getText()));
        preferences.master_setMixRecordingOutputFormatIndex(
                formatCombo.getSelectedIndex());
        // Stores the combined directory and name, for example "/music" and "mix" give "/music" +
        // separator + "mix".
        preferences.master_setMixRecordingOutputLocation(getOutputFile());
        Object selection = bitrateCombo.getSelectedItem();
        // The bitrate is saved only while its combo is visible. A format without bitrates keeps
        // the previously stored value.
        if (selection != null && bitrateCombo.isVisible()) {
            preferences.master_setMixRecordingOutputBitrate((Integer) selection);
        }
    }

    /**
     * Called to get the filename used for the output mixdown
     */
    private String getOutputFile() {
        String name = outputDirField.getText().concat(File.separator).
                concat(outputNameField.getText());
        return name;
    }

    /**
     * Loads the stored mixrecording preferences into the widgets
     */
    public void readState() {
        outputDirField.setText(preferences.master_getMixRecordingOutputDirectory());
        outputNameField.setText(preferences.master_getMixRecordingSuggestedOutputName());

        // If the stored index cannot be selected, the current selection stays as it is.
        try {
            formatCombo.setSelectedIndex(preferences.master_getMixRecordingOutputFormatIndex());
        } catch (Exception e) {
        }
        MixdownFormat mdf = (MixdownFormat) formatCombo.getSelectedItem();
        // Applies the same visibility rule as the format listener, so the widgets match the loaded
        // format.
        showOutputFormatSettings(mdf.getId() != PlayerNative.engineMode, mdf);

    }

    /**
     * Called when a user clicks the Cancel button. Simply closes the dialog
     * without doing anything.
     */
    final void cancel() {
        showIt(false, anchorPoint);
    }

    /**
     * Called to show or hide the dialog. Animations will take care of the
     * details and run either the open or close animations, depending on the
     * parameter. Fires a property change event "opened" or "closed" on opening
     * or closing.
     */
    public void showIt(boolean open, Point anchor) {
        // Reloads the stored values on every call, including closing. Cancel therefore discards
        // edits, and apply closes with the just-saved values shown.
        readState();
        // Must be set before either animator starts because both read anchorPoint in begin.
        anchorPoint = anchor;

        if (open) {
            // If the requested animation is already running, the call does nothing beyond the
            // reload and the anchor update above.
            if (!openAnimator.isRunning()) {
                openAnimator.start();
                return;
            }
        } else {
            if (!closeAnimator.isRunning()) {
                closeAnimator.start();
                return;
            }
        }
    }

    /**
     * @return the singleton instance
     */
    public static PreferencesDialog getInstance() {
        // Created on the first call and reused afterward.
        if (instance == null) {
            instance = new PreferencesDialog();
        }
        return instance;
    }

    /**
     * Mouse handling that drags the frame along with the pointer
     */
    public void mouseClicked(MouseEvent ev) {
    }

    public void mousePressed(MouseEvent ev) {
        // Panel-relative point where the drag started, used by mouseDragged to keep that spot
        // under the pointer.
        dragOrigin = ev.getPoint();
    }

    public void mouseReleased(MouseEvent ev) {
    }

    public void mouseEntered(MouseEvent ev) {
    }

    public void mouseExited(MouseEvent ev) {
    }

    public void mouseDragged(MouseEvent ev) {
        Point p = ev.getPoint();
        // Subtracting the press point makes the frame follow the pointer instead of jumping its
        // corner to it. This relies on mousePressed having set dragOrigin first.
        p.x -= dragOrigin.x;
        p.y -= dragOrigin.y;
        // Converted to screen coordinates because frame.setLocation expects screen positions.
        SwingUtilities.convertPointToScreen(p, this);
        frame.setLocation(p);
    }

    public void mouseMoved(MouseEvent ev) {
    }

    public static void main(String args[]) {
        PreferencesDialog dialog = getInstance();
        // Standalone entry point that opens the dialog anchored at screen point 300,300.
        dialog.showIt(true, new Point(300, 300));
    }
}
