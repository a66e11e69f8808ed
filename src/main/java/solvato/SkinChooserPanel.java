package solvato;

import com.jidesoft.swing.DefaultOverlayable;
import com.jidesoft.swing.InfiniteProgressPanel;
import com.solvato.preferences.SystemPreferences;

import info.clearthought.layout.TableLayout;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.jdesktop.swingworker.SwingWorker;

/**
 * Implements a panel that shows the available Skins.
 */
public final class SkinChooserPanel extends SetupPanelBase
        implements ActionListener, ListSelectionListener {
    //====================================================================================
    // Fields
    //====================================================================================
    JList skinList;
    // list of skins loaded
    Vector skins;
    // translation manager
    private Localizer translator;
    // selected skin file
     private File selectedFile;

    // to get and set default skins
    SystemPreferences preferences;
    // layout components
     private JLabel previewLabel;
    private SkinFile selectedSkin;
    private JTextField nameField;
    private JTextField descriptionField;
    private JTextField resolutionField;
    private JTextField licenceField;
    private JTextField copyrightField;
    private JTextField versionField;
    private JTextField authorField;
    Logger logger = Logger.getLogger(this.getClass().getName());
    private ShortcutButton applyButton;
    private ShortcutButton refreshButton;
    InfiniteProgressPanel loadingPanel;
    DefaultOverlayable overlayPanel;
    private ShortcutButton addSkinButton;
    private ShortcutButton removeSkinButton;
     JComboBox colorSchemeCombo;

    //====================================================================================
    // Constructors
    //====================================================================================

    /**
     * Sole constructor.
     */
    public SkinChooserPanel() {
        // init internalization
        translator = Localizer.getInstance();

        // Kept in a field because SkinLoadWorker.done() reads the stored color scheme id through
        // it.
        preferences = SystemPreferences.getInstance();

        // get the load worker
        SwingWorker worker = startLoading();
        // add the listener that will set the ready state
        worker.addPropertyChangeListener(new SkinLoadListener(this));
    }

    //====================================================================================
    // Overriden methods by SetupPanelBase
    //====================================================================================

    /**
     * Loads the panel widgets.
     * Creates the widgets and sets the frame layout. Also sets the corresponding
     * listeners.
     */
     @Override
     protected final void loadContent() {
        // set the layout manager (table layout)
        double[][] rows = {{-1.0}, {-1.0}};
        // -1.0 is TableLayout's fill size: one column and one row that take all the space, used by
        // the container added at "0,0".
        setLayout(new info.clearthought.layout.TableLayout(rows));

        // the group that represents the content
        TaskPaneGroup container = new TaskPaneGroup();

        // creates the collapsible panel that holds the skin list
        CollapsiblePanel selectedPanel = new CollapsiblePanel(container);
        selectedPanel.setTitle(translator.getString("setup/skinning/l_available_skins/label"));
        selectedPanel.setLayout(new BorderLayout());

        // panel that represents the skins list and the right panel with info of current skin
        FixedSizePanel skinPane = new FixedSizePanel(this);
        skinPane.setLayout(new BorderLayout());

        // create the list
        skinList = new JList();
        skinList.setOpaque(false);
        // The list starts disabled. It is enabled by SkinLoadListener on "task_done", and by
        // setControlsEnabled(true) when the load worker finishes.
        skinList.setEnabled(false);
        skinList.setDragEnabled(false);
        skinList.setSelectionBackground(SkinManager.goldenYellow);
        skinList.setSelectionForeground(SkinManager.black);
        skinList.setCellRenderer(new SkinCellRenderer());
        // With single selection, removeSelectedSkins gets at most one value from
        // getSelectedValues().
        skinList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        skinList.addListSelectionListener(this);
        // A selection change refreshes the info column. A double click applies the skin, subject
        // to the edition rules in DoubleClickListener.
        skinList.addMouseListener(new DoubleClickListener(this));

        // create a progress panel
        loadingPanel = new SmallProgressPanel(this);
        loadingPanel.setOpaque(false);
        // The overlay sits over the scrolled list. reloadSkins shows it and SkinLoadWorker.done()
        // hides it.
        overlayPanel = new DefaultOverlayable(new JScrollPane(skinList), loadingPanel);
        // add the jlist into the panel
        skinPane.add(overlayPanel, BorderLayout.CENTER);

        // right panel - skin infos
        JPanel infoPane = new JPanel();
        // One 150 px column. Row 0 is the preview and every third row is a 10 px gap. Each label
        // and its field take the two MINIMUM rows after a gap: (2,3), (5,6) ... (23,24), 25 rows
        // in all. A new field needs three more entries, and the "0,n" constraints below must
        // follow.
        double[][] multiLineLayout = {
                {150},
                {TableLayout.MINIMUM, 10, TableLayout.MINIMUM, TableLayout.MINIMUM,
                        10, TableLayout.MINIMUM, TableLayout.MINIMUM, 10, TableLayout.MINIMUM,
                        TableLayout.MINIMUM, 10, TableLayout.MINIMUM, TableLayout.MINIMUM, 10,
                        TableLayout.MINIMUM, TableLayout.MINIMUM, 10, TableLayout.MINIMUM,
                        TableLayout.MINIMUM, 10, TableLayout.MINIMUM, TableLayout.MINIMUM,
                        10, TableLayout.MINIMUM, TableLayout.MINIMUM,}
        };
        infoPane.setLayout(new TableLayout(multiLineLayout));
        infoPane.setSize(150,100);
        // The 150 px preferred width keeps the EAST region as wide as the layout column and the
        // scaled preview.
        infoPane.setPreferredSize(infoPane.getSize());

        // preview label
        previewLabel = new JLabel();
        infoPane.add(previewLabel, "0,0");

        // comboColor scheme

        FormLabel colorSchemeLabel = new FormLabel("Color Scheme");
        infoPane.add(colorSchemeLabel, "0,2");
        colorSchemeCombo = new JComboBox();
        infoPane.add(colorSchemeCombo, "0,3");

        // skin name
        FormLabel name = new FormLabel(translator.getString("setup/skinning/jlabel[@id='name']/text"));
        infoPane.add(name, "0,5");
        nameField = createReadOnlyField();
        infoPane.add(nameField, "0,6");
        // skin description
        FormLabel descriptionLabel = new FormLabel(translator.getString("setup/skinning/jlabel[@id='description']/text"));
        infoPane.add(descriptionLabel, "0,8");
        descriptionField = createReadOnlyField();
        infoPane.add(descriptionField, "0,9");
        // skin resolution
        FormLabel resolutionLabel = new FormLabel(translator.getString("setup/skinning/jlabel[@id='resolution']/text"));
        infoPane.add(resolutionLabel, "0,11");
        resolutionField = createReadOnlyField();
        infoPane.add(resolutionField, "0,12");
        // skin version
        FormLabel versionLabel = new FormLabel(translator.getString("setup/skinning/jlabel[@id='version']/text"));
        infoPane.add(versionLabel, "0,14");
        versionField = createReadOnlyField();
        infoPane.add(versionField, "0,15");
        // skin licence
        FormLabel licenceLabel = new FormLabel(translator.getString("setup/skinning/jlabel[@id='licence']/text"));
        infoPane.add(licenceLabel, "0,17");
        licenceField = createReadOnlyField();
        // The licence is always drawn in warning red.
        licenceField.setForeground(SkinManager.warningRed);
        infoPane.add(licenceField, "0,18");
        // skin author
        FormLabel authorLabel = new FormLabel(translator.getString("setup/skinning/jlabel[@id='author']/text"));
        infoPane.add(authorLabel, "0,20");
        authorField = createReadOnlyField();
        infoPane.add(authorField, "0,21");
        // skin copyright
        FormLabel copyrightLabel = new FormLabel(translator.getString("setup/skinning/jlabel[@id='copyright']/text"));
        infoPane.add(copyrightLabel, "0,23");
        copyrightField = createReadOnlyField();
        infoPane.add(copyrightField, "0,24");

        skinPane.add(infoPane, BorderLayout.EAST);

        //---------------------------------------------------------------------------
        // OTHER BUTTONS
        //---------------------------------------------------------------------------

        // buttons panel
        JPanel btPane = new JPanel();
        selectedPanel.add(skinPane, BorderLayout.CENTER);
        selectedPanel.add(btPane, BorderLayout.SOUTH);

        // apply button
        applyButton = new ShortcutButton();
        translator.localize(applyButton, "setup/skinning/jbutton[@id='apply_skin']");
        // Off until valueChanged allows the selected skin, or until setControlsEnabled(true) runs
        // after a load.
        applyButton.setEnabled(false);
        applyButton.addActionListener(this);
        // Action commands must equal the strings tested in actionPerformed, or the button does
        // nothing.
        applyButton.setActionCommand("b_applySkin");
        btPane.add(applyButton);

        refreshButton = new ShortcutButton();
        // refresh button
        translator.localize(refreshButton, "setup/skinning/jbutton[@id='refresh_list']");
        refreshButton.addActionListener(this);
        refreshButton.setActionCommand("b_refreshList");
        btPane.add(refreshButton);

        // add skin button
        addSkinButton = new ShortcutButton("add skin...");
        translator.localize(addSkinButton, "general/dialogs/jdialog[@id='add_skins']/jbutton[@id='add_skins']");
                addSkinButton.addActionListener(this);
                addSkinButton.setActionCommand("addSkin");
                btPane.add(addSkinButton);

        // remove button
        removeSkinButton = new ShortcutButton("remove skin...");
                translator.localize(removeSkinButton, "general/dialogs/jdialog[@id='add_skins']/jbutton[@id='remove_skins']");
                removeSkinButton.addActionListener(this);
                removeSkinButton.setActionCommand("removeSkin");
                btPane.add(removeSkinButton);

        // add the panels to the container and set
        selectedPanel.setCollapsed(false);
        container.add(selectedPanel);
        add(container, "0,0");

        // create a thread for loading the skins
        reloadSkins();
    }

     /**
      * Controls are disabled and the overlay shown before execute(), so the list can't be used
      * while the worker replaces skins. SkinLoadWorker.done() undoes both.
      */
     private void reloadSkins() {
        // init a stopwatch for benchmark
        Stopwatch progress = new Stopwatch(true);
        // create the worker
        SwingWorker worker = new SkinLoadWorker(this, progress);
        // deactivate UI components
        setControlsEnabled(false);
        // display loading panel
        loadingPanel.start();
        // enable overlay
        overlayPanel.setOverlayVisible(true);
        // start worker
        worker.execute();
    }

     /**
      * Enabling also turns on the apply button without the edition checks made in valueChanged.
      */
     void setControlsEnabled(boolean controlsValue) {
        if(!controlsValue) {
            skinList.setEnabled(false);
            addSkinButton.setEnabled(false);
            removeSkinButton.setEnabled(false);
            refreshButton.setEnabled(false);
            applyButton.setEnabled(false);
        } else {
            skinList.setEnabled(true);
            addSkinButton.setEnabled(true);
            removeSkinButton.setEnabled(true);
            refreshButton.setEnabled(true);
            applyButton.setEnabled(true);
        }
    }

    /**
     * Fields are ReadOnlyField instances, also set non-editable, so the skin info can be selected
     * but not changed.
     */
    private static JTextField createReadOnlyField() {
        ReadOnlyField field = new ReadOnlyField();
        field.setEditable(false);

        return field;
    }

    //====================================================================================
    // Overriden methods by ActionListener
    //====================================================================================

    /**
     * Responds to the panel buttons actions.
     * @param event The ActionEvent that triggered the call.
     */
    final public void actionPerformed(ActionEvent event) {
        // get the command associated with the action
        String command = event.getActionCommand();
        // acts according to the command
        if("b_applySkin".equals(command)) {
            // The commands are distinct strings, so only one of the branches here or below runs
            // for a given event.
            applySkin();
        } else if("b_refreshList".equals(command)) {
            refreshList();
        }


        // Each chosen file is copied, under its own name, into the skin default directory. A
        // failed copy is logged and reported, then the loop goes on. The list is refreshed once
        // after all copies, and not at all when the chooser returns null.
        if("addSkin".equals(command)) {
            // get the skin directory.
            String skinFolder = SystemPreferences.getInstance().getSkinDefaultDirectory();
            File targetDirectory = new File(skinFolder);
            
            // launch add skin dialog
            File[] fileSkinArray =  AddSkinsFileChooser.getInstance().showMultiFileDialog();
            if (fileSkinArray != null) {
                for (File file : fileSkinArray) {
                    // The target path is the directory's absolute path, the platform separator and
                    // the source file name.
                    File targetFile = new File(targetDirectory.getAbsolutePath() + File.separator + file.getName());
                    boolean success = FileAccess.copyFile(file, targetFile);
                    if (! success) {
                        logger.info("Skin " + file + " couldn't be copied to " + targetFile);
                        String message = translator.getString("general/dialogs/jdialog[@id='skin_copy_error']/message");
                        MessageDialogs.showQuestion(SwingUtilities.getWindowAncestor(this), message);
                    }
                }
                refreshList();
            }
        }
        if("removeSkin".equals(command)) {
            removeSelectedSkins();
        }
    }

    /**
     * Requires skins to be set by an earlier load, which is the case once the buttons are enabled.
     * The worker clears and replaces it again.
     */
    private void refreshList() {
        skins.clear();
        reloadSkins();
    }

    //====================================================================================
    // Overriden methods by ListSelectionListener
    //====================================================================================

    /**
     * Changes the preview and enables the apply button.
     * @param event The ListSelectionEvent that wraps the change.
     */
    final public void valueChanged(ListSelectionEvent event) {
        // if the list is null, no resources could be found
        if( skinList == null) return;

        // gets the skin associated with the user selection
        Object selected  = skinList.getSelectedValue();
        // if the obj is null returns
        if( selected == null) return;
        // casts the object to a resource
        SkinFile skin = (SkinFile)selected;

        // if the selected skin is the current one, returns
        if (! skin.equals(this.selectedSkin)) {
            // enable applyButton
            applyButton.setEnabled(true);
            // if the skin is not allowed for the current edition, disable apply button
            if(AudioPlayer.isBasic() && skin.professional) {
                // Basic edition may not apply professional skins.
                applyButton.setEnabled(false);
            } else if(AudioPlayer.isFree() && (skin.professional || skin.basic)) {
                // Free edition only applies skins flagged neither professional nor basic.
                applyButton.setEnabled(false);
            } else if(AudioPlayer.isHome() && ! skin.home ){
                // Home edition needs the skin's home flag.
                applyButton.setEnabled(false);
            }
            // set current selection skin
            selectedSkin = skin;
            // get the URL of the skin preview image
            URL imageURL = skin.imageUrl;
            // create an image icon
            ImageIcon im = new ImageIcon(imageURL);
            // change the currently displayed image
            ImageIcon newIm = new ImageIcon(im.getImage().getScaledInstance(150,-1,BufferedImage.SCALE_SMOOTH));
            // A height of -1 keeps the aspect ratio, so a 600x400 preview becomes 150x100,
            // matching the 150 px info column.
            previewLabel.setIcon(newIm);
            // read and set the 'name' field
            nameField.setText(skin.title);
            // read and set the 'version' field
            versionField.setText(skin.version);
            // read and set the 'licence' field
            licenceField.setText(skin.licenceName);
            // read and set the 'description' field
            descriptionField.setText(skin.description);
            // read and set the 'author' field
            authorField.setText(skin.author);
            // read and set the 'copyright' field
            copyrightField.setText(skin.copyright);
            // read and set the 'screen resolution' field
            resolutionField.setText(skin.sizeString);
            // A new model selects its first scheme, if there is one. applySkin reads that
            // selection, and SkinLoadWorker.done() may override it afterwards.
            colorSchemeCombo.setModel(new DefaultComboBoxModel<ColorScheme>(skin.colorSchemes));
        }
    }

    //====================================================================================
    // Overriden methods by SetupPanelBase
    //====================================================================================

    /**
     * Stores the selected skin in the preferences.
     */
    @Override
    final public void saveSettings() {
        // stores the selected skin
        if(selectedFile != null)  preferences.setSkin(selectedFile);
    }

    /**
     * Nothing to do on cancel.
     */
    @Override
    final public void cancelSettings() {
        // cancel
    }

    /**
     * Sets the apply button as the default button of the root pane, if there is one.
     */
    @Override
    final public void hideSettings() {
        // Set the apply button as the root pane default button.
        if (this.getRootPane() != null) {
            // Makes Enter trigger apply in this window.
            this.getRootPane().setDefaultButton(applyButton);
        }
    }

    //===========================================================================================
    // Private methods
    // =========================================================================================
    void applySkin()  {
        // get the selected skin file
        SkinFile selectedSkin  = (SkinFile)skinList.getSelectedValue();
        // Set before the try, so saveSettings stores this file even if URL conversion below fails.
        // The skin comes from the list selection, not from selectedSkin.
        selectedFile = selectedSkin.file;
        try {
            // get selected color schema
            ColorScheme colorScheme = (ColorScheme) colorSchemeCombo.getSelectedItem();

            // get the skin manager instance and calls the skin manager skin applier
            SkinManager.getInstance().applySkin(selectedFile.toURL(), colorScheme.id);
            // store current skin in user's preferences
            SystemPreferences.getInstance().setSkin(selectedFile);
       } catch( MalformedURLException ex ) {
           // On failure the skin is not applied and setSkin is not called here.
           logger.log(Level.WARNING, "", ex);
       }
    }

    private void removeSelectedSkins() {

        String message = translator.getString("general/dialogs/jdialog[@id='remove_skins_confirmation']/message");
        String title = translator.getString("general/dialogs/jdialog[@id='remove_skins_confirmation']/title");
        int answer = MessageDialogs.showChoice(MainWindow.getInstance(),
                message, title , JOptionPane.YES_NO_OPTION);

        // Nothing is removed unless the user answers yes.
        if (answer == JOptionPane.YES_OPTION) {
            Object[] selectedObjects = skinList.getSelectedValues();
            boolean allWellDeleted = true;
            for (Object obj : selectedObjects) {
                SkinFile skinFile = (SkinFile) obj;
                File file = skinFile.file;
                // A skin with no file, or whose file is already gone, is still dropped from the
                // list.
                if (file != null && file.exists()) {
                    if (! file.delete()) {
                        // Once false it stays false, so one failed delete is enough to show the
                        // error dialog.
                        allWellDeleted &= false;
                        // A file that can't be deleted now is scheduled for deletion at JVM exit
                        // and stays on disk until then.
                        file.deleteOnExit();
                    }
                }
                // remove skin from list.
                skins.remove(skinFile);
            }

            if (! allWellDeleted) {
                String errorMessage = translator.getString("general/dialogs/jdialog[@id='remove_skins_confirmation']/error_message");
                String errorTitle = translator.getString("general/msg_error");
                Frame[] frames = JFrame.getFrames();
                // The error dialog is parented to the first open frame, not to this panel's
                // window.
                MessageDialogs.showWrappedOption(frames[0], errorTitle, errorMessage);
            }
            // Rebuilds the list from the skin directory through a new load worker.
            refreshList();
        }

    }
}
