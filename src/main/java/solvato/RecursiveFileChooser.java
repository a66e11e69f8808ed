package solvato;

import com.solvato.preferences.SystemPreferences;

import info.clearthought.layout.TableLayout;

import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * A chooser to select a directory including an accessory to manage the
 * recursive setting for directory loading.
 */
public final class RecursiveFileChooser extends RecentFolderChooser
{
  /**
   * The most recently created instance.
   */
  private static RecursiveFileChooser instance;

  /**
   * Creates a new instance of this filechooser, refreshes it and returns it.
   * 
   * @return the new instance of this filechooser
   */
  public static RecursiveFileChooser getInstance()
  {
    // Unlike the other choosers, every call builds a fresh chooser and overwrites the stored one,
    // so no chooser is reused across calls.
    instance = new RecursiveFileChooser();
    // The recent-folder list is refreshed on each creation, so every new chooser starts with a
    // current list.
    instance.refreshRecentList();
    return instance;
  }

  /** The recursive setting.  */
  public LabeledCheckBox recursiveBox;

  /**
   * Creates the file chooser, adds its components to the dialog container and adds an accessory for the recursive setting.
   * <p>
   * In this implementation only one file (directory) can be selected at any time.
   * 
   * @see RecentFolderChooser#initComponents()
   */
  @Override
  public final void initComponents()
  {
    // Let the super class peform its part
    super.initComponents();

    // Show select directory button
    setDialogType(OPEN_DIALOG);

    // Allow only one selection of a directory
    setMultiSelectionEnabled(false);

    // Show name field
    setNavigationFieldVisible(true);

    // Add the list component to the accessory area
    double[][] accessorySize = { { TableLayout.FILL }, { TableLayout.PREFERRED, 10, TableLayout.PREFERRED, TableLayout.PREFERRED } };
    // Row 0 holds the recursive box. The 10-pixel gap row and the last two rows stay empty. These
    // settings run after super.initComponents(), so they override whatever it set.
    TableLayout accessoryLayout = new TableLayout(accessorySize);
    JPanel accessoryContainer = new JPanel(accessoryLayout);
    accessoryContainer.setBorder(BorderFactory.createEmptyBorder(7, 7, 7, 7));

    //
    // Initialize checkbox for recursive setting ...
    recursiveBox = new LabeledCheckBox(textLoader.getString("general/filechooser[@id='load_directory']/jcheckbox[@id='load_dir_recursive']/label"));
    // The checkbox starts from the stored preference and is written back only after a selection is
    // made.
    recursiveBox.setSelected(SystemPreferences.getInstance().isFCIncludeSubDirs());
    accessoryContainer.add(recursiveBox, "0,0");

    // Label for last directory list ...
    AntialiasedLabel locationLabel =
        new AntialiasedLabel(textLoader.getString("general/filechooser[@id='load_directory']/jlabel[@id='last_directories']/text"));

    // Finally add the accessory to the file chooser
    this.setAccessory(accessoryContainer);
  }

  /**
   * Saves the recursive setting only if a file or directory was selected.
   * 
   * @param frame
   *          the parent frame for the dialog
   */
  @Override
  public final File chooseFile(JFrame frame)
  {
    // A null result means the dialog was cancelled, so the stored recursive setting is kept.
    File result = super.chooseFile(frame);
    if (result != null) {
      SystemPreferences.getInstance().setFCIncludeSubDirs(recursiveBox.isSelected());
    }
    return result;
  }

  /**
   * Saves the recursive setting only if files or directories were selected.
   * 
   * @param frame
   *          the parent frame for the dialog
   */
  @Override
  public final File[] chooseFiles(JFrame frame)
  {
    // The multi-file path follows the same rule: a null result leaves the stored setting
    // unchanged.
    File[] result = super.chooseFiles(frame);
    if (result != null) {
      SystemPreferences.getInstance().setFCIncludeSubDirs(recursiveBox.isSelected());
    }
    return result;
  }

}
