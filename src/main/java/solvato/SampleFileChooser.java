package solvato;

import java.io.File;

/**
 * A filechooser to select the audio file of a sample slot.
 */
public final class SampleFileChooser extends PersistentFileChooser
{
  /**
   * The shared instance of this filechooser.
   */
  private static SampleFileChooser instance;

  /**
   * Returns the shared instance of this filechooser.
   *
   * @param parent the file handed to the chooser on creation
   *
   * @return the shared instance of this filechooser
   */
  public static SampleFileChooser create(File parent)
  {
    if (instance == null) {
      instance = new SampleFileChooser(parent);
    }
    return instance;
  }

  /**
   * Creates the file chooser.
   *
   * @param parent the file handed to the chooser
   */
  private SampleFileChooser(File parent)
  {
    super(parent);
  }

  /**
   * Shows the chooser at the given file or directory.
   *
   * @param start the file or directory to start in
   * @return the chosen file, or null
   */
  public final File chooseFile(File start)
  {
    return chooseFileInDirectory(start);
  }

  /**
   * Sets the chooser to single selection of audio files.
   */
  @Override
  protected final void setUpComponents()
  {
    setDialogType(OPEN_DIALOG);
    addChoosableFileFilter(new AudioFileFilter(true, true));
    setMultiSelectionEnabled(false);
  }
}
