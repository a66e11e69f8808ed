package solvato;

import java.io.File;

/**
 * A filechooser to select audio tracks, either single or multi-select.
 */
public final class AudioFileChooser extends PersistentFileChooser
{
  /**
   * The singleton instance of this filechooser.
   */
  private static AudioFileChooser instance;

  /**
   * Returns the singleton instance of this filechooser.
   * 
   * @param parent the file handed to the chooser on creation
   * 
   * @return the singleton instance of this filechooser
   */
  public static AudioFileChooser getInstance(File parent)
  {
    // Created lazily on the first call. Later calls ignore their parent argument and return that
    // first instance.
    if (instance == null) {
      instance = new AudioFileChooser(parent);
    }
    // Never null after the first call, so every caller shares one chooser and its state.
    return instance;
  }

  /** 
   * Creates the file chooser.
   * 
   * @param parent the file handed to the chooser
   * 
   * @see PersistentFileChooser
   */
  private AudioFileChooser(File parent)
  {
    super(parent);

    // Query the last used directory
    preferences.getLastDirectory();
  }


  /**
   * Creates the file chooser and makes it multi select and sets the file chooser to Audio Files Only.
   */
  @Override
  protected final void setUpComponents()
  {
    // Set dialog type
    setDialogType(OPEN_DIALOG);

    // Set file filter
    addChoosableFileFilter(new AudioFileFilter(true, true));

    // Allow multiple selection
    setMultiSelectionEnabled(true);
  }
}
