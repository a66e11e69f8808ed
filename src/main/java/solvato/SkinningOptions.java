/*
 * Panel for choosing, adding, removing and applying skins. Its content is built by loadContent
 * once startLoading runs, and the loading worker's listener re-enables the skin table when done.
 * The table's selection enables apply and remove. Button clicks route through actionPerformed by
 * action command, and each change to the skin files ends in refreshSkinList. applySelectedSkin
 * applies the chosen skin with the selected colour scheme and remembers the file so saveSettings
 * can store it again.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import info.clearthought.layout.TableLayout;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.net.MalformedURLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.jdesktop.swingworker.SwingWorker;
import org.jdesktop.swingx.JXPanel;

/**
 * Panel for applying skins.
 */
public final class SkinningOptions extends SetupPanelBase
                                  implements ActionListener {


	private Localizer translator = Localizer.getInstance();
	/**
	 * Set only by applySelectedSkin; saveSettings stores it when it is non-null.
	 */
	private File selectedSkinFile;
    private SystemPreferences preferences = SystemPreferences.getInstance();

    JLabel previewLabel;
	SkinFile selectedSkin;
    JTextField nameField;
    JTextField descriptionField;
    JTextField resolutionField;
    JTextField licenceField;
    JTextField copyrightField;
    JTextField versionField;
    JTextField authorField;

    private Logger logger
	        	= Logger.getLogger(this.getClass().getName());

	ShortcutButton applyButton;
	private ShortcutButton refreshButton;

	SkinTable skinTable;
	private JLabel countLabel;

    private LoadingLayer loadingLayer;
    ShortcutButton removeButton;
    JComboBox colorSchemeBox;

    /**
     * Starts the background content load; SkinWorkerListener re-enables the skin table when that
     * worker reports done.
     */
    public SkinningOptions() {

        SwingWorker worker = startLoading();
        worker.addPropertyChangeListener(new SkinWorkerListener(this));
    }

    @Override
    protected final void loadContent() {

        // A single cell filling the whole panel, holding the task pane group.
        double size[][]
			= {{TableLayout.FILL}, // Columns
			   {TableLayout.FILL}}; // Rows
		setLayout(new TableLayout(size));

        TaskPaneGroup taskPaneGroup = new TaskPaneGroup();
        CollapsiblePanel cp = new CollapsiblePanel(taskPaneGroup);
        cp.setTitle(translator.getString(
        		"setup/skinning/l_available_skins/label"));
    	// Two columns by two rows: the skin list at 0,0, the buttons at 0,1, and the preview panel
    	// spanning column 1 over both rows.
    	double[][] layout
		= {{TableLayout.PREFERRED, TableLayout.FILL}, // Columns
		   {TableLayout.FILL,    TableLayout.PREFERRED}}; // Rows
        cp.setLayout(new TableLayout(layout));

			skinTable = new SkinTable(this);
			// Selection changes enable or disable the apply and remove buttons.
			skinTable.getSelectionModel().addListSelectionListener(new SkinSelectionListener(this));

			JXPanel listPanel = new JXPanel();
			double size3[][]
				= {{TableLayout.FILL}, // Columns
				   {TableLayout.FILL, TableLayout.PREFERRED}}; // Rows
			listPanel.setLayout(new TableLayout(size3));
			// Wrapping the scroll pane lets refreshSkinList cover the list while it reloads.
			loadingLayer = new LoadingLayer(new DropScrollPane(skinTable));
			loadingLayer.setPaintColor(Color.white);
			listPanel.add(loadingLayer.getLayer(), "0,0");

	        countLabel = new JLabel("");
	        listPanel.add(countLabel, "0,1");

	        // Must come after skinTable, loadingLayer and countLabel exist, because
	        // refreshSkinList uses all three.
	        refreshSkinList();
        cp.add(listPanel, "0,0");

			JPanel previewPanel = new JPanel();
	        double size2[][]
				= {{150d}, // Columns
				   {TableLayout.MINIMUM, 30, // combo
				    	TableLayout.MINIMUM, TableLayout.MINIMUM, 10, // label + field (name)
				    	TableLayout.MINIMUM, TableLayout.MINIMUM, 10, // label + field (description)
				    	TableLayout.MINIMUM, TableLayout.MINIMUM, 10, // label + field (resolution)
				    	TableLayout.MINIMUM, TableLayout.MINIMUM, 10, // label + field (version)
				    	TableLayout.MINIMUM, TableLayout.MINIMUM, 10, // label + field (licence)
				    	TableLayout.MINIMUM, TableLayout.MINIMUM, 10, // label + field (author)
				    	TableLayout.MINIMUM, TableLayout.MINIMUM}}; // label + field (copyright)
			previewPanel.setLayout(new TableLayout(size2));
			colorSchemeBox = new JComboBox();
			previewPanel.add(colorSchemeBox, "0,1");
			previewLabel = new JLabel();
			previewPanel.add(previewLabel, "0,0");
			previewPanel.add(new FormLabel(translator.getString(
	        		"setup/skinning/jlabel[@id='name']/text")), "0,2");
			nameField = createReadOnlyField();
			previewPanel.add(nameField, "0,3");
			previewPanel.add(new FormLabel(translator.getString(
	        		"setup/skinning/jlabel[@id='description']/text")), "0,5");
			descriptionField = createReadOnlyField();
			previewPanel.add(descriptionField, "0,6");
			previewPanel.add(new FormLabel(translator.getString(
	        		"setup/skinning/jlabel[@id='resolution']/text")), "0,8");
			resolutionField = createReadOnlyField();
			previewPanel.add(resolutionField, "0,9");
			previewPanel.add(new FormLabel(translator.getString(
	        		"setup/skinning/jlabel[@id='version']/text")), "0,11");
			versionField = createReadOnlyField();
			previewPanel.add(versionField, "0,12");
			previewPanel.add(new FormLabel(translator.getString(
	        		"setup/skinning/jlabel[@id='licence']/text")), "0,14");
			licenceField = createReadOnlyField();
			// Licence text is drawn in the skin manager's warning red.
			licenceField.setForeground(SkinManager.warningRed);
			previewPanel.add(licenceField, "0,15");
			previewPanel.add(new FormLabel(translator.getString(
	        		"setup/skinning/jlabel[@id='author']/text")), "0,17");
			authorField = createReadOnlyField();
			previewPanel.add(authorField, "0,18");
			previewPanel.add(new FormLabel(translator.getString(
	        		"setup/skinning/jlabel[@id='copyright']/text")), "0,20");
			copyrightField = createReadOnlyField();
			previewPanel.add(copyrightField, "0,21");
		cp.add(previewPanel, "1,0,1,1");


			JPanel buttonPanel = new JPanel();
			cp.add(buttonPanel, "0,1");

			applyButton = new ShortcutButton();
			translator.localize(applyButton,
					"setup/skinning/jbutton[@id='apply_skin']");
			// Stays disabled until a table row is selected.
			applyButton.setEnabled(false);
			applyButton.addActionListener(this);
			applyButton.setActionCommand("apply_skin");
			buttonPanel.add(applyButton);

			refreshButton = new ShortcutButton();
			translator.localize(refreshButton,
					"setup/skinning/jbutton[@id='refresh_list']");
			refreshButton.addActionListener(this);
			refreshButton.setActionCommand("refresh_list");
			buttonPanel.add(refreshButton);

            JButton addButton = new ShortcutButton("add skin...");
            translator.localize(addButton, "general/dialogs/jdialog[@id='add_skins']/jbutton[@id='add_skins']");
            addButton.addActionListener(this);
            addButton.setActionCommand("add_skin");
            buttonPanel.add(addButton);

            removeButton = new ShortcutButton("remove skin...");
            translator.localize(removeButton, "general/dialogs/jdialog[@id='add_skins']/jbutton[@id='remove_skins']");
            removeButton.addActionListener(this);
            removeButton.setActionCommand("remove_skin");
            buttonPanel.add(removeButton);

        // Starts collapsed, so the list and preview are hidden until the user opens the pane.
        cp.setCollapsed(true);
        taskPaneGroup.add(cp);
        add(taskPaneGroup, "0,0");
	}

	/**
	 * Builds a read-only field for the preview metadata.
	 */
	private static JTextField createReadOnlyField() {
		JTextField textField = new ReadOnlyField();
		textField.setEditable(false);
		return textField;
	}

	public final void actionPerformed(ActionEvent ae) {

        String com = ae.getActionCommand();

        if ("apply_skin".equals(com)) {

	        applySelectedSkin();

        } else if ("refresh_list".equals(com)) {

        	refreshSkinList();

        } else if ("add_skin".equals(com)) {

            // Each chosen file is copied into the default skin directory under its own name, e.g.
            // /x/blue.zip becomes <skin dir>/blue.zip. The list is refreshed only if the chooser
            // returned files.
            File targetDir = new File(SystemPreferences.getInstance().getSkinDefaultDirectory());
            File[] selectedFiles = AddSkinsFileChooser.getInstance().showMultiFileDialog();
            if (selectedFiles != null) {
                for (File file : selectedFiles) {
                    File targetFile = new File(targetDir.getAbsolutePath()
                            .concat(File.separator)
                            .concat(file.getName()));
                    FileAccess.copyFile(file, targetFile);
                }

                refreshSkinList();
            }

        } else if ("remove_skin".equals(com)) {

            String message = translator.getString(
                    "general/dialogs/jdialog[@id='remove_skins_confirmation']/message");
            String title = translator.getString(
                    "general/dialogs/jdialog[@id='remove_skins_confirmation']/title");
            // Nothing is deleted unless the user confirms with Yes.
            int choice = MessageDialogs.showChoice(
                    MainWindow.getInstance(),
                    message,
                    title,
                    JOptionPane.YES_NO_OPTION);
            if (choice == JOptionPane.YES_OPTION) {

                SkinFile selectedSkin = skinTable.getSelectedSkin();
                // A missing selection or a skin without a file is skipped; a failed delete is only
                // logged.
                if ((selectedSkin != null) && (selectedSkin.file != null)) {
                    File file = selectedSkin.file;
                    boolean deleted = file.delete();
                    if (!deleted) {
                        skinTable.logger.info("Failed deleting skin " + file.getAbsolutePath());
                    }
                }

                // The list is reloaded after any confirmed removal, even if nothing was deleted.
                refreshSkinList();
            }

        }

	}
	
	/**
	 * Reloads the skins into the table model, notifies the table, then updates the count label: 3
	 * rows give "3 Skins available", 1 row gives "1 Skin available".
	 */
	private void refreshSkinList() {
		loadingLayer.showLoadingPane(true);
		skinTable.model.loadSkins();
		
		skinTable.model.fireTableDataChanged();
		
		int count = skinTable.getRowCount();
		if (count > 1) {
			countLabel.setText(count + " Skins available");
		} else {
			countLabel.setText(count + " Skin available");
		}
		loadingLayer.showLoadingPane(false);
	}


     @Override
     public final void saveSettings() {

        // Stores the last applied skin again, only if apply was used, and then hides the panel.
        if (selectedSkinFile != null) {
            preferences.setSkin(selectedSkinFile);
        }

        setVisible(false);
    }

     @Override
     public final void cancelSettings() {
     }

    /**
     * Expects a selected skin, which the apply button's enabling guarantees. The skin is applied
     * with the chosen colour scheme's id and written to preferences at once.
     */
    final void applySelectedSkin() {

    	SkinFile selectedSkin = skinTable.getSelectedSkin();
		selectedSkinFile = selectedSkin.file;
		try {
			ColorScheme cs = (ColorScheme) colorSchemeBox.getSelectedItem();
			SkinManager.getInstance().applySkin(this.selectedSkinFile.toURL(), cs.id);
			SystemPreferences.getInstance().setSkin(this.selectedSkinFile);
		} catch (MalformedURLException ex) {
            // A bad file URL is logged; selectedSkinFile keeps the new file even though nothing
            // was applied.
            logger.log(Level.WARNING, "", ex);
		}

	}

	@Override
	public final void hideSettings() {
		// The root pane is null while the panel is not in a window; otherwise Enter triggers the
		// apply button.
		if (getRootPane() != null) {
			getRootPane().setDefaultButton(applyButton);
		}
	}

}
