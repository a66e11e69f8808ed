package solvato;

import java.io.File;

/**
 * A filechooser to select playlists, either one or multiple.
 */
public final class PlaylistChooser extends PersistentFileChooser
{
  /**
   * The shared instance of this filechooser.
   */
  public static PlaylistChooser instance;

  /**
   * Creates the file chooser.
   * 
   * @param parent the file handed to the chooser
   */
  public PlaylistChooser(File parent)
  {
    // Passes the parent file to PersistentFileChooser. This class adds only the m3u filter and
    // multi-selection in setUpComponents.
    super(parent);
    // Query the last used directory
    preferences.getLastDirectory();
  }

  /**
   * Creates the file chooser and makes it multi select and sets the file chooser to m3u files only.
   */
  @Override
  protected final void setUpComponents()
  {
    // Set dialog type
    setDialogType(OPEN_DIALOG);

    // Set file filter
    addChoosableFileFilter(new M3uFileFilter(true));

    // Allow multiple selection
    setMultiSelectionEnabled(true);
  }

}
