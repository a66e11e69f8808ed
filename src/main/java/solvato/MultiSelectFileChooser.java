package solvato;

import java.awt.Component;
import java.io.File;

import javax.swing.JDialog;

/**
 * A filechooser to select multiple files.
 */
public final class MultiSelectFileChooser extends PersistentFileChooser
{
  /**
   * The shared instance of this filechooser.
   */
  public static MultiSelectFileChooser instance;

  /**
   * Creates a filechooser to select multiple files.
   * 
   * @param parent the file handed to the chooser
   * 
   * @see PersistentFileChooser
   */
  public MultiSelectFileChooser(File parent)
  {
    super(parent);
    // Query the last used directory
    preferences.getLastDirectory();
  }


  /**
   * Redirects the default button to proper skinned approve button.
   */
  @Override
  public final JDialog createDialog(Component parent)
  {
    // The superclass builds the dialog first. The default button is replaced afterwards so Enter
    // triggers the skinned approve button.
    JDialog dialog = super.createDialog(parent);
    // Without a root pane the dialog is returned as created.
    if (getRootPane() != null) {
      // Reset the default button
      SkinFileChooserUI ui = (SkinFileChooserUI) getUI();
      this.getRootPane().setDefaultButton(ui.getApproveButton(this));
    }
    return dialog;
  }

  /**
   * Creates the file chooser multi select files only.
   */
  @Override
  protected final void setUpComponents()
  {
    // Set dialog type
    setDialogType(OPEN_DIALOG);

    // Allow multiple selection
    setMultiSelectionEnabled(true);
  }

}
