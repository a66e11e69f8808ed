package solvato;

import java.io.File;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Shows a file or folder in the Windows Explorer.
 */
public final class ExplorerOpener {

  private static Logger logger = Logger.getLogger(ExplorerOpener.class.getName());

  private ExplorerOpener() {
  }

  /**
   * Opens the Explorer with the given file selected, or the given folder opened.
   *
   * @param file the file or folder
   * @return true if the Explorer was started
   */
  public static boolean openInExplorer(File file) {
    String[] cmd;
    if (file.isFile()) {
      cmd = new String[] { "explorer", "/select," + file.getAbsolutePath() };
    } else {
      cmd = new String[] { "explorer", file.getAbsolutePath() };
    }
    try {
      Runtime.getRuntime().exec(cmd);
      return true;
    } catch (IOException e) {
      logger.log(Level.WARNING, "", e);
      return false;
    }
  }
}
