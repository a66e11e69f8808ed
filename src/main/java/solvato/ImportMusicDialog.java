/*
 * Builds and shows the music import dialog. It has a localized title and description, a folder
 * field prefilled with the default user music directory, browse, import and cancel buttons, and a
 * don't-show-again checkbox. The listener classes read and write the package-private folderField
 * and scanSubfolders, so whatever the browse listener stores is what the import listener uses.
 * Import and cancel both end in saveAndClose, which saves the checkbox before disposing.
 */
package solvato;

import com.jidesoft.swing.AutoResizingTextArea;
import com.solvato.preferences.SystemPreferences;

import net.miginfocom.swing.MigLayout;

public final class ImportMusicDialog extends PackingDialog {

  ContextMenuTextField folderField;
  /**
   * Defaults to true, so an import without browsing scans subfolders; BrowseFolderListener
   * overwrites it with the chooser's recursive checkbox.
   */
  boolean scanSubfolders = true;
  private LabeledCheckBox dontShowAgainCheckBox;

  public ImportMusicDialog() {
    super(MainWindow.getInstance());
    setTitle(Localizer.getInstance().getString("filearchive/dialogs/dialog[@id='import_music']/title"));
    AntialiasedLabel titleLabel = new AntialiasedLabel();
    Localizer.getInstance().localize(titleLabel, "filearchive/dialogs/dialog[@id='import_music']/jlabel[@id='headline']");
    // The headline is five points larger than the label's default font.
    titleLabel.setFont(titleLabel.getFont().deriveFont(titleLabel.getFont().getSize() + 5.0f));

    AutoResizingTextArea descriptionTA = new AutoResizingTextArea();
    descriptionTA.setOpaque(false);
    descriptionTA.setWrapStyleWord(true);
    descriptionTA.setEditable(false);
    descriptionTA.setText(Localizer.getInstance().getString(
            "filearchive/dialogs/dialog[@id='import_music']/jlabel[@id='description']/text"));
    descriptionTA.setLineWrap(true);

    folderField = new ContextMenuTextField();
    folderField.setText(SystemPreferences.getInstance().getDefaultUserMusicDir().getAbsolutePath());

    RepeatButton browseButton = new RepeatButton("Browse...");

    Localizer.getInstance().localize(browseButton, "general/jbutton[@id='browse']");
    browseButton.addActionListener(new BrowseFolderListener(this));

    RepeatButton importButton = new RepeatButton();

    Localizer.getInstance().localize(importButton,
            "filearchive/dialogs/dialog[@id='import_music']/jbutton[@id='import_music']");
    importButton.addActionListener(new ImportActionListener2(this));

    RepeatButton cancelButton = new RepeatButton("Cancel");

    Localizer.getInstance().localize(cancelButton, "general/jbutton[@id='cancel']");
    cancelButton.addActionListener(new CancelActionListener(this));

    dontShowAgainCheckBox = new LabeledCheckBox("don't show next time");

    // Column 0 grows and column 1 fits the browse button. Gaps of at least 20 separate the title,
    // description, folder and button rows, and the last row is fixed at 50. Import and cancel
    // share cell 0 3, and their ok and cancel tags let MigLayout order them by platform
    // convention.
    setLayout(new MigLayout("fill", "[grow][]", "[]20::[]20::[]20::[][][50!]push"));
    add(titleLabel, "cell 0 0, grow,span 2 0");
    add(descriptionTA, "cell 0 1, grow,span 2 0,width 10:350:");
    add(folderField, "cell 0 2,grow");
    add(browseButton, "cell 1 2");
    add(importButton, "cell 0 3, span 2 0, tag ok");
    add(cancelButton, "cell 0 3, span 2 0,tag cancel");
    add(dontShowAgainCheckBox, "cell 0 4,span 2 0");

    // pack recomputes the size from the layout after setSize, and setVisible(true) runs inside the
    // constructor, so creating the dialog shows it at once.
    setSize(600, 400);
    this.pack();
    this.setLocationRelativeTo(null);
    this.setVisible(true);

  }

  public final void saveAndClose() {
    // The preference stores the inverse of the checkbox: checked means the empty file archive
    // dialog is not shown again.
    SystemPreferences.getInstance().setShowEmptyFileArchiveDialog(!dontShowAgainCheckBox.isSelected());
    dispose();
  }
}
