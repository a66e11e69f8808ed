/*
 * Builds a modal import dialog. It has a file row with a browse button and two collapsible
 * sections that remap paths on import, one by drive letter and one by path fragment, plus Import
 * and Cancel buttons. All fields start from values stored in SystemPreferences. Listener classes
 * read and toggle the package-private widget fields directly. The constructor ends by showing the
 * dialog. Because the dialog is modal, the constructor returns only after the dialog is disposed.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import info.clearthought.layout.TableLayout;

import java.io.File;
import java.util.logging.Logger;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JTextField;

import net.miginfocom.swing.MigLayout;

/**
 * Panel for importing file archives.
 *
 */
public final class FileArchiveImportPanel extends JPanel
{
	/**
	 * Disposed by CancelImportListener and by ImportTaskListener when the import finishes.
	 */
	PackingDialog dialog;

	/**
	 * Null until setFile is called from a browse or a successful import click.
	 * ImportActionListener checks that it exists before importing.
	 */
	File selectedFile;

	/**
	 * Holds single letters A–Z and starts disabled. DeviceLetterToggleListener enables it.
	 */
	AntialiasedList fromDeviceLetterBox;

	/**
	 * Prefilled with the last imported path. Typed text is checked for existence when Import is
	 * pressed.
	 */
	ContextMenuTextField fileField;

    LabeledCheckBox deviceLetterCheckBox;

    AntialiasedList toDeviceLetterBox;

    /**
     * Receives the warnings that ImportTaskListener logs when fetching the task result fails.
     */
    Logger logger = Logger.getLogger(getClass().getName());

	LabeledCheckBox filePathCheckBox;
	JTextField fromPathField;
	JTextField toPathField;

	public FileArchiveImportPanel() {
		dialog = new ImportDialog(this, MainWindow.getInstance());
		Localizer localizer = Localizer.getInstance();
		String title = localizer.getString("filearchive/dialogs/dialog[@id='import_filearchive']/title");
		dialog.setTitle(title);
		dialog.add(this);
		dialog.setSize(500, 300);
		// Modal, so the setVisible call at the end of the constructor blocks until the dialog is
		// disposed.
		dialog.setModal(true);

		// A single column. Row 0 has zero height, the collapsible group goes in row 1, the buttons
		// in row 2, and a filler row takes the remaining space.
		double[][] layout = {{TableLayout.FILL},
						     {0, TableLayout.PREFERRED, TableLayout.PREFERRED, TableLayout.PREFERRED, TableLayout.PREFERRED, TableLayout.FILL}};
		setLayout(new TableLayout(layout));

		// Holds the three collapsible sections, each constructed with this group.
		TaskPaneGroup group = new TaskPaneGroup();

		CollapsiblePanel filePanel = new CollapsiblePanel(group);
		// Only the file section starts open. Both remapping sections start collapsed.
		filePanel.setExpanded(true);
		filePanel.setTitle(Localizer.getInstance().getString("filearchive/dialogs/dialog[@id='filearchive_importer']/jlabel[@id='import_fa']/text"));

		JPanel filePanelSlider = new JPanel();
		filePanelSlider.setOpaque(false);
		double[][] columns = {{TableLayout.PREFERRED, TableLayout.FILL, TableLayout.PREFERRED}, {TableLayout.PREFERRED}};
		TableLayout filePanelSliderLayout = new TableLayout(columns);
		filePanelSliderLayout.setHGap(10);
		filePanelSlider.setLayout(filePanelSliderLayout);

		AntialiasedLabel fileLabel = new AntialiasedLabel(Localizer.getInstance().getString("filearchive/dialogs/dialog[@id='filearchive_importer']/jlabel[@id='file']/text"));
		filePanelSlider.add(fileLabel, "0, 0");

		fileField = new ContextMenuTextField();
		fileField.setText(SystemPreferences.getInstance().fa_getLastFAImporterFile());
		filePanelSlider.add(fileField, "1, 0");

		// The literal label is a fallback that the localize call below replaces.
		ShortcutButton browseButton = new ShortcutButton("Browse...");
		Localizer.getInstance().localize(browseButton, "general/jbutton[@id='browse']");
		browseButton.addActionListener(new BrowseListener(this));
		filePanelSlider.add(browseButton, "2, 0");
		filePanel.add(filePanelSlider);
		group.add(filePanel);

		CollapsiblePanel deviceLetterPanel = new CollapsiblePanel(group);
		deviceLetterPanel.setTitle(Localizer.getInstance().getString("filearchive/dialogs/dialog[@id='filearchive_importer']/section[@id='change_deviceletter']/jlabel[@id='headline']/text"));
		deviceLetterPanel.setCollapsed(true);

		deviceLetterCheckBox = new LabeledCheckBox();
		Localizer.getInstance().localize(deviceLetterCheckBox, "filearchive/dialogs/dialog[@id='filearchive_importer']/section[@id='change_deviceletter']/jcheckbox[@id='change_deviceletter']");
		deviceLetterCheckBox.addItemListener(new DeviceLetterToggleListener(this));

		AntialiasedLabel fromLabel = new AntialiasedLabel();
		Localizer.getInstance().localize(fromLabel, "filearchive/dialogs/dialog[@id='filearchive_importer']/section[@id='change_deviceletter']/jlabel[@id='from']");
		fromLabel.setOpaque(false);
		fromDeviceLetterBox = createLetterCombo();

		AntialiasedLabel toLabel = new AntialiasedLabel();
		Localizer.getInstance().localize(toLabel, "filearchive/dialogs/dialog[@id='filearchive_importer']/section[@id='change_deviceletter']/jlabel[@id='to']");
		toLabel.setOpaque(false);
		toDeviceLetterBox = createLetterCombo();

		JPanel index = new JPanel();
		index.setOpaque(false);
		MigLayout indexLayout = new MigLayout("insets 0, fill", "[][grow][][grow]", "[]");
		index.setLayout(indexLayout);
		// Spans the checkbox over all four columns of the first row, with the from/to pairs on the
		// row below.
		index.add(deviceLetterCheckBox, "cell 0 0, span 4 0");
		index.add(fromLabel, "cell 0 1");
		index.add(fromDeviceLetterBox, "cell 1 1, grow");
		index.add(toLabel, "cell 2 1");
		index.add(toDeviceLetterBox, "cell 3 1, grow");

		deviceLetterPanel.add(index);
		group.add(deviceLetterPanel);

		/*
		 * Change file path fragment.
		 */
		CollapsiblePanel filePathPanel = new CollapsiblePanel(group);
		filePathPanel.setTitle(Localizer.getInstance().getString("filearchive/dialogs/dialog[@id='filearchive_importer']/section[@id='change_filepath']/jlabel[@id='headline']/text"));
		filePathPanel.setCollapsed(true);

		filePathCheckBox = new LabeledCheckBox();
		Localizer.getInstance().localize(filePathCheckBox, "filearchive/dialogs/dialog[@id='filearchive_importer']/section[@id='change_filepath']/jcheckbox[@id='change_filepath']");
		filePathCheckBox.addItemListener(new FilePathToggleListener(this));

		AntialiasedLabel fromPathLabel = new AntialiasedLabel();
		Localizer.getInstance().localize(fromPathLabel, "filearchive/dialogs/dialog[@id='filearchive_importer']/section[@id='change_filepath']/jlabel[@id='from']");
		fromPathLabel.setOpaque(false);
		fromPathField = new ContextMenuTextField();
		// Starts disabled like the letter lists. FilePathToggleListener enables the pair.
		fromPathField.setEnabled(false);

		AntialiasedLabel toPathLabel = new AntialiasedLabel();
		Localizer.getInstance().localize(toPathLabel, "filearchive/dialogs/dialog[@id='filearchive_importer']/section[@id='change_filepath']/jlabel[@id='to']");
		toPathLabel.setOpaque(false);
		toPathField = new ContextMenuTextField();
		toPathField.setEnabled(false);

		// Puts both checkboxes in one group, so the letter and path options are mutually
		// exclusive. Selecting one deselects the other, and its toggle listener disables that
		// option's inputs.
		ButtonGroup pathsGroup = new ButtonGroup();
		pathsGroup.add(deviceLetterCheckBox);
		pathsGroup.add(filePathCheckBox);

		JPanel pathPanel = new JPanel();
		pathPanel.setOpaque(false);
		indexLayout = new MigLayout("insets 0, fill", "[][grow][][grow]", "[]");
		pathPanel.setLayout(indexLayout);
		pathPanel.add(filePathCheckBox, "span 4 0, cell 0 0");
		pathPanel.add(fromPathLabel, "cell 0 1");
		pathPanel.add(fromPathField, "cell 1 1, grow 50");
		pathPanel.add(toPathLabel, "cell 2 1");
		pathPanel.add(toPathField, "cell 3 1, grow 50");
		filePathPanel.add(pathPanel);

		group.add(filePathPanel);

		/*
		 * Bottom panel.
		 */
		JPanel buttonPanel = new JPanel();

		ShortcutButton importButton = new ShortcutButton();
		Localizer.getInstance().localize(importButton, "filearchive/dialogs/dialog[@id='filearchive_importer']/jbutton[@id='import']");
		importButton.addActionListener(new ImportActionListener(this));

		ShortcutButton cancelButton = new ShortcutButton();
		Localizer.getInstance().localize(cancelButton, "general/jbutton[@id='cancel']");
		cancelButton.addActionListener(new CancelImportListener(this));
		buttonPanel.add(importButton);
		buttonPanel.add(cancelButton);

		add(group, "0, 1");
		add(buttonPanel, "0, 2");

		/*
		 * Initialize with previous values.
		 */
		fromDeviceLetterBox.setSelectedItem(SystemPreferences.getInstance().fa_getImporterDeviceLetterFrom());
		toDeviceLetterBox.setSelectedItem(SystemPreferences.getInstance().fa_getImporterDeviceLetterTo());

		fromPathField.setText(SystemPreferences.getInstance().fa_getImporterFilePathFrom());
		toPathField.setText(SystemPreferences.getInstance().fa_getImporterFilePathTo());

		dialog.setLocationRelativeTo(null);
        // Blocks here until the dialog is closed, because the dialog is modal.
        dialog.setVisible(true);
	}

	/**
	 * Called by BrowseListener and ImportActionListener with a non-null file, whose absolute path
	 * replaces the text field's content.
	 */
	public final void setFile(File selectedFile) {
		this.selectedFile = selectedFile;
		fileField.setText(this.selectedFile.getAbsolutePath());
	}

	/**
	 * Builds a disabled list of the 26 letters A–Z. ImportActionListener turns a selected letter
	 * such as "D" into a drive root.
	 */
	private static AntialiasedList createLetterCombo() {
		String[] letters = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
                            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

		AntialiasedList combo = new AntialiasedList(letters);
		combo.setEnabled(false);

		return combo;
	}
}
