package solvato;

import com.solvato.preferences.SystemPreferences;

import info.clearthought.layout.TableLayout;

import java.io.File;

import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * A chooser to select a directory including an accessory to manage the
 * recursive and the grouping settings for directory loading.
 */
public final class GroupingFileChooser extends RecentFolderChooser
{
  /**
   * The shared instance.
   */
  public static GroupingFileChooser instance;

  /** The recursive setting.  */
  public LabeledCheckBox recursiveBox;

  /** The check box to use in a group context.  */
  public LabeledCheckBox groupsBox;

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
    // Show select directory button
    setDialogType(OPEN_DIALOG);

    // Allow only one selection of a directory
    setMultiSelectionEnabled(false);

    // Add the list component to the accessory area
    double[][] accessorySize = { { TableLayout.FILL }, { TableLayout.PREFERRED, TableLayout.PREFERRED, 10, TableLayout.PREFERRED, TableLayout.PREFERRED }};
    // Row 0 holds the recursive box and row 1 the groups box. The 10-pixel gap row and the last
    // two rows stay empty.
    TableLayout accessoryLayout = new TableLayout(accessorySize);
    JPanel accessoryContainer = new JPanel(accessoryLayout);
    

    //
    // Initialize checkbox for recursive setting ...
    recursiveBox = new LabeledCheckBox(textLoader.getString("general/filechooser[@id='load_directory']/jcheckbox[@id='load_dir_recursive']/label"));
    // Each checkbox starts from the stored preference and is written back only after a selection
    // is made.
    recursiveBox.setSelected(SystemPreferences.getInstance().isFCIncludeSubDirs());
    // TableLayout constraints read "column,row", so "0,0" is the top cell.
    accessoryContainer.add(recursiveBox, "0,0");

    //
    // Initialize checkbox for grouping into tab for each folder   
    groupsBox = new LabeledCheckBox(textLoader.getString("general/filechooser[@id='load_directory']/jcheckbox[@id='create_groups']/label"));
    groupsBox.setSelected(SystemPreferences.getInstance().isFCCreateGroupsForDirs());
    accessoryContainer.add(groupsBox, "0,1");    
    
    // Finally add the accessory to the file chooser
    this.setAccessory(accessoryContainer);
  }

  /**
   * Saves the recursive and grouping settings only if a file or directory was selected.
   * 
   * @param frame
   *          the parent frame for the dialog
   */
  @Override
  public final File chooseFile(JFrame frame)
  {
    // A null result means the dialog was cancelled. The stored preferences then stay as they were,
    // and checkbox changes are dropped.
    File result = super.chooseFile(frame);
    if (result != null) {
      SystemPreferences.getInstance().setFCIncludeSubDirs(recursiveBox.isSelected());
      SystemPreferences.getInstance().setFCCreateGroupsForDirs(groupsBox.isSelected());
    }
    return result;
  }

  /**
   * Saves the recursive and grouping settings only if files or directories were selected.
   * 
   * @param frame
   *          the parent frame for the dialog
   */
  @Override
  public final File[] chooseFiles(JFrame frame)
  {
    // The multi-file path follows the same rule: a null result leaves both stored preferences
    // unchanged.
    File[] result = super.chooseFiles(frame);
    if (result != null) {
      SystemPreferences.getInstance().setFCIncludeSubDirs(recursiveBox.isSelected());
      SystemPreferences.getInstance().setFCCreateGroupsForDirs(groupsBox.isSelected());
    }
    return result;
  }

}
