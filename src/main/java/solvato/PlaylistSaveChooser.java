package solvato;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

/**
 * A filechooser to save playlists that appends the extension of the selected filter.
 * <p>
 * If the file exists, a dialog asks for confirmation.
 */
public final class PlaylistSaveChooser extends PersistentFileChooser
{
  /**
   * The shared instance of this filechooser.
   */
  public static PlaylistSaveChooser instance;

  /**
   * Creates the file chooser and selects the last save location.
   * 
   * @param parent the file handed to the chooser
   */
  public PlaylistSaveChooser(File parent)
  {
    super(parent);

    // Select the last save location
    File lastSavedPlaylist = preferences.getLastSaveDirectory();
    // A null last save location leaves the chooser's default selection in place.
    if (lastSavedPlaylist != null) setSelectedFile(lastSavedPlaylist);
  }

  /**
   * Adds the m3u file filter to the file chooser.
   */
  @Override
  protected final void setUpComponents()
  {
    // Set file filter
    addChoosableFileFilter(new M3uFileFilter(true));
  }

  /**
   * This implementation extends the normal chooser behavior with verification of the extension.
   * 
   * @return the selected file
   */
  @Override
  public final File chooseFile()
  {
    // Ask for file to load
    int result = showSaveDialog(MainWindow.getInstance());

    // Handle user action
    if (result == JFileChooser.CANCEL_OPTION || result == JFileChooser.ERROR_OPTION) return null;
    // Only cancel and error return null; every other result goes on to the selection.
    File selection = null;

    // Verify the extension of the selected file
    selection = this.getSelectedFile();
    FileFilter fileFilter = this.getFileFilter();
    // A filter that is not an ExtensionFileFilter keeps the name as typed.
    if (fileFilter instanceof ExtensionFileFilter) {
      // Get user defined file extension
      String extension = ((ExtensionFileFilter) fileFilter).getExtension();
      // get current selection
      String selectedFileExtension = FileUtils2.getExtension(selection);
      // The filter's extension is appended when the name lacks it or differs. With extension
      // "m3u", "list" becomes "list.m3u".
      if (selectedFileExtension == null || !selectedFileExtension.equals(extension)) selection =
          new File(selection.getAbsolutePath().concat(".").concat(extension));
    }

    // File already exists -> confirm to overwrite
    if (selection.exists()) selection = confirmOverwrite(selection);

    // For an existing file, the result of confirmOverwrite replaces the selection.
    return selection;
  }

}
